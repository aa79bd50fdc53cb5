package net.minecraft;

/** Stand-in for Minecraft's ScreenHandlerProvider (class_3936). */
public interface class_3936<T extends class_1703> {
	T method_17577();
}
