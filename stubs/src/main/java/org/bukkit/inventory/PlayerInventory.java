// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit.inventory;

public interface PlayerInventory {

    ItemStack getHelmet();

    void setHelmet(ItemStack helmet);

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Removes every stack in the main inventory equal to the given one. */
    void remove(ItemStack item);
}
