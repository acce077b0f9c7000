package net.fabricmc.fabric.impl.client.keybinding;

import net.minecraft.class_304;

// Stand-in for Fabric API's key binding registry: a new category goes after the known ones.
public class KeyBindingRegistryImpl {
    public static boolean addCategory(String category) {
        return class_304.CATEGORY_ORDER.putIfAbsent(category, class_304.CATEGORY_ORDER.size() + 1) == null;
    }
}
