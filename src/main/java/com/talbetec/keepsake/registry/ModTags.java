/*
 * Declares the item tag keepsake:skimmable; the tests expect items in it to be tithed even when
 * Config.oreOnly is set.
 */
package com.talbetec.keepsake.registry;

import static com.talbetec.keepsake.Keepsake.MOD_ID;

import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.world.item.Item;

public final class ModTags {

    public static final class_6862<Item> SKIMMABLE = class_6862.method_40092(class_7924.field_41197,
            class_2960.method_60655(MOD_ID, "skimmable"));
}
