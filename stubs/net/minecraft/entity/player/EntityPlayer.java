// Stand-in for Minecraft.
package net.minecraft.entity.player;

import java.util.UUID;
import net.minecraft.entity.EntityLivingBase;

public class EntityPlayer extends EntityLivingBase {
    private final String name;

    /**
     * Takes a bare name, unlike Minecraft, which builds players from a world and game profile.
     */
    public EntityPlayer(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    public UUID func_110124_au() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }
}
