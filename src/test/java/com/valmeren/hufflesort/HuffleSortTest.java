/*
 * Loads the mod once through SortExample while capturing standard error, then opens screens filled
 * with given stacks, presses letters and compares the non-empty slots against expected lists. All
 * tests share CLIENT and the single key binding registered at load. A test that rebinds the key
 * must put it back, or later presses of "r" would not sort. Each press also requires the handler's
 * cursor to be empty afterwards.
 */
package com.valmeren.hufflesort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import example.SortExample;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1703;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_465;

/** The mod loaded from fabric.mod.json and driven as the game drives it, through the example's host part. */
class HuffleSortTest {
	/**
	 * One client for every test; each open makes the given screen's handler its player's open
	 * handler.
	 */
	private static final class_310 CLIENT = new class_310();
	private static String log;

	@BeforeAll
	static void load() throws Exception {
		// Standard error is swapped during load so the mod's load message lands in the buffer, and
		// restored in finally so a failing load does not leave it redirected.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			SortExample.load();
		} finally {
			System.setErr(err);
		}
		log = out.toString();
	}

	/**
	 * Slots are filled before open, so the handler already holds its stacks when it becomes the
	 * player's and AFTER_INIT fires.
	 */
	private static class_465<class_1703> open(String name, String... slots) {
		class_465<class_1703> screen = SortExample.screen(name);
		for (String slot : slots) {
			SortExample.put(screen.method_17577(), slot);
		}
		SortExample.open(CLIENT, screen);
		return screen;
	}

	/** Presses the letter and gives the slots after; nothing may stay on the cursor. */
	private static List<String> press(class_465<class_1703> screen, String letter) {
		SortExample.press(screen, letter);
		// A sort that left a stack picked up would leave the cursor non-empty and fail here.
		assertTrue(screen.method_17577().method_34255().method_7960());
		return SortExample.slots(screen.method_17577());
	}

	@Test
	void loadRegistersTheSortKey() throws Exception {
		assertTrue(log.contains("Huffle Sort has been loaded!"));
		// Exactly one binding, since load runs once for the whole class.
		assertEquals(1, KeyBindingHelper.KEY_BINDINGS.size());
		class_304 binding = KeyBindingHelper.KEY_BINDINGS.get(0);
		assertEquals("key.hufflesort.sortInventory", binding.getTranslationKey());
		assertEquals("category.hufflesort.sortInventory", binding.getCategory());
		assertEquals("key.keyboard.r", binding.method_1428());
		try (InputStreamReader json = new InputStreamReader(
			getClass().getResourceAsStream("/assets/hufflesort/lang/en_us.json"), StandardCharsets.UTF_8)) {
			JsonObject lang = JsonParser.parseReader(json).getAsJsonObject();
			assertTrue(lang.has(binding.getTranslationKey()) && lang.has(binding.getCategory()));
		}
	}

	@Test
	void sortsTheContainersOwnSlotsOnly() {
		// A chest has 27 own slots, 0 to 26, so slots 30 and 60 are the player's and are expected
		// unchanged, while the chest's ten stacks are packed with five at the front and the named
		// dirt and the two foods at the end.
		class_465<class_1703> chest = open("chest", "0=stone", "2=bread*3", "3=iron_helmet", "5=beef*2",
			"8=diamond_sword", "11=golden_apple", "14=dirt*5:Spare", "20=iron_pickaxe", "30=apple", "60=bow");
		assertEquals(List.of("0=diamond_sword*1", "1=iron_pickaxe*1", "2=iron_helmet*1", "3=beef*2", "4=stone*1",
			"24=dirt*5:Spare", "25=golden_apple*1", "26=bread*3", "30=apple*1", "60=bow*1"), press(chest, "r"));

		// A furnace opens as a plain class_465, and its slots are expected exactly as put.
		class_465<class_1703> furnace = open("furnace", "0=bread", "2=diamond_sword");
		assertEquals(List.of("0=bread*1", "2=diamond_sword*1"), press(furnace, "r"));
	}

	@Test
	void sortsHotbarAndMainInventoryApart() {
		// The inventory handler has 9 + 36 + 1 = 46 slots: 0 to 8 its own, 9 to 35 main, 36 to 44
		// hotbar, 45 offhand. The expected list leaves 1, 5 and 45 in place and sorts main and
		// hotbar each within its own range, so the hotbar's named stone stays in 36 to 44.
		class_465<class_1703> inventory = open("inventory", "1=stone", "5=iron_helmet", "9=bow", "10=dirt*1:Spare",
			"12=apple", "34=dirt", "36=bread", "38=stone*2:Keep", "40=diamond_sword", "45=cookie");
		assertEquals(List.of("1=stone*1", "5=iron_helmet*1", "9=bow*1", "10=dirt*1", "34=dirt*1:Spare", "35=apple*1",
			"36=diamond_sword*1", "37=stone*2:Keep", "44=bread*1", "45=cookie*1"), press(inventory, "r"));
	}

	@Test
	void reboundKeyWorksFromTheNextPress() {
		class_304 binding = KeyBindingHelper.KEY_BINDINGS.get(0);
		class_465<class_1703> chest = open("chest", "0=bread", "2=bow");
		// Rebinding happens after the screen is open, so the mod must read the bound key at press
		// time.
		binding.method_1422(SortExample.key("s"));
		try {
			assertEquals(List.of("0=bread*1", "2=bow*1"), press(chest, "r"));
			assertEquals(List.of("0=bow*1", "26=bread*1"), press(chest, "s"));
		} finally {
			// Restored in finally because the binding is shared with every other test.
			binding.method_1422(SortExample.key("r"));
		}
	}
}
