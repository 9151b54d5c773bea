/*
 * Posts a red embed to the Config channel when a player dies. Deaths of other living entities are
 * ignored. The footer is the Config death template with <Player> filled in, and the embed icon is
 * built from func_110124_au() of that player. Failures are printed to standard output.
 */
package com.lorronia.di.Events;

import com.lorronia.di.Config;
import com.lorronia.di.DiscordIntegration;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import shaded.jda.api.EmbedBuilder;
import shaded.jda.api.entities.TextChannel;

@Mod.EventBusSubscriber
public class Died {
    /**
     * SideOnly(Side.SERVER) strips this method on a physical client, so only a dedicated server
     * reports deaths.
     */
    @SubscribeEvent
    @SideOnly(Side.SERVER)
    public static void PlayerDied(LivingDeathEvent event) {
        // Non-player deaths are dropped here as well as every death while Bot is false.
        if ((event.getEntityLiving() instanceof EntityPlayer || event.getEntityLiving() instanceof EntityPlayerMP) && DiscordIntegration.Bot) {
            try {
                // An EntityPlayer that is not an EntityPlayerMP makes this cast throw, and the
                // catch below prints it.
                EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
                EmbedBuilder eb = new EmbedBuilder();
                eb.setColor(Color.RED);
                eb.setFooter(Config.PLAYER_DEAD_MESSAGE.replace("<Player>", player.func_70005_c_()), "https://cravatar.eu/helmavatar/<Player>/16.png".replace("<Player>", player.func_110124_au().toString()));
                // This blocks until the send finishes.
                DiscordIntegration.jda.getChannelById(TextChannel.class, Config.CHANNEL_ID).sendMessageEmbeds(eb.build()).complete();
            } catch (Exception e){
                System.out.println(e);
            }
        }
    }
}
