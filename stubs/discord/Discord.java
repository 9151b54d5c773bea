// Stand-in for Discord's server, with one bot token and text channel: it prints and keeps what it receives.
package discord;

import io.vertx.core.*;
import io.vertx.core.http.*;
import io.vertx.core.net.*;
import java.util.*;
import net.dv8tion.jda.api.utils.data.*;

public class Discord {
    public static final List<String> messages = new Vector<>();
    private static final String USER = "{\"id\":2,\"username\":\"bot\",\"discriminator\":\"0000\"}";
    private static final String READY = """
            {"op":0,"s":1,"t":"READY","d":{"session_id":"1","user":%s,"guilds":[{"id":1}],"private_channels":[]}}""";
    private static final String GUILD = """
            {"op":0,"s":2,"t":"GUILD_CREATE","d":{"id":1,"member_count":1,"afk_timeout":300,"roles":[{"id":1,"name":"@everyone",
            "color":0,"position":0,"permissions":"19456"}],"channels":[{"id":%s,"type":0,"name":"minecraft","position":0,
            "permission_overwrites":[]}],"members":[{"user":%s,"roles":[]}],"threads":[],"emojis":[],"stickers":[],"voice_states":[]}}""";

    public Discord(String token, String channel) {
        JksOptions keys = new JksOptions().setPath(System.getProperty("javax.net.ssl.trustStore")).setPassword("discord");
        Vertx.vertx().createHttpServer(new HttpServerOptions().setSsl(true).setKeyCertOptions(keys)).webSocketHandler(socket -> {
            socket.writeTextMessage("{\"op\":10,\"d\":{\"heartbeat_interval\":45000}}");
            socket.textMessageHandler(text -> {
                int op = DataObject.fromJson(text).getInt("op");
                if (op == 1) {
                    socket.writeTextMessage("{\"op\":11}");
                }
                // Answers identify without checking the token, unlike Discord's gateway, which
                // closes the connection on a bad one.
                if (op == 2) {
                    socket.writeTextMessage(READY.formatted(USER));
                    socket.writeTextMessage(GUILD.formatted(channel, USER));
                }
            });
        }).requestHandler(request -> request.bodyHandler(body -> {
            // Treats every authorised request not ending in @me as a message to the channel,
            // whatever its path, unlike Discord, which routes by channel ID.
            String answer = !("Bot " + token).equals(request.getHeader("Authorization")) ? ""
                    : request.path().endsWith("@me") ? USER : receive(DataObject.fromJson(body.getBytes()));
            request.response().setStatusCode(answer.isEmpty() ? 401 : 200).end(answer);
        })).listen(443, "127.0.0.1").await();
    }

    private static String receive(DataObject message) {
        String line = message.getString("content");
        DataArray embeds = message.getArray("embeds");
        for (int i = 0; i < embeds.length(); i++) {
            DataObject embed = embeds.getObject(i).put("type", "rich"), footer = embed.getObject("footer");
            line += String.format("%06x %s %s", embed.getInt("color"), footer.getString("text"), footer.getString("icon_url"));
        }
        System.out.println(line);
        messages.add(line);
        return message.put("id", messages.size()).put("type", 0).put("author", DataObject.fromJson(USER))
                .put("mentions", DataArray.empty()).put("mention_roles", DataArray.empty()).toString();
    }
}
