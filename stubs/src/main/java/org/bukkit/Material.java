// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit;

public enum Material {
    /**
     * One material only; Bukkit has many.
     */
    LEATHER_HELMET
}
