/*
 * A stack is empty when its item is air or its count is zero or less.
 */
package net.minecraft;

/** Stand-in for Minecraft's ItemStack (class_1799): an item, a count and an optional custom name. */
public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
	private final class_1792 item;
	int count;
	String customName;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return item == class_1802.field_8162 || count <= 0;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public class_2561 method_7964() {
		return class_2561.method_30163(method_7938() ? customName : item.method_7876());
	}

	public boolean method_7938() {
		return customName != null;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public class_1799 method_7977(class_2561 name) {
		customName = name.getString();
		return this;
	}
}
