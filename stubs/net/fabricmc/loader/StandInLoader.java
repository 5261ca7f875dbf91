// Stand-in for Fabric Loader and its Mixin weaving; its main is the example.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.talbetec.keepsake.component.Ownership;
import com.talbetec.keepsake.registry.ModComponents;

import java.io.InputStreamReader;
import java.lang.reflect.*;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;

public final class StandInLoader {

    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private static final Map<String, Method> HANDLERS = new HashMap<>();
    private static boolean launched;

    public static void launch() throws Exception {
        if (launched) return;
        launched = true;
        Map<String, ?> mod = read("fabric.mod.json");
        LANGUAGE.putAll((Map<String, String>) read("assets/" + mod.get("id") + "/lang/en_us.json"));
        for (String configName : (List<String>) mod.get("mixins")) {
            Map<String, ?> config = read(configName);
            for (String mixin : (List<String>) config.get("mixins")) {
                for (Method handler : Class.forName(config.get("package") + "." + mixin).getDeclaredMethods()) {
                    Redirect redirect = handler.getAnnotation(Redirect.class);
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (redirect != null || inject != null) {
                        // Keyed by bare method name from the first target only; Mixin weaves
                        // handlers into bytecode instead.
                        HANDLERS.put((redirect != null ? redirect.method() : inject.method())[0].split("\\(")[0], handler);
                    }
                }
            }
        }
        Map<String, List<String>> entrypoints = (Map<String, List<String>>) mod.get("entrypoints");
        for (String main : entrypoints.get("main")) ((ModInitializer) create(main)).onInitialize();
        // Client entrypoints run too, which Fabric does only on a client.
        for (String client : entrypoints.get("client")) ((ClientModInitializer) create(client)).onInitializeClient();
    }

    private static Map<String, ?> read(String resource) {
        return new Gson().fromJson(new InputStreamReader(StandInLoader.class.getResourceAsStream("/" + resource)), Map.class);
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** Runs target's handler, if any: with self, on a new mixin holding self's @Shadow fields. */
    public static Object call(String target, Object self, Object... args) {
        Method handler = HANDLERS.get(target);
        if (handler == null) return null;
        try {
            Object mixin = null;
            if (self != null) {
                // A fresh mixin per call gets copies of self's @Shadow fields, so writes to them
                // never reach self, unlike woven Mixin code.
                mixin = handler.getDeclaringClass().getDeclaredConstructor().newInstance();
                for (Field shadow : handler.getDeclaringClass().getDeclaredFields()) {
                    if (!shadow.isAnnotationPresent(Shadow.class)) continue;
                    Field field = self.getClass().getDeclaredField(shadow.getName());
                    field.setAccessible(true);
                    shadow.setAccessible(true);
                    shadow.set(mixin, field.get(self));
                }
            }
            handler.setAccessible(true);
            return handler.invoke(mixin, args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        launch();
        MinecraftServer server = new MinecraftServer();
        class_3222 alice = new class_3222(UUID.randomUUID(), "Alice");
        class_3222 bob = new class_3222(UUID.randomUUID(), "Bob");
        server.method_3760().join(alice);
        Item pickaxe = new Item("Pickaxe", 1);
        class_1799 sealed = new class_1799(pickaxe, 1);
        class_1799 crafted = sealed.method_7972();
        sealed.method_57379(ModComponents.OWNERSHIP, new Ownership(alice.method_5667(), "Alice"));
        class_3218 level = new class_3218(server);
        class_2248.dropResources(new class_2680(List.of(new class_1799(new Item("Ore", 64), 8))), level, null, null, bob, sealed);
        new class_1734(bob, new class_8566(sealed)).checkTakeAchievements(crafted);
        System.out.println("Bob mines 8 Ore with Alice's pickaxe: " + level.dropped.get(0).method_7947() + " drop, Alice gets "
                + alice.actionBar.get(0).getString() + "\nCrafted from it: " + crafted.method_57824(ModComponents.OWNERSHIP));
        sealed.getTooltipLines().forEach(line -> System.out.println("Tooltip: " + line.getString()));
    }
}
