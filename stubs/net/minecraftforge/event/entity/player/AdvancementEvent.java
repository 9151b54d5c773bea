// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Unlike Forge's AdvancementEvent, which extends PlayerEvent, this record subclasses no event type
 * and only holds the player and advancement.
 */
public record AdvancementEvent(EntityPlayer getEntityPlayer, Advancement getAdvancement) {
}
