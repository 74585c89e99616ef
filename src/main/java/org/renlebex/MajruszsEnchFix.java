/*
 * Mod entry point that moves the loot from blocks broken with a Telekinesis tool into the breaking
 * player's inventory. The constructor hooks commonSetup on the mod event bus, starts the queued
 * variant in TelekinesisNewSystem and registers this instance on the Forge bus. commonSetup later
 * adds onLootGeneratedFix as a second HIGHEST-priority OnLootGenerated listener. Both listeners
 * clear data.generatedLoot, so whichever runs second finds the list empty and returns.
 */
package org.renlebex;

import com.majruszlibrary.events.OnLootGenerated;
import com.majruszlibrary.events.base.Priority;
import com.majruszlibrary.item.EnchantmentHelper;
import com.majruszsenchantments.MajruszsEnchantments;
import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.ItemHandlerHelper;

import org.slf4j.Logger;

/**
 * Mod entry point.
 */
@Mod(MajruszsEnchFix.MODID)
public class MajruszsEnchFix {
    public static final String MODID = "majruszs_enchfix";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MajruszsEnchFix() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);
        // The queued listener is registered here, in the constructor, which runs before
        // FMLCommonSetupEvent, so it exists before this class's own listener is added.
        TelekinesisNewSystem.init();
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the registration to the main thread after parallel setup, rather than
        // running it on the thread that dispatches this event.
        event.enqueueWork(() -> {
            OnLootGenerated.listen(this::onLootGeneratedFix).priority(Priority.HIGHEST);
            System.out.println(">>> [AutoCycling] TELEKINESIS FIX INITIALIZED");
        });
    }

    /**
     * Gives each stack to the player at once, while TelekinesisNewSystem holds stacks in a queue
     * until the end of the tick.
     */
    private void onLootGeneratedFix(OnLootGenerated data) {
        // 檢查是否為玩家
        if (!(data.entity instanceof Player player)) return;

        // A null tool, or one without Telekinesis, leaves the loot untouched, so it drops as
        // usual.
        if (data.tool == null || !EnchantmentHelper.has(MajruszsEnchantments.TELEKINESIS, data.tool)) {
            return;
        }

        // 手動提取並清空列表
        ObjectArrayList<ItemStack> loot = data.generatedLoot;
        if (loot == null || loot.isEmpty()) return;

        System.out.println("[TeleFix] Detected " + loot.size() + " items from " + data.blockState);

        boolean pickedUpAnything = false;

        for (int i = 0; i < loot.size(); i++) {
            ItemStack stack = loot.get(i);
            if (!stack.m_41619_()) {
                // The copy goes to the player while the slot is overwritten, so the stack left in
                // the loot list is never the one placed in the inventory.
                ItemStack copy = stack.m_41777_();

                // 使用 Forge 工具類發送到玩家背包
                ItemHandlerHelper.giveItemToPlayer(player, copy);

                // 徹底清空列表中的物品
                loot.set(i, ItemStack.f_41583_);
                pickedUpAnything = true;
            }
        }

        // 最終清理：確保列表被清空
        loot.clear();

        // The sound plays only when world time modulo 4 is zero, for example at times 100 and 104
        // but not at 101 to 103, which limits repeats when many blocks break in quick succession.
        if (pickedUpAnything) {
            // 刷新介面
            if (player.f_36096_ != null) player.f_36096_.m_38946_();

            // 播放聲音 (每 4 tick 播一次)
            if (player.f_19853_.m_46467_() % 4L == 0L) {
                player.f_19853_.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.2F, 1.2F);
            }
        }
    }
}
