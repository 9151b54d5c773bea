// Stand-in for Minecraft.
package net.minecraft.advancements;

import net.minecraft.util.text.ITextComponent;

/**
 * Holds only a title, unlike Minecraft's DisplayInfo, which also carries description, icon and
 * frame.
 */
public record DisplayInfo(ITextComponent func_192297_a) {
}
