// Stand-in for Minecraft's PlayerList.
package net.minecraft;

import java.util.*;

public class class_3324 {
    private final Map<UUID, class_3222> players = new HashMap<>();
    public class_3222 method_14602(UUID uuid) { return players.get(uuid); }
    /**
     * Stub-only helper; the real player list has no join method.
     */
    public void join(class_3222 player) { players.put(player.method_5667(), player); }
}
