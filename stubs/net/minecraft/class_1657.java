package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity (class_1657): only the open screen handler. */
public class class_1657 {
	public class_1703 field_7512;
}
