// Stand-in for Minecraft's ServerPlayer.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3222(UUID uuid, String name) {
        super(uuid, name);
    }
}
