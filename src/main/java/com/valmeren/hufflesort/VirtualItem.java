/*
 * Wraps one slot's stack together with the slot it came from, the slot the sort assigns it and a
 * done flag used by MainMod's move loops. weight(other) ranks this item against another through a
 * chain of pairwise checks. The chain goes food versus non-food, then custom names unless
 * bypassed, then empty versus filled, then the weapon, tool and armor key sets, and last the raw
 * item id from weight(). Each check returns FLOAT for one side and SINK for the other, and both
 * calls of a pair reach the same branch, so a comparator subtracting them compares like with like.
 */
package com.valmeren.hufflesort;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class VirtualItem {
    private class_1799 stack;
    private int realSlot;
    private int desiredSlot;
    /**
     * Extreme results of weight(other); in MainMod's comparators the FLOAT side sorts before the
     * SINK side.
     */
    private int FLOAT = Integer.MIN_VALUE;
    private int SINK = Integer.MAX_VALUE;
    private boolean done = false;

    /**
     * Each instance builds its own sets through anonymous HashSet subclasses with initialiser
     * blocks. Entries are matched against the item's method_7876 value.
     */
    private Set<String> knownWeapon = new HashSet<String>() {{
      add("item.minecraft.wooden_sword");
      add("item.minecraft.stone_sword");
      add("item.minecraft.iron_sword");
      add("item.minecraft.golden_sword");
      add("item.minecraft.diamond_sword");
      add("item.minecraft.netherite_sword");
      add("item.minecraft.trident");
      add("item.minecraft.bow");
      add("item.minecraft.crossbow"); }};

    private Set<String> knownTool = new HashSet<String>() {{
      add("item.minecraft.wooden_shovel");
      add("item.minecraft.stone_shovel");
      add("item.minecraft.iron_shovel");
      add("item.minecraft.golden_shovel");
      add("item.minecraft.diamond_shovel");
      add("item.minecraft.netherite_shovel");
      add("item.minecraft.wooden_pickaxe");
      add("item.minecraft.stone_pickaxe");
      add("item.minecraft.iron_pickaxe");
      add("item.minecraft.golden_pickaxe");
      add("item.minecraft.diamond_pickaxe");
      add("item.minecraft.netherite_pickaxe");
      add("item.minecraft.wooden_axe");
      add("item.minecraft.stone_axe");
      add("item.minecraft.iron_axe");
      add("item.minecraft.golden_axe");
      add("item.minecraft.diamond_axe");
      add("item.minecraft.netherite_axe");
      add("item.minecraft.wooden_hoe");
      add("item.minecraft.stone_hoe");
      add("item.minecraft.iron_hoe");
      add("item.minecraft.golden_hoe");
      add("item.minecraft.diamond_hoe");
      add("item.minecraft.netherite_hoe");
      add("item.minecraft.fishing_rod");
      add("item.minecraft.flint_and_steel");
      add("item.minecraft.shears"); }};

    private Set<String> knownArmor = new HashSet<String>() {{
      add("item.minecraft.turtle_helmet");
      // The only block key in these sets; it counts as armor.
      add("block.minecraft.carved_pumpkin");

      add("item.minecraft.leather_helmet");
      add("item.minecraft.chainmail_helmet");
      add("item.minecraft.iron_helmet");
      add("item.minecraft.golden_helmet");
      add("item.minecraft.diamond_helmet");
      add("item.minecraft.netherite_helmet");

      add("item.minecraft.leather_chestplate");
      add("item.minecraft.chainmail_chestplate");
      add("item.minecraft.iron_chestplate");
      add("item.minecraft.golden_chestplate");
      add("item.minecraft.diamond_chestplate");
      add("item.minecraft.netherite_chestplate");

      add("item.minecraft.leather_leggings");
      add("item.minecraft.chainmail_leggings");
      add("item.minecraft.iron_leggings");
      add("item.minecraft.golden_leggings");
      add("item.minecraft.diamond_leggings");
      add("item.minecraft.netherite_leggings");

      add("item.minecraft.leather_boots");
      add("item.minecraft.chainmail_boots");
      add("item.minecraft.iron_boots");
      add("item.minecraft.golden_boots");
      add("item.minecraft.diamond_boots");
      add("item.minecraft.netherite_boots");

      add("item.minecraft.shield");
      add("item.minecraft.elytra"); }};

    /**
     * An empty item always counts as done, so the move loops never start a move from an empty
     * slot; otherwise only markDone sets the result.
     */
    public boolean isDone() {
      if(isEmpty()) {
        return true;
      }
    	if(desiredSlot == realSlot) {
        return done;
      }
      return done;
    }

    public void markDone() {
      done = true;
    }

    public void setDestination(int slot) {
    	desiredSlot = slot;
    }

    public int destination() {
    	return desiredSlot;
    }

    /**
     * Custom-named stacks get the display name appended after the key, so the result still
     * contains the key.
     */
    public String name() {
      if(isEmpty()) {
        return "(Empty)";
      } else if(hasCustomName()) {
        return stack.method_7909().method_7876() + " " + stack.method_7964().getString();
      } else return stack.method_7909().method_7876();
    }

    public class_1792 item() {
      return stack.method_7909();
    }

    public boolean isEmpty() {
      return stack.method_7960();
    }

    boolean isGoldApple() {
      return item().equals(class_1802.field_8463);
    }

    /**
     * Raw meat only: a stack whose name contains "cooked_", such as item.minecraft.cooked_beef, is
     * excluded.
     */
    public boolean isMeat() {
      return item().method_19263()
          && item().method_19264().method_19232()
          && !name().contains("cooked_");
    }

    /**
     * Saturation divided by hunger, times 100, truncated: 0.5 and 4 give 0.125 * 100 = 12.
     */
    public int getNourishment() {
      return item().method_19263() ? (int)((getSaturation() / getHunger()) * 100.0F) : 0;
    }

    public int getHunger() {
      return item().method_19263() ? item().method_19264().method_19230() : 0;
    }

    public float getSaturation() {
      return item().method_19263() ? item().method_19264().method_19231() : 0;
    }

    /**
     * Raw meat and field_8367 fail this check, so they are ranked by the later checks in
     * weight(other) instead.
     */
    public boolean isFood() {
      return item().method_19263()
      	&& !isMeat()
      	&& !item().equals(class_1802.field_8367);
    }

    public boolean isWeapon() {
      return knownWeapon.contains(item().method_7876());
    }

    public boolean isTool() {
      return knownTool.contains(item().method_7876());
    }

    public boolean isArmor() {
      return knownArmor.contains(item().method_7876());
    }

    public boolean isSnackable() {
      return isFood() && item().method_19264().method_19234();
    }

    public boolean hasCustomName() {
      return stack.method_7938();
    }

    /**
     * Final tie-break: the raw item id, or MAX_VALUE for an empty stack.
     */
    public int weight() {
      return stack.method_7960()
          ? Integer.MAX_VALUE
          : class_1792.method_7880(item());
    }

    public int weight(VirtualItem other) {
      return weight(other, false);
    }

    public int weight(VirtualItem other, boolean bypassNamedItems) {
      if(isFood() && other.isFood()) {
          if(isGoldApple() && !other.isGoldApple()) {
              return FLOAT;
          } else if(!isGoldApple() && other.isGoldApple()) {
              return SINK;
          }

          // Both are food and neither or both are golden apples. The comparator then gets n1 - n2;
          // with nourishment 30 against 12 the result is 18, so the lower-nourishment item comes
          // first.
          return (0 - getNourishment());
      } else if(isFood() && !other.isFood()) {
          return SINK;
      } else if(!isFood() && other.isFood()) {
          return FLOAT;
      }

      // The hotbar sort passes true, so custom names do not affect its order.
      if(!bypassNamedItems) {
          if(hasCustomName() && !other.hasCustomName()) {
              return SINK;
          } else if(!hasCustomName() && other.hasCustomName()) {
              return FLOAT;
          }
      }

      if(isEmpty() && other.isEmpty()) {
          return 0;
      } else if(isEmpty()) {
          return SINK;
      } else if(other.isEmpty()) {
          return FLOAT;
      }

      if(isWeapon() && !other.isWeapon()) {
          return FLOAT;
      } else if(!isWeapon() && other.isWeapon()) {
          return SINK;
      }

      if(isTool() && !other.isTool()) {
          return FLOAT;
      } else if(!isTool() && other.isTool()) {
          return SINK;
      }

      if(isArmor() && !other.isArmor()) {
          return FLOAT;
      } else if(!isArmor() && other.isArmor()) {
          return SINK;
      }

      // No category separates the two, so raw ids decide, with the higher id first in MainMod's
      // comparators.
      return weight();
    }

    public int slot() {
      return realSlot;
    }

    /**
     * The destination starts equal to the real slot until the sort assigns one.
     */
    public VirtualItem(class_1799 stack, int realSlot) {
    	this.stack = stack;
        this.realSlot = realSlot;
        this.desiredSlot = realSlot;
    }
}
