/*
 * Holds the tunable distance, damage and visual settings in one shared instance, read everywhere
 * as BorderConfig.INSTANCE. load() fills it from a pretty-printed JSON file in the Fabric config
 * directory and writes the defaults there on the first run.
 */
package com.example.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class BorderConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH =
            FabricLoader.getInstance().getConfigDir().resolve("worldborder_warning.json");

    // Warning + damage
    public double warningDistance = 150.0;
    /**
     * The client's warning factor divides by warningDistance minus damageDistance, so the warning
     * distance should stay the larger of the two.
     */
    public double damageDistance = 100.0;
    public float damageAmount = 5.0f;
    public int damageIntervalTicks = 40;

    // Visual intensity
    public float maxDarkness = 0.85f;
    /**
     * Fraction of the darkness gap closed per client tick: 0 freezes the overlay and 1 jumps
     * straight to the target.
     */
    public float fadeSpeed = 0.04f;
    public float maxShake = 1.2f;

    public static BorderConfig INSTANCE;

    public static void load() {
        try {
            if (Files.notExists(PATH)) {
                INSTANCE = new BorderConfig();
                // The defaults are assigned before the write, so a failed write still leaves a
                // usable instance.
                Files.writeString(PATH, GSON.toJson(INSTANCE));
            } else {
                // Gson builds the object through the no-argument constructor, so keys missing from
                // the file keep the defaults above.
                INSTANCE = GSON.fromJson(Files.readString(PATH), BorderConfig.class);
                // An empty file parses to null
                if (INSTANCE == null) {
                    INSTANCE = new BorderConfig();
                }
            }
        } catch (IOException | JsonParseException e) {
            // Any read, write or parse failure leaves the defaults in use.
            INSTANCE = new BorderConfig();
        }
    }
}
