// Stand-in for Minecraft's ResultSlot.
package net.minecraft;

import net.fabricmc.loader.StandInLoader;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_1734 {
    private final class_1657 field_7868;
    private final class_8566 field_7870;
    public class_1734(class_1657 player, class_8566 craftSlots) {
        this.field_7868 = player;
        this.field_7870 = craftSlots;
    }
    /**
     * Only runs the handler; Minecraft's version also calls onCraftedBy and awards recipes.
     */
    public void checkTakeAchievements(class_1799 stack) {
        StandInLoader.call("checkTakeAchievements", this, stack, new CallbackInfo("checkTakeAchievements", false));
    }
}
