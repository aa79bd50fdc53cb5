/*
 * Loads the mod's client entrypoints, builds screens with filled slots, fires the screen-open and
 * key-press events and lists the slots, for the tests and for main.
 */
package example;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_4174;
import net.minecraft.class_465;
import net.minecraft.class_476;
import net.minecraft.class_480;
import net.minecraft.class_488;
import net.minecraft.class_490;
import net.minecraft.class_495;

/**
 * Stand-in for Fabric Loader and the game, which can't run here: loads the mod from fabric.mod.json as
 * the loader does, then, as the game does, opens a screen holding the given stacks and presses a key.
 * Arguments: SCREEN [bind=LETTER] [press=LETTER] [SLOT=ITEM[*COUNT[:CUSTOM NAME]]]...
 */
public class SortExample {
	private static final Map<String, class_1792> ITEMS = new HashMap<>();
	private static final Map<String, Integer> OWN_SLOTS = Map.of("chest", 27, "large_chest", 54,
		"shulker_box", 27, "dispenser", 9, "hopper", 5, "furnace", 3, "inventory", 9);
	private static final Pattern SLOT = Pattern.compile("(\\d+)=(.*)");
	private static final Pattern STACK = Pattern.compile("([a-z_]+)(?:\\*(\\d+)(?::(.+))?)?");

	static {
		// Items are registered in this order, after air and the golden apples, so it gives the raw ids.
		ITEMS.put("golden_apple", class_1802.field_8463);
		ITEMS.put("enchanted_golden_apple", class_1802.field_8367);
		for (String block : List.of("stone", "dirt", "carved_pumpkin")) {
			ITEMS.put(block, new class_1792("block.minecraft." + block, null));
		}
		item("apple", new class_4174(4, 0.3F, false, false));
		for (String id : List.of("bow", "diamond_sword", "iron_pickaxe")) {
			item(id, null);
		}
		item("bread", new class_4174(5, 0.6F, false, false));
		item("iron_helmet", null);
		item("cookie", new class_4174(2, 0.1F, false, false));
		item("shears", null);
		item("beef", new class_4174(3, 0.3F, true, false));
		item("cooked_beef", new class_4174(8, 0.8F, true, false));
		item("rotten_flesh", new class_4174(4, 0.1F, true, false));
		item("elytra", null);
	}

	private static void item(String id, class_4174 food) {
		ITEMS.put(id, new class_1792("item.minecraft." + id, food));
	}

	/** As Fabric Loader does: creates each client entrypoint of fabric.mod.json and initializes it. */
	public static void load() throws IOException, ReflectiveOperationException {
		try (Reader json = new InputStreamReader(SortExample.class.getResourceAsStream("/fabric.mod.json"),
			StandardCharsets.UTF_8)) {
			// Only the client list is read and each entry must be a plain class name, whereas
			// Fabric Loader also accepts entries as objects with a value field and runs main
			// entrypoints as well.
			for (JsonElement entrypoint : JsonParser.parseReader(json).getAsJsonObject()
				.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
					.onInitializeClient();
			}
		}
	}

	/** The screen and its handler: the screen's own slots, then the player's 27 main and 9 hotbar slots. */
	public static class_465<class_1703> screen(String name) {
		Integer own = OWN_SLOTS.get(name);
		if (own == null) {
			throw new IllegalArgumentException("unknown screen: " + name + " (one of " + OWN_SLOTS.keySet() + ")");
		}
		class_1703 handler = new class_1703(1);
		// the player's own screen ends with the offhand slot
		int size = own + 36 + (name.equals("inventory") ? 1 : 0);
		while (handler.field_7761.size() < size) {
			handler.field_7761.add(new class_1735());
		}
		return switch (name) {
			case "chest", "large_chest" -> new class_476(handler);
			case "shulker_box" -> new class_495(handler);
			case "dispenser" -> new class_480(handler);
			case "hopper" -> new class_488(handler);
			case "inventory" -> new class_490(handler);
			default -> new class_465<>(handler);
		};
	}

