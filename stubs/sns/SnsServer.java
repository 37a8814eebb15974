package sns;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's SNS server: likes and deletes kept in memory, a line printed per request.
 */
public class SnsServer {
    private final Map<String, Integer> likes = new HashMap<>();
    private final Set<String> deleted = new HashSet<>();
    private final HttpServer server;

    public SnsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/sns", exchange -> {
            Map<?, ?> request = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), "UTF-8"), Map.class);
            boolean success = handle((String) request.get("action"), (String) request.get("feed_id"));
            System.out.println("sns " + request + " -> " + success);
            byte[] answer = ("{\"success\":" + success + "}").getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    private synchronized boolean handle(String action, String feedId) {
        int count = likes.getOrDefault(feedId, 0);
        int change = action.equals("sns_add_like_post_type") ? 1 : action.equals("sns_delete_like_post_type") && count > 0 ? -1 : 0;
        if (deleted.contains(feedId) || action.equals("delete")) {
            return deleted.add(feedId);
        }
        likes.put(feedId, count + change);
        return change != 0;
    }

    public synchronized int likes(String feedId) {
        return likes.getOrDefault(feedId, 0);
    }

    public void stop() {
        server.stop(0);
    }
}
