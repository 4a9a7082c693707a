// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta {

    /** Null while the item is uncoloured. */
    Color getColor();

    void setColor(Color color);
}
