// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum class_124 {
    field_1063, // DARK_GRAY
    field_1080, // GRAY
    field_1056  // ITALIC
}
