/*
 * Holds the mod's settings as public static String fields with defaults. load reads a properties
 * file if one exists and gives each public field the file's value for its name, or else keeps the
 * field's current value. It writes every value back only when the file did not exist, so an
 * existing file never gains missing keys.
 */
package com.lorronia.di;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Properties;

public class Config {
    public static String BOT_TOKEN = "";
    public static String CHANNEL_ID = "";
    public static String JOIN_MESSAGE = "<Player> joined the server";
    public static String LEAVE_MESSAGE = "<Player> left the server";
    public static String PLAYER_DEAD_MESSAGE = "<Player> died";
    public static String PLAYER_ACHIEVEMENT_MESSAGE = "<Player> has made the advancement <Achievement>";
    public static String MINECRAFT_CHAT_MESSAGE = "<Player>: <Message>";

    static void load(File file) throws Exception {
        Properties settings = new Properties();
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                settings.load(reader);
            }
        }
        for (Field field : Config.class.getFields()) {
            // A key in the file wins over the field. Example: a file holding only BOT_TOKEN=abc
            // sets BOT_TOKEN to abc and leaves every other field as it was.
            settings.putIfAbsent(field.getName(), field.get(null));
            field.set(null, settings.get(field.getName()));
        }
        if (!file.exists()) {
            try (FileWriter writer = new FileWriter(file)) {
                settings.store(writer, null);
            }
        }
    }
}
