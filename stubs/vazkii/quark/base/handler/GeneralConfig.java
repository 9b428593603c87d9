// Stand-in for Quark's GeneralConfig.
package vazkii.quark.base.handler;

import java.util.*;

public class GeneralConfig
{
	public static final GeneralConfig INSTANCE = new GeneralConfig();
	public static final List<String> STATIC_ALLOWED_SCREENS = new ArrayList<>();
}
