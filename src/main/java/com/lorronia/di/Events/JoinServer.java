/*
 * Posts a green embed to the Config channel each time a player logs in. The footer is the Config
 * join template with <Player> filled in, and the icon is built from func_110124_au(). Errors are
 * printed to standard output instead of being passed on.
 */
package com.lorronia.di.Events;

import com.lorronia.di.Config;
import com.lorronia.di.DiscordIntegration;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import shaded.jda.api.EmbedBuilder;
import shaded.jda.api.entities.TextChannel;

@Mod.EventBusSubscriber
public class JoinServer {
    @SubscribeEvent
    public static void JoinServer(PlayerEvent.PlayerLoggedInEvent event) {
        if (DiscordIntegration.Bot) {
            try {
                EntityPlayer player = event.player;
                EmbedBuilder eb = new EmbedBuilder();
                eb.setColor(Color.GREEN);
                // Only the <Player> placeholder is replaced; any other placeholder in JOIN_MESSAGE
                // stays as written.
                eb.setFooter(Config.JOIN_MESSAGE.replace("<Player>", player.func_70005_c_()), "https://cravatar.eu/helmavatar/<Player>/16.png".replace("<Player>", player.func_110124_au().toString()));
                // complete() holds the login event's thread until the send finishes.
                DiscordIntegration.jda.getChannelById(TextChannel.class, Config.CHANNEL_ID).sendMessageEmbeds(eb.build()).complete();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }
}
