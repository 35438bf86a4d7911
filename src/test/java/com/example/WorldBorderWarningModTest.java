/*
 * Runs the mod end to end through StandInGame: start loads the config and entrypoints once, play
 * starts a fresh game and runs step lines, and the tests read back health, the last HUD fill,
 * sounds or pitch. A step line is a tick count, then one x,z[,mode] entry per player, the first
 * being the client's player.
 */
package com.example;

import static org.junit.Assert.*;

import com.example.config.BorderConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.StandInGame;
import net.minecraft.class_3417;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorldBorderWarningModTest {
    static final Path CONFIG = Path.of("config/worldborder_warning.json");

    @BeforeClass
    public static void start() throws Exception {
        // Deleting first makes load write the defaults that configIsWrittenThenRead reads back.
        Files.deleteIfExists(CONFIG);
        StandInGame.load();
    }

    static StandInGame play(String... lines) {
        StandInGame game = new StandInGame();
        // Bounds become ±500, so x 480 lies 20 blocks inside the edge and x 380 lies 120 inside.
        game.world.border.size = 1000;
        for (String line : lines) game.step(line);
        return game;
    }

    static List<Float> health(StandInGame game) {
        return game.world.players.stream().map(p -> p.health).toList();
    }

    @Test
    public void loadingHooksServerAndClient() {
        StandInGame game = play("40 480,0");
        assertEquals(List.of(15f), health(game));
        assertNotNull(game.screen.filled);
    }

    @Test
    public void configIsWrittenThenRead() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("\n  \"damageAmount\": 5.0,\n"));
        Files.writeString(CONFIG, "{\"damageAmount\": 2}");
        BorderConfig.load();
        // 20 health minus the configured 2 leaves 18.
        assertEquals(List.of(18f), health(play("40 480,0")));
        Files.delete(CONFIG);
        // A directory in place of the file, an empty file and truncated JSON each leave the
        // default 5.
        Files.createDirectory(CONFIG);
        BorderConfig.load();
        assertEquals(5, BorderConfig.INSTANCE.damageAmount, 0);
        Files.delete(CONFIG);
        for (String text : new String[] {"", "{"}) {
            Files.writeString(CONFIG, text);
            BorderConfig.load();
            assertEquals(5, BorderConfig.INSTANCE.damageAmount, 0);
        }
    }

    @Test
    public void damageSparesCreativeSpectatorFarAndOffInterval() {
        // Tick 40 hits only the survival player 20 blocks in; the creative and spectator players,
        // and those 100 and 101 blocks in, are spared.
        StandInGame game = play("39 0,-400 480,0,creative 480,0,spectator 399,0");
        assertEquals(List.of(20f, 20f, 20f, 20f), health(game));
        game.step("1");
        assertEquals(List.of(15f, 20f, 20f, 20f), health(game));
    }

    @Test
    public void darknessEasesInAndOut() {
        StandInGame game = play("200 0,0", "1 380,0");
        assertEquals(5 << 24, game.screen.filled[4]);
        game.step("300 380,0");
        // Alpha caps at 130 over the whole 854 by 480 screen, and one tick at the centre drops it
        // to 124.
        assertArrayEquals(new int[] {0, 0, 854, 480, 130 << 24}, game.screen.filled);
        game.step("1 0,0");
        assertEquals(124 << 24, game.screen.filled[4]);
        game.step("200");
        assertNull(game.screen.filled);
    }

    @Test
    public void heartbeatQuickensInZoneAndStopsOutside() {
        StandInGame game = play("41 0,380");
        var sounds = game.client.field_1724.sounds;
        assertEquals(List.of(class_3417.field_38068, 0.72f, 0.8f), sounds.get(0));
        sounds.clear();
        // After the next beat, none comes within 25 more ticks, and exactly one more follows over
        // the next 101 ticks.
        for (int i = 0; i < 30 && sounds.isEmpty(); i++) game.step("1");
        game.step("25");
        assertEquals(1, sounds.size());
        game.step("1");
        game.step("100 0,0");
        assertEquals(2, sounds.size());
    }

    @Test
    public void cameraShakeStaysWithinHalfTheStrength() {
        StandInGame game = play("1 0,0");
        float rest = game.client.field_1724.pitch, max = 0;
        for (int i = 0; i < 100; i++) {
            game.step("1 380,0");
            max = Math.max(max, Math.abs(game.client.field_1724.pitch - rest));
        }
        // The shake strays more than 0.3 but at most about 0.36 from rest, and one tick at the
        // centre restores it.
        assertTrue(max > 0.3f && max < 0.3601f);
        game.step("1 0,0");
        assertEquals(rest, game.client.field_1724.pitch, 1e-5);
    }

    @Test
    public void clientWaitsForAWorld() {
        play("200 0,0");
        // This line has no positions, so the new client keeps a null player and world and nothing
        // is drawn.
        assertNull(play("5").screen.filled);
    }
}
