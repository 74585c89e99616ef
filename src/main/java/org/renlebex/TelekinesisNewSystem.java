/*
 * Defers Telekinesis loot delivery. handleLoot moves each non-empty stack from a qualifying
 * OnLootGenerated event into a per-player queue keyed by UUID, then clears the loot list. At the
 * end of each server tick, onServerTick drains the queue of every online player. The map is the
 * state the two methods share. init must be called to register the loot listener, while the tick
 * handler is found through the EventBusSubscriber annotation.
 */
package org.renlebex;

import com.majruszlibrary.events.OnLootGenerated;
import com.majruszlibrary.events.base.Priority;
import com.majruszlibrary.item.EnchantmentHelper;
import com.majruszsenchantments.MajruszsEnchantments;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = MajruszsEnchFix.MODID)
public class TelekinesisNewSystem {

    // 儲存待入庫的隊列
    private static final Map<UUID, ConcurrentLinkedQueue<ItemStack>> COLLECTION_QUEUE = new HashMap<>();

    public static void init() {
        // 以最高優先級攔截掉落物
        OnLootGenerated.listen(TelekinesisNewSystem::handleLoot)
                .priority(Priority.HIGHEST);
    }

    private static void handleLoot(OnLootGenerated data) {
        if (!(data.entity instanceof Player player)) return;

        if (data.tool == null || !EnchantmentHelper.has(MajruszsEnchantments.TELEKINESIS, data.tool)) {
            return;
        }

        List<ItemStack> loot = data.generatedLoot;
        if (loot == null || loot.isEmpty()) return;

        // 將掉落物存入隊列
        COLLECTION_QUEUE.computeIfAbsent(player.m_20148_(), k -> new ConcurrentLinkedQueue<>());
        for (int i = 0; i < loot.size(); i++) {
            ItemStack stack = loot.get(i);
            if (!stack.m_41619_()) {
                COLLECTION_QUEUE.get(player.m_20148_()).add(stack.m_41777_());
                loot.set(i, ItemStack.f_41583_); // 清空掉落物條目
            }
        }
        loot.clear();
    }

    // 每個伺服器刻結束時，將隊列中的物品發給在線玩家
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Skipping the START phase means delivery happens once per tick, after that tick's work.
        if (event.phase != TickEvent.Phase.END) return;

        COLLECTION_QUEUE.forEach((uuid, queue) -> {
            // A lookup by UUID returns null for a player who is not online, and that player's
            // queue is left as it is.
            ServerPlayer player = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(uuid);
            if (player != null && !queue.isEmpty()) {
                while (!queue.isEmpty()) {
                    ItemStack item = queue.poll();
                    if (item != null) {
                        ItemHandlerHelper.giveItemToPlayer(player, item);
                    }
                }
                // 強制更新介面
                player.f_36096_.m_38946_();
            }
        });
    }
}
