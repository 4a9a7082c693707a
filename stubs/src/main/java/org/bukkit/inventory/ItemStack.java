// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/** An item; its meta is handed out as a copy that takes effect only through setItemMeta. */
public class ItemStack implements Cloneable {
    private final Material type;
    private final int amount;
    private Meta meta = new Meta();

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    /**
     * Always returns true and fails on null, whereas Bukkit returns false for meta that does not
     * fit the item and clears the meta on null.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = ((Meta) itemMeta).clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && ((ItemStack) o).type == type && ((ItemStack) o).amount == amount
                && ((ItemStack) o).meta.equals(meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, meta);
    }

    @Override
    public String toString() {
        return type + " x" + amount + " \"" + meta.displayName + "\" " + (meta.color == null ? "uncoloured" : meta.color);
    }

    /** The only material is leather armour, so every item carries leather armour meta. */
    private static final class Meta implements LeatherArmorMeta, Cloneable {
        private String displayName;
        private List<String> lore;
        private Color color;

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public Color getColor() {
            return color;
        }

        @Override
        public void setColor(Color color) {
            this.color = color;
        }

        @Override
        public Meta clone() {
            try {
                Meta copy = (Meta) super.clone();
                copy.lore = getLore();
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Meta && Objects.equals(((Meta) o).displayName, displayName)
                    && Objects.equals(((Meta) o).lore, lore) && Objects.equals(((Meta) o).color, color);
        }

        @Override
        public int hashCode() {
            return Objects.hash(displayName, lore, color);
        }
    }
}
