// Stand-in for Minecraft's ServerLevel.
package net.minecraft;

import java.util.*;

import net.minecraft.server.MinecraftServer;

public class class_3218 {
    private final MinecraftServer server;
    /**
     * Collects drops rather than spawning entities.
     */
    public final List<class_1799> dropped = new ArrayList<>();
    public class_3218(MinecraftServer server) {
        this.server = server;
    }
    public MinecraftServer method_8503() { return server; }
}
