// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.entity.player.EntityPlayerMP;

public record ServerChatEvent(EntityPlayerMP getPlayer, String getMessage) {
    public String getUsername() {
        // A null player fails only here; Forge's constructor reads the name at once.
        return getPlayer.func_70005_c_();
    }
}
