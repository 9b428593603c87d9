// Stand-in for Minecraft's EntityModelSet.
package net.minecraft.client.model.geom;

import java.util.*;

public class EntityModelSet
{
	/**
	 * Builds childless parts named by the layer instead of baking a loaded model.
	 */
	public ModelPart m_171103_(ModelLayerLocation layer)
	{
		Map<String, ModelPart> parts = new HashMap<>();
		for (String name : layer.parts())
			parts.put(name, new ModelPart(name, Map.of()));
		return new ModelPart("root", parts);
	}
}
