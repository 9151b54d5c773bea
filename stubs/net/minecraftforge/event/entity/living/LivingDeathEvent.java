// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

/**
 * Carries no damage source, unlike Forge's event, which requires one.
 */
public record LivingDeathEvent(EntityLivingBase getEntityLiving) {
}
