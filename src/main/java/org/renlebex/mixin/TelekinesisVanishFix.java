/*
 * Cancels TelekinesisEnchantment.addToInventory at its head, so the enchantment's own transfer
 * never runs and only this mod's listeners move the loot.
 */
package org.renlebex.mixin;

import com.majruszlibrary.events.OnLootGenerated;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "com.majruszsenchantments.enchantments.TelekinesisEnchantment", remap = false)
public class TelekinesisVanishFix {

    // 當 addToInventory 被呼叫時，直接在開頭取消它
    @Inject(method = "addToInventory", at = @At("HEAD"), cancellable = true)
    private void killOriginalLogic(OnLootGenerated data, Player player, CallbackInfo ci) {
        // Because the injection is at HEAD, the cancel takes effect before any of the original
        // method body runs.
        ci.cancel();
    }
}
