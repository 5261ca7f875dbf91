package com.talbetec.keepsake.mixin;

import com.talbetec.keepsake.component.Ownership;
import com.talbetec.keepsake.registry.ModComponents;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1734.class)
public class ResultSlotMixin {
    @Shadow @Final private class_1657 field_7868;
    @Shadow @Final private class_8566 field_7870;

    // Craft completion hook: an unmarked output inherits the sealed owner of a matching
    // ingredient; a placeholder mark is replaced with the crafter, together with any
    // placeholder marks in the crafter's inventory.
    @Inject(method = "checkTakeAchievements(Lnet/minecraft/world/item/ItemStack;)V", at = @At("HEAD"))
    private void keepsake$markCrafted(class_1799 result, CallbackInfo ci) {
        // Built for every craft, but only the placeholder branch uses it.
        Ownership crafter = new Ownership(field_7868.method_5667(), field_7868.method_5477().getString());
        Ownership existing = result.method_7960() ? null : result.method_57824(ModComponents.OWNERSHIP);

        // Empty outputs are never marked. An unmarked output takes the owner from an ingredient of
        // the same item.
        if (existing == null && !result.method_7960()) {
            Ownership preserved = keepsake$claimedIngredient(result);
            if (preserved != null) {
                // Keep an unmarked copy so an identical stack in the inventory can be stamped too.
                class_1799 sentinel = result.method_7972();
                result.method_57379(ModComponents.OWNERSHIP, preserved);
                keepsake$markMovedCopy(sentinel, result, preserved);
            }
        } else if (existing != null && existing.isPlaceholder()) {
            result.method_57379(ModComponents.OWNERSHIP, crafter);
            // Every placeholder mark in the crafter's inventory gets the same crafter ownership as
            // the output.
            keepsake$stampPlaceholders(crafter);
        }
    }

    private void keepsake$stampPlaceholders(Ownership crafter) {
        class_1661 inv = field_7868.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            Ownership o = s.method_7960() ? null : s.method_57824(ModComponents.OWNERSHIP);
            if (o != null && o.isPlaceholder()) s.method_57379(ModComponents.OWNERSHIP, crafter);
        }
    }

    // Sealed owner of the first crafting ingredient that is the same item as the output.
    private Ownership keepsake$claimedIngredient(class_1799 result) {
        // Scans in slot order and the first match wins. Unmarked or placeholder-marked ingredients
        // of the same item are skipped.
        for (int i = 0; i < field_7870.method_5439(); i++) {
            class_1799 ing = field_7870.method_5438(i);
            if (ing.method_7960()) continue;
            if (ing.method_31574(result.method_7909())) {
                Ownership o = ing.method_57824(ModComponents.OWNERSHIP);
                if (o != null && !o.isPlaceholder()) return o;
            }
        }
        return null;
    }

    // Stamp the first other inventory stack that equals the unmarked sentinel copy.
    private void keepsake$markMovedCopy(class_1799 sentinel, class_1799 marked, Ownership owner) {
        class_1661 inv = field_7868.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            // An identity check, so the marked output itself is skipped if it already sits in the
            // inventory.
            if (s == marked) continue;
            // Matches item and components against the unmarked copy, so stacks that already have a
            // mark never match. Only the first match is stamped.
            if (!s.method_7960() && class_1799.method_31577(s, sentinel)) {
                s.method_57379(ModComponents.OWNERSHIP, owner);
                return;
            }
        }
    }
}
