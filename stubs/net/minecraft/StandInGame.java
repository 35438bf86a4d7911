// Stand-in game and loader: loads the mod through fabric.mod.json, then runs the steps read from stdin.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class StandInGame {
    public class_3218 world = new class_3218();
    public class_310 client = new class_310();
    public class_332 screen = new class_332();

    public static void load() throws Exception {
        var entrypoints = JsonParser.parseReader(new InputStreamReader(StandInGame.class
                .getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (var name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (var name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public void step(String line) {
        String[] parts = line.trim().split("\\s+");
        for (int i = 1; i < parts.length; i++) {
            if (i > world.players.size()) world.players.add(new class_3222());
            class_3222 p = world.players.get(i - 1);
            String[] f = (parts[i] + ",").split(",", -1);
            p.x = Double.parseDouble(f[0]);
            p.z = Double.parseDouble(f[1]);
            p.creative = f[2].equals("creative");
            p.spectator = f[2].equals("spectator");
        }
        if (parts.length > 1) {
            client.field_1724 = world.players.get(0);
            // The client's world is the same object the server ticks, whereas Minecraft gives the
            // client its own world.
            client.field_1687 = world;
        }
        // Unlike Minecraft, whose server and client run on separate threads and whose HUD draws
        // every frame, each tick here runs server, client, then HUD exactly once on one thread.
        for (int t = Integer.parseInt(parts[0]); t > 0; t--) {
            world.players.forEach(p -> p.field_6012++);
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            HudRenderCallback.EVENT.invoker().onHudRender(screen = new class_332(), new class_9779());
        }
    }

    public static void main(String[] args) throws Exception {
        load();
        StandInGame game = new StandInGame();
        game.world.border.size = Double.parseDouble(args[0]);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            game.step(in.nextLine());
            for (class_3222 p : game.world.players) {
                System.out.println("age " + p.field_6012 + ", health " + p.health + ", pitch " + p.pitch + ", " + p.sounds);
                p.sounds.clear();
            }
            System.out.println("overlay alpha " + (game.screen.filled == null ? "none" : game.screen.filled[4] >>> 24));
        }
    }
}
