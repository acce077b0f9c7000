package net.minecraft;

// Stand-in for Minecraft's block position: only the type is used.
public class class_2338 {
}
