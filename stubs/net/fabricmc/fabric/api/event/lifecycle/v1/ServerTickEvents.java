// Stand-in for Fabric API's ServerTickEvents: END_WORLD_TICK only.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

public class ServerTickEvents {
    /**
     * Registering a listener mid-dispatch throws ConcurrentModificationException here, which
     * Fabric's array-backed events allow.
     */
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(l -> w -> l.forEach(e -> e.onEndTick(w)));

    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }
}
