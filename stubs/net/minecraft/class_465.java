package net.minecraft;

/** Stand-in for Minecraft's HandledScreen (class_465): a screen showing a handler's slots, such as a furnace's. */
public class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
	private final T handler;

	public class_465(T handler) {
		this.handler = handler;
	}

	@Override
	public T method_17577() {
		return handler;
	}
}
