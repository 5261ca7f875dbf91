/*
 * Reshapes the drop list of a broken block. When a real player breaks it with a tool sealed to
 * someone else, and that owner is online, a share of each eligible stack moves into the owner's
 * inventory. Config supplies the rate, an ore-only filter and the notify flag. TitheLedger decides
 * each share and gets back whatever did not fit.
 */
package com.talbetec.keepsake.mixin;

import com.talbetec.keepsake.Config;
import com.talbetec.keepsake.component.Ownership;
import com.talbetec.keepsake.registry.ModComponents;
import com.talbetec.keepsake.registry.ModTags;
import com.talbetec.keepsake.siphon.TitheLedger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Mühürlü bir aletle sahibinden başka bir oyuncu blok kırdığında, düşen öğelerin bir payını
 * çevrimiçi sahibin envanterine aktarır; aktarılan miktar düşenlerden eksilir.
 */
@Mixin(class_2248.class)
public class BlockMixin {

    /**
     * Only the getDrops call inside dropResources is replaced, so the block's own drop logic still
     * runs and just its returned list is reshaped before items spawn.
     */
    @Redirect(
            method = "dropResources(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/entity/BlockEntity;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/item/ItemStack;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/block/Block;getDrops(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/entity/BlockEntity;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/item/ItemStack;)Ljava/util/List;"
            )
    )
    private static List<class_1799> keepsake$siphonDrops(class_2680 state, class_3218 level, class_2338 pos,
                                                        class_2586 blockEntity, class_1297 breaker, class_1799 tool) {
        List<class_1799> drops = class_2248.method_9609(state, level, pos, blockEntity, breaker, tool);

        // Only real server players are subject to the tithe; other entities and FakePlayer
        // instances leave drops untouched.
        if (!(breaker instanceof class_3222 sp) || breaker instanceof FakePlayer) return drops;

        Ownership owner = tool.method_57824(ModComponents.OWNERSHIP);
        if (owner == null || owner.isPlaceholder()) return drops;

        UUID ownerUuid = owner.ownerId();
        // An owner breaking blocks with their own tool keeps everything.
        if (sp.method_5667().equals(ownerUuid)) return drops;

        // Sahibi çevrimiçi değilse düşenlere hiç dokunmayız.
        MinecraftServer server = level.method_8503();
        if (server == null) return drops;
        class_3222 ownerPlayer = server.method_3760().method_14602(ownerUuid);
        if (ownerPlayer == null) return drops;

        double rate = Config.titheRate;
        // A rate of zero or below turns skimming off.
        if (rate <= 0) return drops;
        boolean oreOnly = Config.oreOnly;
        boolean notify = Config.notifyOwner;

        // The list is copied so emptied stacks can be removed through the iterator; the stacks
        // themselves are shared with drops and shrunk in place.
        List<class_1799> remaining = new ArrayList<>(drops);
        Iterator<class_1799> it = remaining.iterator();

        while (it.hasNext()) {
            class_1799 s = it.next();
            if (s.method_7960()) continue;
            // With oreOnly set, only stacks tagged as conventional ores or SKIMMABLE are
            // considered.
            if (oreOnly && !s.method_31573(ConventionalItemTags.ORES) && !s.method_31573(ModTags.SKIMMABLE)) continue;

            // Defterden alınabilecek payı sorarız; yığının geri kalanı olduğu gibi düşer.
            int skimmed = TitheLedger.take(ownerUuid, s.method_7909(), s.method_7947(), rate);
            // A zero or negative grant leaves this stack whole.
            if (skimmed <= 0) continue;

            // Sığmazsa üzerinde kalan kadarını yere bırakıyoruz; hesabı ona göre açıyoruz.
            class_1799 delivered = s.method_46651(skimmed);
            ownerPlayer.method_31548().method_7394(delivered);
            // The count still on delivered did not fit: with skimmed 5 and 2 left over, actually
            // is 3, and the 2 are handed back through refund.
            int actually = skimmed - delivered.method_7947();
            if (actually < skimmed) {
                TitheLedger.refund(ownerUuid, s.method_7909(), skimmed - actually);
            }

            // Nothing fit, so the stack keeps its full count and no message is sent.
            if (actually <= 0) continue;

            if (notify) {
                // The owner is told what arrived, e.g. "+3 " followed by the stack's name.
                ownerPlayer.method_7353(class_2561.method_43470("+" + actually + " ")
                        .method_10852(s.method_7964())
                        .method_27692(class_124.field_1063), true);
            }
            // Only the delivered amount leaves the drop; a stack shrunk to empty is removed so
            // nothing empty spawns.
            s.method_7934(actually);
            if (s.method_7960()) it.remove();
        }

        // The caller spawns this trimmed copy in place of the original drops.
        return remaining;
    }
}
