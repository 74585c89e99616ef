// Stand-in for Majrusz's Enchantments' registry.
package com.majruszsenchantments;

import com.majruszsenchantments.enchantments.TelekinesisEnchantment;

public class MajruszsEnchantments {
    public static final TelekinesisEnchantment TELEKINESIS = new TelekinesisEnchantment();
}
