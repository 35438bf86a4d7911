// Stand-in for Fabric API's ClientTickEvents: END_CLIENT_TICK only.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public class ClientTickEvents {
    /**
     * Registering a listener mid-dispatch throws ConcurrentModificationException here, which
     * Fabric's array-backed events allow.
     */
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>(l -> c -> l.forEach(e -> e.onEndTick(c)));

    public interface EndTick {
        void onEndTick(class_310 client);
    }
}
