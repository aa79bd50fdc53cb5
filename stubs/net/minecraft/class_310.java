package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient (class_310): the client, with its interaction manager and player. */
public class class_310 {
	public class_636 field_1761 = new class_636();
	public class_746 field_1724 = new class_746();
}
