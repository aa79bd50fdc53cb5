/*
 * Keeps one lazily created after-key-press event per screen, dropped once unreachable.
 */
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

/** Stand-in for Fabric API's ScreenKeyboardEvents: one key press event per screen. */
public final class ScreenKeyboardEvents {
	private static final Map<class_437, Event<AfterKeyPress>> AFTER_KEY_PRESS = new WeakHashMap<>();

	public static Event<AfterKeyPress> afterKeyPress(class_437 screen) {
		return AFTER_KEY_PRESS.computeIfAbsent(screen, s -> new Event<>() {
			@Override
			public AfterKeyPress invoker() {
				return (pressed, key, scancode, modifiers) -> listeners
					.forEach(listener -> listener.afterKeyPress(pressed, key, scancode, modifiers));
			}
		});
	}

	public interface AfterKeyPress {
		void afterKeyPress(class_437 screen, int key, int scancode, int modifiers);
	}
}
