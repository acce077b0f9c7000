package net.minecraft;

import com.cleannrooster.dungeons_iso.mod.Mod;
import dev.dyslexic.cinematic.client.Scene;

// Stand-in for Minecraft's client: the members the mod calls, and a start that does the host's part.
public class class_310 {
    private static final class_310 instance = new class_310();
    public Object field_1724, field_1687, field_1755;
    public final Mouse field_1729 = new Mouse(0, 0);

    public record Mouse(double method_1603, double method_1604) {
        public void method_1612() {
        }
    }

    public record Window(long method_4490) {
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Always true, unlike the real client, which reports whether the window actually has focus.
     */
    public boolean method_1569() {
        return true;
    }

    /**
     * Gives a new window with a fixed handle of 1 on each call.
     */
    public Window method_22683() {
        return new Window(1);
    }

    public static void main(String[] args) {
        Mod.enabled = true;
        Scene.begin(null, null);
        System.out.println("Dungeon ISO in the scene: " + Mod.enabled);
        Scene.finish(true);
        System.out.println("Dungeon ISO after it: " + Mod.enabled);
        System.out.println("Compare: " + new class_304("key.a", "a").method_1430(new class_304("key.b", "b")));
    }
}
