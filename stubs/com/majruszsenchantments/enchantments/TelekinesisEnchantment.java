// Stand-in for Majrusz's Enchantments' Telekinesis.
package com.majruszsenchantments.enchantments;

import com.majruszlibrary.events.OnLootGenerated;
import net.minecraft.world.entity.player.Player;

public class TelekinesisEnchantment {
    public void addToInventory(OnLootGenerated data, Player player) {}
}
