// Stand-in, not the real Bukkit API: only the members MagicEars and the stand-in server call.
package org.bukkit.scheduler;

public interface BukkitTask {

    int getTaskId();

    void cancel();
}
