// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.class_6862;

public class Item {
    public final String name;
    public final int maxStackSize;
    public final Set<class_6862<Item>> tags;
    public Item(String name, int maxStackSize, class_6862<Item>... tags) {
        this.name = name;
        this.maxStackSize = maxStackSize;
        // Fixed tags; Minecraft loads tags from data.
        this.tags = Set.of(tags);
    }
}
