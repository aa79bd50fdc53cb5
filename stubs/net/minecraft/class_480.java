package net.minecraft;

/** Stand-in for Minecraft's Generic3x3ContainerScreen (class_480). */
public class class_480 extends class_465<class_1703> {
	public class_480(class_1703 handler) {
		super(handler);
	}
}
