// Stand-in for Minecraft's PlayerEntity, with Entity folded in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    public double x, z;
    public float pitch, health = 20;
    public int field_6012;
    public boolean creative, spectator;
    public final List<List<Object>> sounds = new ArrayList<>();

    public double method_23317() {
        return x;
    }

    public double method_23321() {
        return z;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        sounds.add(List.of(sound, volume, pitch));
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    /**
     * Unlike Minecraft's damage, this always takes the full amount off health and returns true,
     * with no armor, invulnerability or floor at zero.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    public boolean method_68878() {
        return creative;
    }

    public boolean method_7325() {
        return spectator;
    }
}
