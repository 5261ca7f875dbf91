// Stand-in for Minecraft's Player.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1297 {
    private final UUID uuid;
    private final String name;
    private final class_1661 inventory = new class_1661();
    public final List<class_2561> actionBar = new ArrayList<>();
    public class_1657(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }
    public UUID method_5667() { return uuid; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_1661 method_31548() { return inventory; }
    /**
     * Keeps only overlay messages, in actionBar; Minecraft delivers both kinds.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) actionBar.add(message);
    }
}
