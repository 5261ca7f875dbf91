/*
 * Declares the component that holds a stack's Ownership seal, registered as keepsake:ownership;
 * stacks read and write seals with this same OWNERSHIP instance as the key.
 */
package com.talbetec.keepsake.registry;

import static com.talbetec.keepsake.Keepsake.MOD_ID;

import com.talbetec.keepsake.component.Ownership;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public final class ModComponents {

    public static final class_9331<Ownership> OWNERSHIP = class_2378.method_10230(class_7923.field_49658,
            class_2960.method_60655(MOD_ID, "ownership"), class_9331.<Ownership>method_57873().method_57880());

    /** Loading the class registers OWNERSHIP. */
    public static void register() {}
}
