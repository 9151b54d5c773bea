// Stand-in for Forge.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, NORMAL
}
