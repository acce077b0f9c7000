package dev.dyslexic.cinematic.client;

import dev.dyslexic.cinematic.station.StationKind;
import net.minecraft.class_2338;

// Stand-in for Cinematic's scene: counts the scenes running.
public class Scene {
    private static int running;

    public static void begin(class_2338 pos, StationKind kind) {
        running++;
    }

    public static void finish(boolean completed) {
        running--;
    }

    public static boolean active() {
        return running > 0;
    }
}
