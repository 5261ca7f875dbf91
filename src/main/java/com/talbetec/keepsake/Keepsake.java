/*
 * Main entrypoint; initializing just loads ModComponents so its static initializer registers the
 * ownership component.
 */
package com.talbetec.keepsake;

import com.talbetec.keepsake.registry.ModComponents;

import net.fabricmc.api.ModInitializer;

public class Keepsake implements ModInitializer {

    public static final String MOD_ID = "keepsake";

    @Override
    public void onInitialize() {
        ModComponents.register();
    }
}
