package net.minecraft;

/** Stand-in for Minecraft's Items (class_1802): air first, so its raw id is 0, and the two golden apples. */
public class class_1802 {
	public static final class_1792 field_8162 = new class_1792("block.minecraft.air", null);
	public static final class_1792 field_8463 = new class_1792("item.minecraft.golden_apple", new class_4174(4, 1.2F, false, false));
	public static final class_1792 field_8367 = new class_1792("item.minecraft.enchanted_golden_apple", new class_4174(4, 1.2F, false, false));
}
