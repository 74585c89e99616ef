// Stand-in for Minecraft's sounds.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11852_ = "entity.item.pickup";
}
