// Stand-in for the app's backend: answers the tags from stubs/tags.json, keeps each contact and
// post it is sent and answers it back. Run from the project's root:
// java -cp target/classes backend.Backend [port]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Backend {
    public volatile String tags;
    public final List<String> saved = new CopyOnWriteArrayList<>();
    final HttpServer server;

    public Backend(int port) throws IOException {
        tags = Files.readString(Paths.get("stubs/tags.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/tags", exchange -> answer(exchange, tags));
        // A contact without a phone is not kept, and the answer holds no contact.
        server.createContext("/contact", exchange -> save(exchange, ".*\"phone\":\"[^\"]+\".*"));
        server.createContext("/post", exchange -> save(exchange, ".*"));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    void save(HttpExchange exchange, String valid) throws IOException {
        String json = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
        boolean kept = json.matches(valid);
        if (kept) {
            saved.add(json);
            System.out.println(exchange.getRequestURI() + " " + json);
        }
        answer(exchange, kept ? json : "null");
    }

    static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8357);
    }
}
