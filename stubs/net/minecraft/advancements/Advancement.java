// Stand-in for Minecraft.
package net.minecraft.advancements;

public record Advancement(DisplayInfo func_192068_c) {
}
