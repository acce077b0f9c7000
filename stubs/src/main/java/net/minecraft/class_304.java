package net.minecraft;

import java.util.*;

// Stand-in for Minecraft's key binding: compared by its category's order, then its translation key.
public record class_304(String method_1431, String method_1423) {
    public static final Map<String, Integer> CATEGORY_ORDER = new HashMap<>(Map.of("key.categories.misc", 1));

    public int method_1430(class_304 other) {
        int order = CATEGORY_ORDER.get(method_1423).compareTo(CATEGORY_ORDER.get(other.method_1423));
        return order != 0 ? order : method_1431.compareTo(other.method_1431);
    }

    public static void method_1437() {
    }
}
