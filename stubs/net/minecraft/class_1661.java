// Stand-in for Minecraft's Inventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    /**
     * Only the 36 main slots; Minecraft's Inventory also has armor and offhand slots.
     */
    private final class_1799[] slots = new class_1799[36];
    public class_1661() {
        Arrays.setAll(slots, i -> new class_1799(null, 0));
    }
    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int slot) { return slots[slot]; }
    public void method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < slots.length && !stack.method_7960(); i++) {
                if (pass == 1 && slots[i].method_7960()) slots[i] = stack.method_46651(0);
                if (!class_1799.method_31577(slots[i], stack)) continue;
                int moved = Math.min(stack.count, stack.method_7909().maxStackSize - slots[i].count);
                slots[i].count += moved;
                stack.count -= moved;
            }
        }
    }
}
