package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): sends the player's clicks. */
public class class_636 {
	/** Applies the click to the player's open handler when the sync id is that handler's. */
	public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
		if (player.field_7512.field_7763 == syncId) {
			player.field_7512.method_7593(slotId, button, actionType, player);
		}
	}
}
