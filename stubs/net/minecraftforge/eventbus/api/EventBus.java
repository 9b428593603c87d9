// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class EventBus implements IEventBus
{
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	/**
	 * A lambda's event type can't be read, so it gets every event; the cast failing before it runs is passed over.
	 */
	public <T extends Event> void addListener(Consumer<T> listener)
	{
		listeners.add(event -> {
			try
			{
				listener.accept((T) event);
			}
			catch (ClassCastException e)
			{
				if (!e.getStackTrace()[0].getClassName().equals(EventBus.class.getName()))
					throw e;
			}
		});
	}

	/**
	 * Registers a class's static @SubscribeEvent methods, each for the events its parameter takes.
	 */
	public void register(Object target)
	{
		// Takes only a Class and its static methods; Forge also registers an object's instance
		// methods.
		for (Method method : ((Class<?>) target).getMethods())
		{
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
			{
				listeners.add(event -> {
					try
					{
						if (method.getParameterTypes()[0].isInstance(event))
							method.invoke(null, event);
					}
					catch (ReflectiveOperationException e)
					{
						throw new RuntimeException(e);
					}
				});
			}
		}
	}

	public boolean post(Event event)
	{
		List.copyOf(listeners).forEach(listener -> listener.accept(event));
		return false;
	}
}
