/*
 * Each client tick measures how far the player is from the nearest border bound. Inside the
 * warning band, that distance becomes a 0-to-1 factor that drives a heartbeat sound, a random
 * jitter on a camera value and a target darkness. The shown darkness eases toward that target, and
 * the HUD callback paints a black overlay at that opacity. The four fields carry state between
 * ticks, and settings come from BorderConfig.INSTANCE.
 */
package com.example;

import com.example.config.BorderConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2784;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_9779;

public class WorldBorderClient implements ClientModInitializer {

    private float targetDarkness = 0;
    private float currentDarkness = 0;
    private int heartbeatCooldown = 0;
    private float shakeOffset = 0;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(this::tick);
        HudRenderCallback.EVENT.register(this::render);
    }

    private void tick(class_310 client) {
        // Both are dereferenced below, so nothing runs while either is null.
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_2784 border = client.field_1687.method_8621();
        double distance = distanceToBorder(
                client.field_1724.method_23317(),
                client.field_1724.method_23321(),
                border
        );

        if (distance <= BorderConfig.INSTANCE.warningDistance) {

            // With the defaults 150 and 100, a distance of 125 gives (150-125)/(150-100) = 0.5,
            // and any distance at or inside 100 hits the cap of 1.
            double factor = Math.min(
                    1.0,
                    (BorderConfig.INSTANCE.warningDistance - distance) /
                    (BorderConfig.INSTANCE.warningDistance - BorderConfig.INSTANCE.damageDistance)
            );

            // Factor 0.5 with maxDarkness 0.85 gives a target of 0.425.
            targetDarkness = (float)(factor * BorderConfig.INSTANCE.maxDarkness);

            applyHeartbeat(client, factor);
            applyCameraShake(client, factor);

        } else {
            targetDarkness = 0;
            // Factor 0 makes the offset zero, which removes the last jitter; the heartbeat
            // cooldown keeps its value.
            applyCameraShake(client, 0);
        }

        // Closes fadeSpeed of the remaining gap each tick, so with 0.04 the overlay moves 4%
        // closer per tick instead of jumping.
        currentDarkness += (targetDarkness - currentDarkness) * BorderConfig.INSTANCE.fadeSpeed;
    }

    private void render(class_332 ctx, class_9779 tickCounter) {
        if (currentDarkness <= 0.01f) return;

        int w = ctx.method_51421();
        int h = ctx.method_51443();

        // Darkness 0.85 gives alpha 216; shifting it into the top byte leaves the color bits zero,
        // so the fill is black.
        int alpha = (int)(currentDarkness * 255);
        ctx.method_25294(0, 0, w, h, alpha << 24);
    }

    private void applyHeartbeat(class_310 client, double factor) {
        // Tests the old value and then decrements it, so a cooldown of N skips N calls and the
        // sound plays on the next call.
        if (heartbeatCooldown-- > 0) return;

        client.field_1724.method_5783(
                class_3417.field_38068,
                (float)(0.3f + factor * 0.7f),
                0.8f
        );

        // Factor 1 gives 15, factor 0.5 gives 27, and a factor near 0 gives close to 40.
        heartbeatCooldown = (int)(40 - factor * 25);
    }

    private void applyCameraShake(class_310 client, double factor) {
        float strength = (float)(factor * BorderConfig.INSTANCE.maxShake);
        // The offset lies in [-strength/2, strength/2), so at most ±0.6 with maxShake 1.2, and it
        // replaces the last one.
        float offset = (float)((Math.random() - 0.5) * strength);
        // Subtracts the previous offset before adding the new one, so the value carries only one
        // jitter at a time and does not drift.
        client.field_1724.method_36457(client.field_1724.method_36455() - shakeOffset + offset);
        shakeOffset = offset;
    }

    private double distanceToBorder(double x, double z, class_2784 border) {
        // Takes the nearer of the two bounds on each axis, then the nearer axis. Because of abs,
        // the result is positive on either side of a bound; for example, bounds -500 and 500 with
        // x = 420 give dx = 80.
        double dx = Math.min(Math.abs(x - border.method_11976()), Math.abs(x - border.method_11963()));
        double dz = Math.min(Math.abs(z - border.method_11958()), Math.abs(z - border.method_11977()));
        return Math.min(dx, dz);
    }
}
