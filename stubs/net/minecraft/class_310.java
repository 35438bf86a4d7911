// Stand-in for Minecraft's MinecraftClient: its player and world, null until a world is joined.
package net.minecraft;

public class class_310 {
    public class_1657 field_1724;
    public class_3218 field_1687;
}
