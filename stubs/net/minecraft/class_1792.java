package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Item (class_1792): raw ids in registration order, a translation key, optional food. */
public class class_1792 {
	private static final List<class_1792> REGISTERED = new ArrayList<>();
	private final String translationKey;
	private final class_4174 food;

	public class_1792(String translationKey, class_4174 food) {
		this.translationKey = translationKey;
		this.food = food;
		REGISTERED.add(this);
	}

	public static int method_7880(class_1792 item) {
		return REGISTERED.indexOf(item);
	}

	public String method_7876() {
		return translationKey;
	}

	public boolean method_19263() {
		return food != null;
	}

	public class_4174 method_19264() {
		return food;
	}
}
