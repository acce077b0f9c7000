/*
 * Before method_1430 of class_304 runs, this mixin passes the method_1423 value of both the
 * receiver and the argument to Fabric's key binding registry, and logs a warning for each one the
 * registry newly adds.
 */
package com.garnovel.compat;

import net.fabricmc.fabric.impl.client.keybinding.KeyBindingRegistryImpl;
import net.minecraft.class_304;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_304.class, remap = false)
public abstract class KeyCategoryMixin {

    @Unique
    private static final Logger garnovel$log =
            LoggerFactory.getLogger("GarnovelKeyCategoryFix");

    // Registers the categories of both key bindings before the original method runs.
    @Inject(method = "method_1430", at = @At("HEAD"))
    private void garnovel$registerMissingCategories(class_304 other, CallbackInfoReturnable<Integer> cir) {
        // The cast through Object is needed because the mixin class is not a subtype of class_304
        // at compile time.
        garnovel$registerCategory((class_304) (Object) this);
        garnovel$registerCategory(other);
    }

    @Unique
    private static void garnovel$registerCategory(class_304 binding) {
        // The warning fires only when addCategory reports a newly added category, so categories
        // that are already known stay silent.
        if (KeyBindingRegistryImpl.addCategory(binding.method_1423())) {
            garnovel$log.warn("Registered missing key category '{}' for '{}'",
                    binding.method_1423(),
                    binding.method_1431());
        }
    }
}
