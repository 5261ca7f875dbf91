/*
 * Registers a client tooltip callback that, for any item stack carrying a non-placeholder
 * Ownership component, appends a translated "belongs to" line showing the owner's name with two
 * formatting styles applied.
 */
package com.talbetec.keepsake;

import com.talbetec.keepsake.component.Ownership;
import com.talbetec.keepsake.registry.ModComponents;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;

public class KeepsakeClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            Ownership owner = stack.method_57824(ModComponents.OWNERSHIP);
            // Placeholder marks carry no real owner yet, so they add no tooltip line.
            if (owner == null || owner.isPlaceholder()) return;
            lines.add(class_2561.method_43469("tooltip.keepsake.belongs_to", owner.ownerName())
                    .method_27695(class_124.field_1080, class_124.field_1056));
        });
    }
}
