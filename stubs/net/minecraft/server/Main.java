// Stand-in for the game and its server: loads the mod as Forge does.
package net.minecraft.server;

import com.majruszlibrary.events.OnLootGenerated;
import com.majruszsenchantments.MajruszsEnchantments;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.renlebex.MajruszsEnchFix;
import org.renlebex.TelekinesisNewSystem;

public class Main {
    private final Map<UUID, ServerPlayer> players = new HashMap<>();

    public Main m_6846_() { return this; }

    public ServerPlayer m_11259_(UUID uuid) { return players.get(uuid); }

    /**
     * Forge constructs the mod and scans subscriber annotations itself; here the constructor, bus
     * registration and setup event run by hand, in that order.
     */
    public static ServerPlayer load() {
        new MajruszsEnchFix();
        MinecraftForge.EVENT_BUS.register(TelekinesisNewSystem.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        ServerLifecycleHooks.currentServer = new Main();
        return join(new ServerPlayer());
    }

    public static ServerPlayer join(ServerPlayer player) {
        ServerLifecycleHooks.currentServer.players.put(player.m_20148_(), player);
        return player;
    }

    public static ObjectArrayList<ItemStack> breakBlock(Object entity, ItemStack tool, String... drops) {
        OnLootGenerated data = new OnLootGenerated();
        data.entity = entity;
        data.tool = tool;
        for (String drop : drops) {
            String[] itemAndCount = drop.split("=");
            data.generatedLoot.add(new ItemStack(itemAndCount[0], Integer.parseInt(itemAndCount[1])));
        }
        OnLootGenerated.dispatch(data);
        return data.generatedLoot;
    }

    public static void tick(TickEvent.Phase phase) { MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase)); }

    /**
     * Unlike the game's server entry point, this starts no server: it only loads the mod, breaks
     * one block with the given drops and ticks once.
     */
    public static void main(String[] args) {
        ServerPlayer player = load();
        System.out.println("Left to drop: " + breakBlock(player, new ItemStack("pickaxe", 1, MajruszsEnchantments.TELEKINESIS), args));
        System.out.println("Inventory: " + player.inventory);
        tick(TickEvent.Phase.END);
        System.out.println("Inventory after the tick: " + player.inventory);
    }
}
