package net.minecraft;

/** Stand-in for Minecraft's InputUtil (class_3675): keyboard keys "key.keyboard.<letter or digit>". */
public class class_3675 {
	private static final String KEYBOARD = "key.keyboard.";

	public static class_306 method_15981(String translationKey) {
		String name = translationKey.substring(KEYBOARD.length());
		return new class_306(name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : -1);
	}

	/** Stand-in for InputUtil.Key: GLFW's code, which for a letter or a digit is its upper-case ASCII code. */
	public static class class_306 {
		private final int code;

		class_306(int code) {
			this.code = code;
		}

		public int method_1444() {
			return code;
		}

		public String method_1441() {
			return KEYBOARD + (code < 0 ? "unknown" : String.valueOf(Character.toLowerCase((char) code)));
		}
	}
}
