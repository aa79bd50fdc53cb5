package net.minecraft;

import java.util.Objects;

/** Stand-in for Minecraft's ScreenHandler (class_1703): its slots, sync id and cursor stack. */
public class class_1703 {
	public final class_2371<class_1735> field_7761 = class_2371.method_10211();
	public final int field_7763;
	private class_1799 cursor = class_1799.field_8037;

	public class_1703(int syncId) {
		this.field_7763 = syncId;
	}

	public class_1799 method_34255() {
		return cursor;
	}

	/**
	 * A left PICKUP click: an empty cursor takes the stack, a carried stack goes into an empty slot,
	 * stacks of the same item and name merge up to 64, and any other pair swaps.
	 */
	public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		class_1735 slot = field_7761.get(slotIndex);
		class_1799 stack = slot.method_7677();
		if (cursor.method_7960()) {
			slot.method_7673(class_1799.field_8037);
			cursor = stack;
		} else if (stack.method_7960()) {
			slot.method_7673(cursor);
			cursor = class_1799.field_8037;
		} else if (stack.method_7909() == cursor.method_7909() && Objects.equals(stack.customName, cursor.customName)) {
			int moved = Math.min(64 - stack.count, cursor.count);
			stack.count += moved;
			cursor.count -= moved;
			if (cursor.count == 0) {
				cursor = class_1799.field_8037;
			}
		} else {
			slot.method_7673(cursor);
			cursor = stack;
		}
	}
}
