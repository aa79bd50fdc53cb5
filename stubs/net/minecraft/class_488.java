package net.minecraft;

/** Stand-in for Minecraft's HopperScreen (class_488). */
public class class_488 extends class_465<class_1703> {
	public class_488(class_1703 handler) {
		super(handler);
	}
}
