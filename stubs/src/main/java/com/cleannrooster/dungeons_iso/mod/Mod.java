package com.cleannrooster.dungeons_iso.mod;

// Stand-in for Dungeon ISO: whether the isometric view is on.
public class Mod {
    public static boolean enabled;
}
