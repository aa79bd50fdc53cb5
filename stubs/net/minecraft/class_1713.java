package net.minecraft;

/** Stand-in for Minecraft's SlotActionType (class_1713): only PICKUP. */
public enum class_1713 {
	field_7790
}
