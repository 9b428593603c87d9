// Stand-in for Forge's OnlyIn: a marker, as client and server run in one process here.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn
{
	Dist value();

	Class<?> _interface() default Object.class;
}
