/*
 * Builds, once at class load, a lookup from every ChestTypes constant to a texture Material. It
 * then hands those materials out by type for client-side chest rendering.
 */
package alvefen.client.tilerenderer;

import alvefen.AlveFen;
import alvefen.ChestTypes;

import java.util.HashMap;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class ChestsAtlases {
	
	private static final HashMap<ChestTypes, Material> LOCATIONS = new HashMap<ChestTypes, Material>();
	
	static {
		// Every enum constant gets an entry, so getMaterial returns null only for a null argument.
		for (ChestTypes type : ChestTypes.values())
			LOCATIONS.put(type, chestMaterial(type.toString()));
	}
	
	private static Material chestMaterial(String name) {
		// The texture path comes from the constant's toString, giving entity/chest/<that string>
		// in the AlveFen.MODID namespace on the Sheets.f_110740_ atlas.
		return new Material(Sheets.f_110740_, new ResourceLocation(AlveFen.MODID, "entity/chest/" + name));
	}
	
	public static Material getMaterial(ChestTypes type) {
		return LOCATIONS.get(type);
	}

}
