/*
 * Posts a red embed to the Config channel each time a player logs out. The footer is the Config
 * leave template with <Player> filled in, and the icon is built from func_110124_au(). Errors are
 * printed to standard output.
 */
package com.lorronia.di.Events;

import com.lorronia.di.Config;
import com.lorronia.di.DiscordIntegration;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import shaded.jda.api.EmbedBuilder;
import shaded.jda.api.entities.TextChannel;

@Mod.EventBusSubscriber
public class LeftServer {
    /**
     * HIGHEST priority runs this before lower-priority handlers of the same logout event, which
     * may still change the player.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void LeaveServer(PlayerEvent.PlayerLoggedOutEvent event) {
        if (DiscordIntegration.Bot) {
            try {
                EntityPlayer player = event.player;
                EmbedBuilder eb = new EmbedBuilder();
                eb.setColor(Color.RED);
                // Only <Player> is substituted in LEAVE_MESSAGE.
                eb.setFooter(Config.LEAVE_MESSAGE.replace("<Player>", player.func_70005_c_()), "https://cravatar.eu/helmavatar/<Player>/16.png".replace("<Player>", player.func_110124_au().toString()));
                // complete() blocks until the send finishes.
                DiscordIntegration.jda.getChannelById(TextChannel.class, Config.CHANNEL_ID).sendMessageEmbeds(eb.build()).complete();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }
}
