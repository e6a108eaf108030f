// Forge stand-in.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private final List<Method> listeners = new ArrayList<>();

	/**
	 * Takes only a class and its static listeners; Forge also accepts objects and their instance
	 * methods.
	 */
	public void register(Object target) {
		for (Method method : ((Class<?>) target).getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) { listeners.add(method); }
		}
	}

	public boolean post(Event event) {
		for (Method listener : listeners) {
			try {
				if (listener.getParameterTypes()[0].isInstance(event)) { listener.invoke(null, event); }
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return false;
	}
}
