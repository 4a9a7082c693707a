// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {

    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);
}
