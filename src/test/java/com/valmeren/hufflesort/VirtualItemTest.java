package com.valmeren.hufflesort;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import example.SortExample;
import net.minecraft.class_1799;

class VirtualItemTest {
	/** Whether a sorts before b by MainMod's comparator over storage; "" is an empty slot. */
	private static boolean before(String a, String b) {
		VirtualItem first = new VirtualItem(a.isEmpty() ? class_1799.field_8037 : SortExample.stack(a), 0);
		VirtualItem second = new VirtualItem(b.isEmpty() ? class_1799.field_8037 : SortExample.stack(b), 1);
		return second.weight(first) - first.weight(second) < 0;
	}

	@Test
	void ordersByTheRules() {
		// food: golden apple first; raw meat and the enchanted golden apple with non-food, cooked meat with food
		assertTrue(before("golden_apple", "apple"));
		assertTrue(before("beef", "cooked_beef"));
		assertTrue(before("enchanted_golden_apple", "golden_apple"));

		// weapon, tool, armour (the carved pumpkin too), then the rest, each against a later raw id
		assertTrue(before("bow", "shears"));
		assertTrue(before("iron_pickaxe", "elytra"));
		assertTrue(before("iron_helmet", "beef"));
		assertTrue(before("carved_pumpkin", "beef"));

		// storage: empty slots after unnamed items, before named ones
		assertTrue(before("stone", ""));
		assertTrue(before("", "dirt*1:Spare"));
	}
}
