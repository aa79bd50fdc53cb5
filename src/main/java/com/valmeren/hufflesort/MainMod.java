/*
 * Sorts the slots of an open container screen when the bound key (R by default) is pressed, by
 * sending slot clicks through method_2906. onInitializeClient attaches a key listener to each
 * screen that isContainer accepts. The listener stores the client and the screen's handler in mc
 * and container, then calls sort(). sort() uses the slot count to choose either the container's
 * own slots or the player's hotbar and main inventory. It wraps each slot's stack in a
 * VirtualItem, orders the items with VirtualItem.weight, gives each a destination by its sorted
 * index, and carries out the moves with click(). The region arrays and their counters are fields
 * shared by the sort, move and handle methods, and sort() resets them before each use.
 */
package com.valmeren.hufflesort;

import java.util.Arrays;
import java.util.Comparator;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3936;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_480;
import net.minecraft.class_488;
import net.minecraft.class_490;
import net.minecraft.class_495;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainMod implements ClientModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("hufflesort");
	/**
	 * mc and container are set by the key listener just before sort(); click and every sort helper
	 * read them, so sort() needs both set first.
	 */
	private class_310 mc;
	private class_1703 container;
	/**
	 * Each array holds one VirtualItem per slot of its region; sort() allocates it and zeroes the
	 * matching next*Slot counter, which the fill loop uses as its write index.
	 */
	VirtualItem[] hotbarVirtualSlots;
	VirtualItem[] inventoryVirtualSlots;
	VirtualItem[] storageVirtualSlots;
	int nextHotbarSlot;
	int nextInventorySlot;
	int nextStorageSlot;
	/**
	 * Stack believed to be on the cursor; click() compares the target against it and replaces it
	 * with the target's stack after each sent click. It starts as field_8037 and is not reset
	 * between sorts.
	 */
	class_1799 pickedup = class_1799.field_8037;
	/**
	 * Registered while the field is initialised, so the binding exists as soon as the initializer
	 * object is created.
	 */
	private class_304 SORT_KEY_BINDING = KeyBindingHelper.registerKeyBinding(
		new class_304(
			"key.hufflesort.sortInventory",
			GLFW.GLFW_KEY_R,
			"category.hufflesort.sortInventory"
			));

	/**
	 * Turns the binding's current key name back into a key code, so a rebound key is matched
	 * instead of the default R.
	 */
	private int getKeycode() {
		return class_3675.method_15981(SORT_KEY_BINDING.method_1428()).method_1444();
	}

	@Override
	public void onInitializeClient() {
		// Each screen instance gets its own listener once it has initialised; screens of other
		// types get none.
		ScreenEvents.AFTER_INIT.register((minecraftClient, screen, width, height) -> {

			if (isContainer(screen)) {

				ScreenKeyboardEvents.afterKeyPress(screen)
					.register(((containerScreen, key, scancode, modifiers) -> {
						if (key == getKeycode()) {
							// sort this thing
							mc = minecraftClient;
							// The screen is cast to class_3936 to reach its handler, whose slot
							// list field_7761 is what every sort step reads and clicks.
							this.container = ((class_3936) containerScreen).method_17577();
							sort();
						}
					}));
			}
		});
		LOGGER.info("Huffle Sort has been loaded!");
	}

    private boolean isContainer(class_437 screen) {
			return screen instanceof class_476
		  || screen instanceof class_495
		  || screen instanceof class_480
		  || screen instanceof class_488
		  || screen instanceof class_490;
    }

	// Handle the click depending on what item will be dropped or picked up
	private void click(int slot) {
		// The click is skipped when the cursor holds an item with the same raw id and the same name
		// as the target. Each sent click uses button 0 and class_1713.field_7790.
		class_1799 toBeClicked = container.field_7761.get(slot).method_7677();
		// An empty cursor always sends the click; a cursor matching the target in raw id,
		// custom-name flag and name sends nothing and leaves pickedup unchanged.
		if(pickedup.method_7960() || (class_1792.method_7880(pickedup.method_7909()) != (class_1792.method_7880(toBeClicked.method_7909())))
			|| pickedup.method_7938() != toBeClicked.method_7938()
			|| !pickedup.method_7964().getString().equals(toBeClicked.method_7964().getString())) {
			mc.field_1761.method_2906(container.field_7763,slot,0, class_1713.field_7790,mc.field_1724);
			pickedup = toBeClicked;
		}
	}

	// Sort the hotbar in a smart way
	private void sortHotBar(int startSlot) {
		// count the empty slots above the hotbar
		int freespaces = 0;
		for(int i = startSlot - 27; i < startSlot; i++) {
			class_1799 stack = container.field_7761.get(i).method_7677();
			if(stack.method_7960()) {
				freespaces++;
			}
		}
		// look at hotbar to determine weight for each item
		for(int i = startSlot; i < startSlot + this.hotbarVirtualSlots.length; i++) {
			class_1799 stack = container.field_7761.get(i).method_7677();
			hotbarVirtualSlots[nextHotbarSlot] = new VirtualItem(stack, i);
			nextHotbarSlot++;
		}
		Arrays.sort(hotbarVirtualSlots,new Comparator<VirtualItem>(){
			@Override
			public int compare(VirtualItem item1,VirtualItem item2){
				// Each item is weighed against the other with names ignored. int subtraction
				// wraps, so MAX_VALUE minus MIN_VALUE gives -1 and the reverse gives 1, which puts
				// the FLOAT side first. With plain raw ids 5 and 3 the result is 3 - 5 = -2, so
				// the higher id comes first.
				return item2.weight(item1, true) - item1.weight(item2, true);
			}
		});
		// After sorting, index i means slot startSlot + i; for example, the first sorted item goes
		// to the first hotbar slot.
		for(int i = 0; i < this.hotbarVirtualSlots.length; i++) {
			this.hotbarVirtualSlots[i].setDestination(i + startSlot);
		}
		// we have the array destinations resolved, move stuff now
		for(int i = 0; i < this.hotbarVirtualSlots.length; i++) {
			// Clicking the source and then the destination swaps the two stacks, leaving the
			// destination's old stack on the cursor. handleHotbarSlot then places that stack and
			// follows the chain. Items already placed by such a chain are skipped here.
			if(!this.hotbarVirtualSlots[i].isEmpty() && !this.hotbarVirtualSlots[i].isDone()) {
				click(this.hotbarVirtualSlots[i].slot());
				click(this.hotbarVirtualSlots[i].destination());
				this.hotbarVirtualSlots[i].markDone();
				handleHotbarSlot(this.hotbarVirtualSlots[i].destination());
			}
		}
	}


	// Sort the inventory in a smart way
	private void sortInventory(int startSlot) {
		for(int i = startSlot; i < startSlot + this.inventoryVirtualSlots.length; i++) {
			class_1799 stack = container.field_7761.get(i).method_7677();
			this.inventoryVirtualSlots[nextInventorySlot] = new VirtualItem(stack, i);
			nextInventorySlot++;
		}
		// Without the bypass flag, custom-named stacks sink below unnamed ones here, unlike the
		// hotbar.
		Arrays.sort(this.inventoryVirtualSlots,new Comparator<VirtualItem>(){
			@Override
			public int compare(VirtualItem item1,VirtualItem item2){
				return item2.weight(item1) - item1.weight(item2);
			}
		});
		for(int i = 0; i < this.inventoryVirtualSlots.length; i++) {
			this.inventoryVirtualSlots[i].setDestination(i + startSlot);
		}
		// we have the array destinations resolved, move stuff now
		for(int i = 0; i < this.inventoryVirtualSlots.length; i++) {
			if(!this.inventoryVirtualSlots[i].isEmpty() && !this.inventoryVirtualSlots[i].isDone()) {
				click(this.inventoryVirtualSlots[i].slot());
				click(this.inventoryVirtualSlots[i].destination());
				this.inventoryVirtualSlots[i].markDone();
				handleInventorySlot(this.inventoryVirtualSlots[i].destination());
			}
		}
	}

	/**
	 * Finds the item whose original slot is fromSlot; its stack is now on the cursor. One click
	 * puts it at its destination, which picks up that slot's stack, and the method recurses. The
	 * chain stops at an empty item or at one already done, such as the item that started it.
	 */
	private void handleHotbarSlot(int fromSlot) {
		int found = -1;
		for(int i = 0; i < this.hotbarVirtualSlots.length; i++) {
			if(this.hotbarVirtualSlots[i].slot() == fromSlot) {
				found = i;
			}
		}
		if(found >= 0 && !this.hotbarVirtualSlots[found].isEmpty() && !this.hotbarVirtualSlots[found].isDone()) {
			click(this.hotbarVirtualSlots[found].destination());
			this.hotbarVirtualSlots[found].markDone();
			handleHotbarSlot(this.hotbarVirtualSlots[found].destination());
		}
	}

	private void handleInventorySlot(int fromSlot) {
		int found = -1;
		for(int i = 0; i < this.inventoryVirtualSlots.length; i++) {
			if(this.inventoryVirtualSlots[i].slot() == fromSlot) {
				found = i;
			}
		}
		if(found >= 0 && !this.inventoryVirtualSlots[found].isEmpty() && !this.inventoryVirtualSlots[found].isDone()) {
			click(this.inventoryVirtualSlots[found].destination());
			this.inventoryVirtualSlots[found].markDone();
			handleInventorySlot(this.inventoryVirtualSlots[found].destination());
		}
	}

	private void handleStorageSlot(int fromSlot) {
		int found = -1;
		for(int i = 0; i < this.storageVirtualSlots.length; i++) {
			if(this.storageVirtualSlots[i].slot() == fromSlot) {
				found = i;
			}
		}
		if(found >= 0 && !this.storageVirtualSlots[found].isEmpty() && !this.storageVirtualSlots[found].isDone()) {
			click(this.storageVirtualSlots[found].destination());
			this.storageVirtualSlots[found].markDone();
			handleStorageSlot(this.storageVirtualSlots[found].destination());
		}
	}

	// Sort the container's own storage slots
	private void sortStorage(int startSlot, int endSlot) {
		// Storage slots start at index 0 of the slot list, so the array covers slots 0 through
		// length - 1.
		for(int i = startSlot; i < startSlot + this.storageVirtualSlots.length; i++) {
			class_1799 stack = container.field_7761.get(i).method_7677();
			this.storageVirtualSlots[nextStorageSlot] = new VirtualItem(stack, i);
			nextStorageSlot++;
		}
		Arrays.sort(this.storageVirtualSlots,new Comparator<VirtualItem>(){
			@Override
			public int compare(VirtualItem item1,VirtualItem item2){
				return item2.weight(item1) - item1.weight(item2);
			}
		});
		for(int i = 0; i < this.storageVirtualSlots.length; i++) {
			this.storageVirtualSlots[i].setDestination(i + startSlot);
		}
		// we have the array destinations resolved, move stuff now
		for(int i = 0; i < this.storageVirtualSlots.length; i++) {
			if(!this.storageVirtualSlots[i].isEmpty() && !this.storageVirtualSlots[i].isDone()) {
				click(this.storageVirtualSlots[i].slot());
				click(this.storageVirtualSlots[i].destination());
				this.storageVirtualSlots[i].markDone();
				handleStorageSlot(this.storageVirtualSlots[i].destination());
			}
		}
	}

	public void sort() {
		// Example: a 63-slot chest screen gives hotbar 53 and personal 26, so storage has 27 slots
		// (0..26). In general the storage size is slotCount - 36.
		int slotCount = container.field_7761.size() ;
		int hotbar = slotCount - 10;
		int personal = hotbar - 27;
		// only the player's own inventory screen has 9 slots before the main inventory
		if(personal != 9) {
			this.storageVirtualSlots = new VirtualItem[personal + 1];
			nextStorageSlot = 0;
			sortStorage(0,personal +1);
		} else {
			// Player screen: 46 slots gives hotbar 36 and personal 9, so the hotbar is slots
			// 36..44 and the main inventory is slots 9..35. The hotbar is sorted first.
			this.hotbarVirtualSlots = new VirtualItem[9];
			this.inventoryVirtualSlots = new VirtualItem[27];
			nextHotbarSlot = 0;
			nextInventorySlot = 0;
			sortHotBar(hotbar);
			sortInventory(personal);
		}
	}
}