	/** ITEM, ITEM*COUNT or ITEM*COUNT:CUSTOM NAME. */
	public static class_1799 stack(String spec) {
		Matcher matcher = STACK.matcher(spec);
		if (!matcher.matches() || !ITEMS.containsKey(matcher.group(1))) {
			throw new IllegalArgumentException("unknown item: " + spec);
		}
		class_1799 stack = new class_1799(ITEMS.get(matcher.group(1)),
			matcher.group(2) == null ? 1 : Integer.parseInt(matcher.group(2)));
		return matcher.group(3) == null ? stack : stack.method_7977(class_2561.method_30163(matcher.group(3)));
	}

	/** SLOT=ITEM[*COUNT[:CUSTOM NAME]]. */
	public static void put(class_1703 handler, String arg) {
		Matcher matcher = SLOT.matcher(arg);
		if (!matcher.matches() || Integer.parseInt(matcher.group(1)) >= handler.field_7761.size()) {
			throw new IllegalArgumentException("no such slot in this screen: " + arg);
		}
		handler.field_7761.get(Integer.parseInt(matcher.group(1))).method_7673(stack(matcher.group(2)));
	}

	public static class_3675.class_306 key(String letter) {
		return class_3675.method_15981("key.keyboard." + letter);
	}

	/** As the game does when a screen opens: its handler becomes the player's, then AFTER_INIT fires. */
	public static void open(class_310 client, class_465<class_1703> screen) {
		client.field_1724.field_7512 = screen.method_17577();
		// The scaled size is fixed at 427 by 240 here, where the game passes the window's current
		// scaled size.
		ScreenEvents.AFTER_INIT.invoker().afterInit(client, screen, 427, 240);
	}

	public static void press(class_465<class_1703> screen, String letter) {
		// Scancode and modifiers are always 0 here, where the game passes the real ones.
		ScreenKeyboardEvents.afterKeyPress(screen).invoker().afterKeyPress(screen, key(letter).method_1444(), 0, 0);
	}

	/** The non-empty slots, each as SLOT=ITEM*COUNT[:CUSTOM NAME]. */
	public static List<String> slots(class_1703 handler) {
		List<String> slots = new ArrayList<>();
		for (int i = 0; i < handler.field_7761.size(); i++) {
			class_1799 stack = handler.field_7761.get(i).method_7677();
			if (!stack.method_7960()) {
				slots.add(i + "=" + describe(stack));
			}
		}
		return slots;
	}

	private static String describe(class_1799 stack) {
		String key = stack.method_7909().method_7876();
		return key.substring(key.lastIndexOf('.') + 1) + "*" + stack.method_7947()
			+ (stack.method_7938() ? ":" + stack.method_7964().getString() : "");
	}

	public static void main(String[] args) throws Exception {
		String bind = null;
		String press = "r";
		class_465<class_1703> screen;
		try {
			screen = screen(args.length > 0 ? args[0] : "");
			for (int i = 1; i < args.length; i++) {
				if (args[i].startsWith("bind=")) {
					bind = args[i].substring(5);
				} else if (args[i].startsWith("press=")) {
					press = args[i].substring(6);
				} else {
					put(screen.method_17577(), args[i]);
				}
			}
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(1);
			return;
		}
		load();
		if (bind != null) {
			// as the Controls screen does
			KeyBindingHelper.KEY_BINDINGS.get(0).method_1422(key(bind));
		}
		class_310 client = new class_310();
		System.out.println("before: " + slots(screen.method_17577()));
		open(client, screen);
		press(screen, press);
		System.out.println("after:  " + slots(screen.method_17577()));
		class_1799 cursor = screen.method_17577().method_34255();
		if (!cursor.method_7960()) {
			System.out.println("cursor: " + describe(cursor));
		}
	}
}
