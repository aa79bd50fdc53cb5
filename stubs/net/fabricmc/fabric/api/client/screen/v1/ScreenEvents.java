package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

/** Stand-in for Fabric API's ScreenEvents: fired by the game after a screen is initialized. */
public final class ScreenEvents {
	public static final Event<AfterInit> AFTER_INIT = new Event<>() {
		@Override
		public AfterInit invoker() {
			return (client, screen, scaledWidth, scaledHeight) -> listeners
				.forEach(listener -> listener.afterInit(client, screen, scaledWidth, scaledHeight));
		}
	};

	public interface AfterInit {
		void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
	}
}
