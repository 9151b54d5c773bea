// Stand-in for the Forge server: it hands the mod an event for each line read, as "join Steve".
package com.lorronia.di;

import static org.junit.Assert.*;

import com.lorronia.di.Events.*;
import discord.Discord;
import java.io.File;
import java.nio.file.*;
import java.util.Scanner;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import org.junit.*;

public class HostTest {
    /**
     * The leading space matches the space Discord.receive puts between footer text and icon, so
     * expected lines read colour, text, icon.
     */
    static final String ICON = " https://cravatar.eu/helmavatar/5627dd98-e6be-3c21-b8a8-e92344183641/16.png";

    /**
     * Manual run: args are the settings file, then the token and channel ID the fake server
     * accepts. Each input line splits into at most three words, so "chat Steve hello there" posts
     * "hello there".
     */
    public static void main(String[] args) throws Exception {
        new Discord(args[1], args[2]);
        new DiscordIntegration().preInit(new FMLPreInitializationEvent(new File(args[0])));
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            post(input.nextLine().split(" ", 3));
        }
        System.exit(0);
    }

    /**
     * Sends one event straight to the mod's handler and returns the first line Discord.messages
     * gained during the call, or null if it gained none. An unknown first word posts nothing.
     */
    static String post(String... words) {
        int count = Discord.messages.size();
        // Every kind needs a name in words[1]; only advancement and chat read words[2].
        var player = new EntityPlayerMP(words[1]);
        switch (words[0]) {
            case "join" -> JoinServer.JoinServer(new PlayerEvent.PlayerLoggedInEvent(player));
            case "leave" -> LeftServer.LeaveServer(new PlayerEvent.PlayerLoggedOutEvent(player));
            case "death" -> Died.PlayerDied(new LivingDeathEvent(player));
            // The title ends in the section-sign reset code, which the advancement test expects to
            // be absent from the message.
            case "advancement" -> Advancement.GetAchievement(new AdvancementEvent(player, new net.minecraft.advancements.Advancement(new DisplayInfo(() -> words[2] + "\u00a7r"))));
            case "chat" -> MinecraftChat.onChat(new ServerChatEvent(player, words[2]));
        }
        return count < Discord.messages.size() ? Discord.messages.get(count) : null;
    }

    /**
     * Bot is cleared first because preInit only ever sets it to true. Config fields are static, so
     * keys the text omits keep their earlier values: start("BOT_TOKEN=token") keeps CHANNEL_ID 42.
     */
    static boolean start(String settings) throws Exception {
        DiscordIntegration.Bot = false;
        new DiscordIntegration().preInit(new FMLPreInitializationEvent(Files.writeString(Path.of("target/di.cfg"), settings).toFile()));
        return DiscordIntegration.Bot;
    }

    /**
     * Starts the fake server for token "token" and channel 42 once, then logs the mod in; all
     * tests share that bot.
     */
    @BeforeClass
    public static void discord() throws Exception {
        new Discord("token", "42");
        start("BOT_TOKEN=token\nCHANNEL_ID=42");
    }

    @Test
    public void startLogsInWithTheRightTokenOnly() throws Exception {
        // With Bot false, a join must send nothing. The last start logs in again for the tests
        // that follow.
        assertFalse(start("BOT_TOKEN="));
        assertNull(post("join", "Steve"));
        assertTrue(start("BOT_TOKEN=token"));
    }

    @Test
    public void join() {
        assertEquals("00ff00 Steve joined the server" + ICON, post("join", "Steve"));
    }

    @Test
    public void leave() {
        assertEquals("ff0000 Steve left the server" + ICON, post("leave", "Steve"));
    }

    @Test
    public void death() {
        assertEquals("ff0000 Steve died" + ICON, post("death", "Steve"));
    }

    @Test
    public void advancement() {
        assertEquals("ffc800 Steve has made the advancement Stone Age" + ICON, post("advancement", "Steve", "Stone Age"));
    }

    @Test
    public void chat() {
        // Chat arrives as plain content without an embed, so it has no colour or icon.
        assertEquals("Steve: hello there", post("chat", "Steve", "hello there"));
    }

    @Test
    public void deathOfNoPlayerChatWithoutPlayerAndUnknownChannelSendNothing() {
        int count = Discord.messages.size();
        // A dying non-player, a chat with no player, and a channel ID absent from the fake guild
        // must each send nothing.
        Died.PlayerDied(new LivingDeathEvent(new EntityLivingBase()));
        MinecraftChat.onChat(new ServerChatEvent(null, "hello"));
        Config.CHANNEL_ID = "7";
        post("join", "Steve");
        // Restores channel 42 so later tests post again.
        Config.CHANNEL_ID = "42";
        assertEquals(count, Discord.messages.size());
    }

    @Test
    public void missingSettingsFileIsWrittenWithDefaults() throws Exception {
        File file = new File("target/missing.cfg");
        // Deleting first forces load's missing-file branch; the result is ignored because the file
        // may not exist.
        file.delete();
        Config.load(file);
        assertTrue(Files.readString(file.toPath()).contains("JOIN_MESSAGE=<Player> joined the server"));
    }
}
