// Stand-in for UMeng's push REST server on 127.0.0.1, made this JVM's HTTP proxy: it checks a send's
// sign and keys and keeps the bodies it took; it sends no notification.
package com.umeng.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

public class PushServer {
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    private final String appMasterSecret;
    private final HttpServer server;

    public PushServer(String appMasterSecret) throws IOException {
        this.appMasterSecret = appMasterSecret;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/send", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer = "{\"ret\":\"FAIL\",\"data\":{\"error_code\":\"2027\",\"error_msg\":\"bad sign or missing key\"}}";
        try {
            byte[] sign = MessageDigest.getInstance("MD5").digest(("POST" + "http://msg.umeng.com/api/send" + body + appMasterSecret).getBytes(StandardCharsets.UTF_8));
            if (String.format("sign=%032x", new BigInteger(1, sign)).equals(exchange.getRequestURI().getRawQuery())
                    && Stream.of("appkey", "timestamp", "type", "device_tokens").allMatch(key -> body.contains("\"" + key + "\":"))) {
                bodies.add(body);
                // Message ids here are just "u" plus a running count of accepted bodies, not ids
                // issued by UMeng.
                answer = "{\"ret\":\"SUCCESS\",\"data\":{\"msg_id\":\"u" + bodies.size() + "\"}}";
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(200, answer.length());
        exchange.getResponseBody().write(answer.getBytes(StandardCharsets.UTF_8));
        exchange.close();
    }
}
