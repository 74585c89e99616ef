/*
 * Drives the mod through the stub server: it loads it once with standard output captured, breaks
 * blocks with chosen drops and posts server tick phases. It then checks the returned loot, the
 * player's inventory and the menu sync count. All tests share the one server that load sets up.
 */
package org.renlebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.majruszsenchantments.MajruszsEnchantments;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent.Phase;
import org.junit.BeforeClass;
import org.junit.Test;

public class TelekinesisTest {
    static final ItemStack PICKAXE = new ItemStack("pickaxe", 1, MajruszsEnchantments.TELEKINESIS);
    static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    @BeforeClass
    public static void load() {
        PrintStream out = System.out;
        // Output is redirected only around Main.load so the setup line lands in PRINTED, and the
        // old stream is restored afterwards.
        System.setOut(new PrintStream(PRINTED));
        Main.load();
        System.setOut(out);
    }

    @Test
    public void setupPrintsInitLine() {
        assertTrue(PRINTED.toString().contains(">>> [AutoCycling] TELEKINESIS FIX INITIALIZED"));
    }

    @Test
    public void telekinesisLootReachesInventoryOnceAtEndOfTick() {
        ServerPlayer player = Main.join(new ServerPlayer());
        // An empty returned list means the loot was taken out of the world drop; the zero-count
        // air stack is not expected in the inventory.
        assertTrue(Main.breakBlock(player, PICKAXE, "diamond=2", "air=0", "coal=3").isEmpty());
        Main.tick(Phase.START);
        assertTrue(player.inventory.isEmpty());
        Main.tick(Phase.END);
        // A second END tick checks that queued loot is handed over once: each stack appears once
        // and the menu synced a single time.
        Main.tick(Phase.END);
        assertEquals("[2 diamond, 3 coal]", player.inventory.toString());
        assertEquals(1, player.f_36096_.syncs);
    }

    @Test
    public void lootStaysWithoutTelekinesisToolOrPlayer() {
        ServerPlayer player = Main.join(new ServerPlayer());
        assertEquals("[1 coal]", Main.breakBlock(player, new ItemStack("pickaxe", 1), "coal=1").toString());
        assertEquals("[1 coal]", Main.breakBlock(player, null, "coal=1").toString());
        assertEquals("[1 coal]", Main.breakBlock("zombie", PICKAXE, "coal=1").toString());
    }

    @Test
    public void playerNotFoundKeepsQueueUntilLaterTick() {
        // Never joined, so looking the player up by UUID finds nobody at the first END tick.
        ServerPlayer player = new ServerPlayer();
        Main.breakBlock(player, PICKAXE, "coal=1");
        Main.tick(Phase.END);
        assertTrue(player.inventory.isEmpty());
        Main.join(player);
        Main.tick(Phase.END);
        assertEquals("[1 coal]", player.inventory.toString());
    }
}
