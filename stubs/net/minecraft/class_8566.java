// Stand-in for Minecraft's CraftingContainer.
package net.minecraft;

/**
 * The real CraftingContainer is an interface.
 */
public class class_8566 {
    private final class_1799[] slots;
    public class_8566(class_1799... slots) {
        this.slots = slots;
    }
    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int slot) { return slots[slot]; }
}
