/*
 * Relays server chat to the Config Discord channel as plain text rather than an embed. It runs
 * while Bot is true and the event has a player. Exceptions are printed to standard output.
 */
package com.lorronia.di.Events;

import com.lorronia.di.Config;
import com.lorronia.di.DiscordIntegration;

import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import shaded.jda.api.entities.TextChannel;

@Mod.EventBusSubscriber
public class MinecraftChat {
    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        if (DiscordIntegration.Bot) {
            try {
                // Chat events without a player are not relayed.
                if (event.getPlayer() != null) {
                    // <Player> is replaced before <Message>, so a username containing "<Message>"
                    // would also be replaced.
                    DiscordIntegration.jda.getChannelById(TextChannel.class, Config.CHANNEL_ID).sendMessage(Config.MINECRAFT_CHAT_MESSAGE.replace("<Player>", event.getUsername()).replace("<Message>", event.getMessage())).complete();
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

}
