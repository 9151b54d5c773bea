/*
 * Forge mod entry: at pre-initialisation it loads Config from Forge's suggested file, then logs
 * the bot in with BOT_TOKEN and blocks until it is ready. Bot becomes true only when all of that
 * succeeds, and any exception is just printed.
 */
package com.lorronia.di;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import shaded.jda.api.JDA;
import shaded.jda.api.JDABuilder;

@Mod(modid = "di")
public class DiscordIntegration {
    public static JDA jda;
    public static boolean Bot;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        try {
            Config.load(event.getSuggestedConfigurationFile());
            jda = JDABuilder.createDefault(Config.BOT_TOKEN).build().awaitReady();
            Bot = true;
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
