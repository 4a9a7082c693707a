// Stand-in, not a real server's player: a name, an operator flag and an inventory of 36 slots and a helmet.
package standin.server;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {
    private final String name;
    private final Inventory inventory = new Inventory();
    boolean op;

    StandInPlayer(String name) {
        this.name = name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        // Ignores the permission name and returns the op flag, whereas Bukkit answers for the
        // named permission, so there a non-op can hold it and an op can lack it.
        return op;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    void printInventory() {
        System.out.println(name + " helmet: " + inventory.helmet);
        for (int i = 0; i < inventory.slots.length; i++) {
            if (inventory.slots[i] != null) {
                System.out.println(name + " slot " + i + ": " + inventory.slots[i]);
            }
        }
    }

    /** Keeps its own copy of every stack it is given. */
    private static final class Inventory implements PlayerInventory {
        private final ItemStack[] slots = new ItemStack[36];
        private ItemStack helmet;

        @Override
        public ItemStack getHelmet() {
            return helmet;
        }

        @Override
        public void setHelmet(ItemStack helmet) {
            this.helmet = copy(helmet);
        }

        @Override
        public ItemStack getItem(int index) {
            return slots[index];
        }

        @Override
        public void setItem(int index, ItemStack item) {
            slots[index] = copy(item);
        }

        @Override
        public void remove(ItemStack item) {
            for (int i = 0; i < slots.length; i++) {
                if (item.equals(slots[i])) {
                    slots[i] = null;
                }
            }
        }

        private static ItemStack copy(ItemStack item) {
            return item == null ? null : item.clone();
        }
    }
}
