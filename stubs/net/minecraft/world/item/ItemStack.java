// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.List;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack("air", 0);
    public final String item;
    public final int count;
    public final List<Object> enchantments;

    /**
     * The item is a bare name string here, unlike Minecraft's Item object.
     */
    public ItemStack(String item, int count, Object... enchantments) {
        this.item = item;
        this.count = count;
        this.enchantments = List.of(enchantments);
    }

    public boolean m_41619_() { return count == 0; }

    public ItemStack m_41777_() { return new ItemStack(item, count, enchantments.toArray()); }

    public String toString() { return count + " " + item; }
}
