// Stand-in for Forge.
package net.minecraftforge.fml.common.event;

import java.io.File;

/**
 * Returns the file it is given; Forge derives it from the config folder and mod id.
 */
public record FMLPreInitializationEvent(File getSuggestedConfigurationFile) {
}
