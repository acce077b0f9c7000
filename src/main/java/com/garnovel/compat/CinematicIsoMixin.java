/*
 * Wraps Scene's static begin and finish methods so that Dungeon ISO's global enabled flag is
 * switched off when a scene starts and switched back on once a call leaves no scene active. The
 * static resume flag records that this code, not the user, turned the flag off, and restore acts
 * only when it is set. Both wrappers call restore in a finally block, so it runs even when the
 * wrapped call throws.
 */
package com.garnovel.compat;

import com.cleannrooster.dungeons_iso.mod.Mod;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.dyslexic.cinematic.client.Scene;
import dev.dyslexic.cinematic.station.StationKind;

import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/// Suspends Dungeon ISO while a Cinematic scene is active and turns it back on once no scene
/// remains active.
@Mixin(value = Scene.class, remap = false)
public abstract class CinematicIsoMixin {
    @Unique private static final Logger cinematicIso$log = LoggerFactory.getLogger("CinematicIsoCompat");
    /**
     * Set only by begin and cleared by restore before it re-enables the mod, so a user who had
     * Dungeon ISO off never sees it switched on.
     */
    @Unique private static boolean cinematicIso$resume;

    @WrapMethod(method = "begin")
    private static void cinematicIso$begin(class_2338 pos, StationKind kind, Operation<Void> original) {
        // Only a begin with no scene already active suspends; if Dungeon ISO is already disabled,
        // resume stays false and it stays off.
        if (!Scene.active() && Mod.enabled && !cinematicIso$resume) {
            cinematicIso$resume = true;
            Mod.enabled = false;
            cinematicIso$log.info("Suspended Dungeon ISO for cinematic workstation");
        }

        try {
            original.call(pos, kind);
        } finally {
            // If begin returned without leaving a scene active, restore Dungeon ISO right away.
            cinematicIso$restore();
        }
    }

    @WrapMethod(method = "finish")
    private static void cinematicIso$finish(boolean completed, Operation<Void> original) {
        try {
            original.call(completed);
        } finally {
            cinematicIso$restore();
        }
    }

    @Unique
    private static void cinematicIso$restore() {
        // Does nothing while Scene.active() is true, leaving resume set so a later finish can
        // restore.
        if (!cinematicIso$resume || Scene.active()) return;

        cinematicIso$resume = false;
        Mod.enabled = true;

        var client = class_310.method_1551();
        if (client.field_1724 != null && client.field_1687 != null && client.field_1755 == null
            && client.method_1569()) {
            // Re-grab the mouse through Minecraft's mouse handler, then reset the cursor parameters.
            client.field_1729.method_1612();
            class_3675.method_15984(client.method_22683().method_4490(),
                GLFW.GLFW_CURSOR_NORMAL, client.field_1729.method_1603(), client.field_1729.method_1604());
        }
        class_304.method_1437();
        // Reports "game" when no screen is set in field_1755.
        cinematicIso$log.info("Restored Dungeon ISO; screen={}, cursorMode={}",
            client.field_1755 == null ? "game" : client.field_1755.getClass().getSimpleName(),
            GLFW.glfwGetInputMode(client.method_22683().method_4490(), GLFW.GLFW_CURSOR));
    }
}
