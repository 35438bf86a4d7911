// Stand-in for Minecraft's SoundEvents: the warden heartbeat only.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_38068 = new class_3414("entity.warden.heartbeat");
}
