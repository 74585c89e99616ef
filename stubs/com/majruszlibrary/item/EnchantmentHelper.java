// Stand-in for Majrusz Library's enchantment helper.
package com.majruszlibrary.item;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static boolean has(Object enchantment, ItemStack stack) { return stack.enchantments.contains(enchantment); }
}
