// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.List;

import net.fabricmc.loader.StandInLoader;

public class class_2248 {
    public static List<class_1799> method_9609(class_2680 state, class_3218 level, class_2338 pos,
            class_2586 blockEntity, class_1297 breaker, class_1799 tool) {
        return state.drops().stream().map(class_1799::method_7972).toList();
    }
    public static void dropResources(class_2680 state, class_3218 level, class_2338 pos,
            class_2586 blockEntity, class_1297 breaker, class_1799 tool) {
        // Drops land in level.dropped, not as item entities; a handler's non-null list replaces
        // them.
        Object drops = StandInLoader.call("dropResources", null, state, level, pos, blockEntity, breaker, tool);
        level.dropped.addAll(drops != null ? (List<class_1799>) drops
                : method_9609(state, level, pos, blockEntity, breaker, tool));
    }
}
