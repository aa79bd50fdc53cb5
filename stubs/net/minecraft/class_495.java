package net.minecraft;

/** Stand-in for Minecraft's ShulkerBoxScreen (class_495). */
public class class_495 extends class_465<class_1703> {
	public class_495(class_1703 handler) {
		super(handler);
	}
}
