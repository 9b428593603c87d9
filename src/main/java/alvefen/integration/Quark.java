/*
 * Uses reflection to add the FilteredChestGui class name to the private STATIC_ALLOWED_SCREENS
 * list held by GeneralConfig.
 */
package alvefen.integration;

import alvefen.client.gui.FilteredChestGui;

import java.lang.reflect.Field;
import java.util.List;

import vazkii.quark.base.handler.GeneralConfig;

public class Quark {
	
	public static void setup() {
		try {
			Field f = GeneralConfig.class.getDeclaredField("STATIC_ALLOWED_SCREENS");
			f.setAccessible(true);
			((List<String>) f.get(GeneralConfig.INSTANCE)).add(FilteredChestGui.class.getName());
		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
			// Reflection failures are printed and swallowed, so startup continues without the
			// screen being added.
			e.printStackTrace();
		}
	}

}
