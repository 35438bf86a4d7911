/*
 * After each server world tick, damages players within damageDistance of the nearest border bound,
 * using the same axis-distance measure as the client. Settings load once before the handler is
 * registered, so INSTANCE is set before the first tick.
 */
package com.example;

import com.example.config.BorderConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2784;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class WorldBorderWarningMod implements ModInitializer {

    @Override
    public void onInitialize() {
        BorderConfig.load();
        ServerTickEvents.END_WORLD_TICK.register(this::onWorldTick);
    }

    private void onWorldTick(class_3218 world) {
        class_2784 border = world.method_8621();

        for (class_3222 player : world.method_18456()) {
            // Players for which method_68878 or method_7325 returns true are skipped.
            if (player.method_68878() || player.method_7325()) continue;

            double distance = distanceToBorder(
                    player.method_23317(),
                    player.method_23321(),
                    border
            );

            if (distance <= BorderConfig.INSTANCE.damageDistance) {
                // Damage lands only when field_6012 is a multiple of the interval, so with 40 it
                // hits once per 40 steps of that counter, not every tick.
                if (player.field_6012 % BorderConfig.INSTANCE.damageIntervalTicks == 0) {
                    player.method_64397(
                            world,
                            player.method_48923().method_48830(),
                            BorderConfig.INSTANCE.damageAmount
                    );
                }
            }
        }
    }

    /**
     * Same computation as the client copy; keeping the two in step makes the warning and damage
     * zones line up.
     */
    private double distanceToBorder(double x, double z, class_2784 border) {
        double dx = Math.min(Math.abs(x - border.method_11976()), Math.abs(x - border.method_11963()));
        double dz = Math.min(Math.abs(z - border.method_11958()), Math.abs(z - border.method_11977()));
        return Math.min(dx, dz);
    }
}
