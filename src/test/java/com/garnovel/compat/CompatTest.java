/*
 * Checks two compat behaviours: the isometric flag stays off until nested scenes all finish, and
 * key bindings compare even when their categories were never registered.
 */
package com.garnovel.compat;

import static org.junit.Assert.*;

import com.cleannrooster.dungeons_iso.mod.Mod;
import dev.dyslexic.cinematic.client.Scene;
import net.minecraft.class_304;
import org.junit.Test;

public class CompatTest {
    @Test
    public void nestedScenesKeepIsoOffUntilTheLastFinishes() {
        Mod.enabled = true;
        Scene.begin(null, null);
        Scene.begin(null, null);
        // The scene count drops from two to one here, so the flag must still be off.
        Scene.finish(true);
        assertFalse(Mod.enabled);
        Scene.finish(true);
        assertTrue(Mod.enabled);
    }

    @Test
    public void bindingsOfUnregisteredCategoriesCompare() {
        assertTrue(new class_304("key.a", "test.a").method_1430(new class_304("key.b", "test.b")) < 0);
    }
}
