package net.minecraft;

/** Stand-in for Minecraft's Screen (class_437). */
public abstract class class_437 {
}
