// Stand-in for Minecraft's Component.
package net.minecraft;

import java.util.*;

import net.fabricmc.loader.StandInLoader;

public class class_2561 {
    private String text;
    public final List<class_124> style = new ArrayList<>();
    private class_2561(String text) {
        this.text = text;
    }
    public static class_2561 method_43470(String text) { return new class_2561(text); }
    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(String.format(StandInLoader.LANGUAGE.getOrDefault(key, key), args));
    }
    /**
     * Appends only the sibling's text, dropping its style, unlike Minecraft's sibling list.
     */
    public class_2561 method_10852(class_2561 sibling) { text += sibling.text; return this; }
    public class_2561 method_27692(class_124 format) { return method_27695(format); }
    public class_2561 method_27695(class_124... formats) { style.addAll(List.of(formats)); return this; }
    public String getString() { return text; }
}
