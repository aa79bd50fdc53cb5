package net.minecraft;

/** Stand-in for Minecraft's KeyBinding (class_304): a named binding, bound to its default key until rebound. */
public class class_304 {
	private final String translationKey;
	private final String category;
	private class_3675.class_306 boundKey;

	public class_304(String translationKey, int code, String category) {
		this.translationKey = translationKey;
		this.category = category;
		this.boundKey = new class_3675.class_306(code);
	}

	public String getTranslationKey() {
		return translationKey;
	}

	public String getCategory() {
		return category;
	}

	public String method_1428() {
		return boundKey.method_1441();
	}

	public void method_1422(class_3675.class_306 key) {
		boundKey = key;
	}
}
