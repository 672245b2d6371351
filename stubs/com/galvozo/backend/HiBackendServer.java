// Stand-in for the app's backend, which can't be had here: answers HiManager's update with the regions in regions.json.
package com.galvozo.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HiBackendServer {

    public record Update(int type, String event) {
    }

    private static final String REGIONS_FILE = "stubs/com/galvozo/backend/regions.json";
    private static final Pattern TYPE = Pattern.compile("\"type\"\\s*:\\s*(-?\\d+)");
    private static final Pattern EVENT = Pattern.compile("\"event\"\\s*:\\s*\"([^\"]*)\"");

    private final List<Update> mUpdates = new ArrayList<>();
    private HttpServer mServer;

    public void start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/update", this::handleUpdate);
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    public synchronized List<Update> getUpdates() {
        return new ArrayList<>(mUpdates);
    }

    public synchronized void clear() {
        mUpdates.clear();
    }

    private void handleUpdate(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher type = TYPE.matcher(body);
        Matcher event = EVENT.matcher(body);
        if (!"POST".equals(exchange.getRequestMethod()) || !type.find() || !event.find()) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        synchronized (this) {
            mUpdates.add(new Update(Integer.parseInt(type.group(1)), event.group(1)));
        }
        byte[] answer = Files.readAllBytes(Paths.get(REGIONS_FILE));
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18630;
        new HiBackendServer().start(port);
        System.out.println("Backend stand-in on http://localhost:" + port + "/ (POST /update)");
    }
}
