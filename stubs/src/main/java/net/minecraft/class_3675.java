package net.minecraft;

// Stand-in for Minecraft's input utility: there is no window to set the cursor of.
public class class_3675 {
    public static void method_15984(long window, int cursorMode, double x, double y) {
    }
}
