/*
 * Serves canned JSON on a free local port and points the server.url system property at it, which
 * is where RetrofitGenerator reads its base address. The handler keys each request by the two path
 * segments after /pgoweb/rest/, records the exchange and answers from answers. Tests fill answers
 * before starting work and read requests afterwards.
 */
package dalnotro.develop.guid.by.pokefind;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The web service for the tests, on 127.0.0.1: each call ("pokemon/list", "users/positionQueue",
 * ...) answers the JSON set for it, or HTTP 500 when none is; the last request of each is kept.
 */
class TestServer {
    /**
     * Concurrent maps, because the handler runs on the server's thread while the test thread
     * writes answers and reads requests.
     */
    final Map<String, String> answers = new ConcurrentHashMap<>();
    final Map<String, HttpExchange> requests = new ConcurrentHashMap<>();
    private final HttpServer server;

    TestServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pgoweb/rest/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            // For /pgoweb/rest/pokemon/list/53.9/27.56 the split gives "", "pgoweb", "rest",
            // "pokemon", "list", ..., so indexes 3 and 4 make "pokemon/list".
            String call = path[3] + "/" + path[4];
            requests.put(call, exchange);
            String body = answers.get(call);
            byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
            // With no answer set, the reply is {} with status 500, which the tests use to make a
            // call fail.
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    void stop() {
        server.stop(0);
    }

    /**
     * The date in the service's format.
     */
    static String date(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(date);
    }

    static String time(Date date) {
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }

    /**
     * Every spawn sits at 53.9, 27.56. km is written as Java prints the double, so 0.25 stays
     * 0.25.
     */
    static String spawn(int number, String name, double km, Date expired) {
        return "{\"lat\":53.9,\"lng\":27.56,\"pokeuid\":" + number + ",\"name\":\"" + name + "\",\"distance\":" + km
                + ",\"expired\":\"" + date(expired) + "\"}";
    }
}
