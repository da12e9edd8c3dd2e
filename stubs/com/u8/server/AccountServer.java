/*
 * Stand-in for the game's account server, which can't be had here: a small HTTP server on this
 * machine's loopback. A POST with the form fields channelID and extension (the channel login's
 * JSON) gets {"state":1,"sdkUserID":<the channel user named by its token>}, or {"state":0} when
 * there is no token. Tests and the example start it on a free port (0) and point U8_AUTH_URL at it.
 */
package com.u8.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class AccountServer {

    private final HttpServer server;

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/user/getToken";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer = new JSONObject();
        try {
            String token = "";
            for (String field : body.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && pair[0].equals("extension")) {
                    token = new JSONObject(URLDecoder.decode(pair[1], StandardCharsets.UTF_8)).optString("token");
                }
            }
            answer.put("state", token.isEmpty() ? 0 : 1);
            if (!token.isEmpty()) {
                answer.put("sdkUserID", token.split(":")[0]);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
