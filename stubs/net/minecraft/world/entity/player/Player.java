// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.world.item.ItemStack;

public class Player {
    /**
     * A plain list here, whereas Minecraft's Player keeps its items in an Inventory object.
     */
    public final List<ItemStack> inventory = new ArrayList<>();
    public final Level f_19853_ = new Level();
    public final Menu f_36096_ = new Menu();
    private final UUID uuid = UUID.randomUUID();

    public UUID m_20148_() { return uuid; }

    public Object m_20183_() { return null; }

    public static class Level {
        public long gameTime;

        public long m_46467_() { return gameTime; }

        public void m_5594_(Object... sound) {}
    }

    public static class Menu {
        public int syncs;

        public void m_38946_() { syncs++; }
    }
}
