// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.world.item.Item;

public class class_1799 {
    private final Item item;
    int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    public class_1799(Item item, int count) {
        this.item = item;
        this.count = count;
    }
    /**
     * A null item counts as empty, where Minecraft tests for air.
     */
    public boolean method_7960() { return item == null || count <= 0; }
    public Item method_7909() { return item; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_31574(Item other) { return item == other; }
    public boolean method_31573(class_6862<Item> tag) { return item.tags.contains(tag); }
    public class_2561 method_7964() { return class_2561.method_43470(item.name); }
    public class_1799 method_7972() { return method_46651(count); }
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }
    public <T> void method_57379(class_9331<? super T> type, T value) { components.put(type, value); }
    public class_1799 method_46651(int count) {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item == b.item && a.components.equals(b.components);
    }
    public List<class_2561> getTooltipLines() {
        List<class_2561> lines = new ArrayList<>(List.of(method_7964()));
        // Listeners get null context and type, unlike Minecraft's tooltip calls.
        ItemTooltipCallback.EVENT.listeners.forEach(listener -> listener.getTooltip(this, null, null, lines));
        return lines;
    }
}
