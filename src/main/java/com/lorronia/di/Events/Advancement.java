/*
 * Sends an orange Discord embed to the channel set in Config when Forge fires an AdvancementEvent.
 * It does so only while DiscordIntegration.Bot is true. The Config template, filled in with the
 * player and the advancement, becomes the embed footer. The send blocks until it finishes, and any
 * exception is printed rather than left to reach the event bus.
 */
package com.lorronia.di.Events;

import com.lorronia.di.Config;
import com.lorronia.di.DiscordIntegration;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import shaded.jda.api.EmbedBuilder;
import shaded.jda.api.entities.TextChannel;

@Mod.EventBusSubscriber
public class Advancement {
    @SubscribeEvent
    public static void GetAchievement(AdvancementEvent event) {
        // Every handler in these files checks Bot first; when it is false nothing is built or
        // sent.
        if (DiscordIntegration.Bot) {
            try {
                // A player that is not an EntityPlayerMP makes this cast throw, and the catch
                // prints it.
                EntityPlayerMP player = (EntityPlayerMP) event.getEntityPlayer();
                EmbedBuilder eb = new EmbedBuilder();
                eb.setColor(Color.ORANGE);
                // <Player> is replaced before <Achievement>, so a player value containing
                // "<Achievement>" is replaced a second time.
                String message = Config.PLAYER_ACHIEVEMENT_MESSAGE.replace("<Player>", player.func_70005_c_()).replace("<Achievement>", event.getAdvancement().func_192068_c().func_192297_a().func_150254_d());
                // The footer drops the last two characters of the formatted message, so a
                // 12-character result shows 10. A result shorter than two characters throws here
                // and the catch prints it.
                eb.setFooter(message.substring(0, message.length() - 2), "https://cravatar.eu/helmavatar/<Player>/16.png".replace("<Player>", player.func_110124_au().toString()));
                // complete() waits for the send to finish, so the thread that fired the event
                // waits on the network call.
                DiscordIntegration.jda.getChannelById(TextChannel.class, Config.CHANNEL_ID).sendMessageEmbeds(eb.build()).complete();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }
}
