/*
 * Holds hunger, saturation, and meat and snack flags for getters.
 */
package net.minecraft;

/** Stand-in for Minecraft's FoodComponent (class_4174). */
public class class_4174 {
	private final int hunger;
	private final float saturationModifier;
	private final boolean meat;
	private final boolean snack;

	public class_4174(int hunger, float saturationModifier, boolean meat, boolean snack) {
		this.hunger = hunger;
		this.saturationModifier = saturationModifier;
		this.meat = meat;
		this.snack = snack;
	}

	public int method_19230() {
		return hunger;
	}

	public float method_19231() {
		return saturationModifier;
	}

	public boolean method_19232() {
		return meat;
	}

	public boolean method_19234() {
		return snack;
	}
}
