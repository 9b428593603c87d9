// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class EventBus implements IEventBus
{
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	/**
	 * A listener's event type can't be read off a lambda, so it is offered every event: the cast into its
	 * parameter fails at once for another type, and that failure, thrown before the listener runs, is passed over.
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
	 * A class registers its static subscriber methods, an object its instance ones.
	 */
	public void register(Object target)
	{
		boolean statics = target instanceof Class<?>;
		for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods())
		{
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics)
			{
				listeners.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event))
						invoke(method, statics ? null : target, event);
				});
			}
		}
	}

	private static void invoke(Method method, Object target, Event event)
	{
		try
		{
			method.invoke(target, event);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public boolean post(Event event)
	{
		List.copyOf(listeners).forEach(listener -> listener.accept(event));
		return false;
	}
}
