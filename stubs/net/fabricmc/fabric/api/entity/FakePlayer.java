// Stand-in for Fabric API's FakePlayer.
package net.fabricmc.fabric.api.entity;

import java.util.UUID;

import net.minecraft.class_3222;

public class FakePlayer extends class_3222 {
    public FakePlayer(UUID uuid, String name) {
        super(uuid, name);
    }
}
