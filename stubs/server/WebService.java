/*
 * Stand-in for the app's web service under /pgoweb/rest/, which sends bots to scan for spawns and
 * can't be had here. It serves the four GET calls of service/PokemonService from a file of
 * spawns, with the JDK alone:
 *
 *   java stubs/server/WebService.java PORT SPAWNS_FILE
 *
 * SPAWNS_FILE has one spawn a line: number name lat lng minutes-to-live (from the server's start).
 * The userGUID header names the caller; every caller joins the queue once, in the order they come.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TimeZone;

public class WebService {

    /** A spawn from the file, or a user: where, and when it expires or last reported. */
    record Point(int number, String name, double lat, double lng, long time) {
    }

    private static final String PREFIX = "/pgoweb/rest/";
    private static final List<Point> spawns = new ArrayList<>();
    private static final List<String> queue = new ArrayList<>();
    private static final Map<String, Point> users = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        long start = System.currentTimeMillis();
        for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 5) {
                spawns.add(new Point(Integer.parseInt(f[0]), f[1], Double.parseDouble(f[2]),
                        Double.parseDouble(f[3]), start + Long.parseLong(f[4]) * 60_000));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext(PREFIX, WebService::handle);
        server.start();
        System.out.println("Web service stand-in on port " + server.getAddress().getPort() + ", " + spawns.size() + " spawns");
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String guid = exchange.getRequestHeaders().getFirst("userGUID");
        String[] path = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
        String call = path.length >= 2 ? path[0] + "/" + path[1] : "";
        String body;
        int status = 200;
        try {
            if (guid != null && !queue.contains(guid)) {
                queue.add(guid);
            }
            switch (call) {
                case "pokemon/list":
                case "user/getNear": {
                    double lat = Double.parseDouble(path[2]);
                    double lon = Double.parseDouble(path[3]);
                    if (guid != null) {
                        users.put(guid, new Point(0, guid, lat, lon, System.currentTimeMillis()));
                    }
                    StringJoiner list = new StringJoiner(",", "[", "]");
                    if (call.equals("pokemon/list")) {
                        for (Point s : spawns) {
                            list.add("{\"lat\":" + s.lat + ",\"lng\":" + s.lng + ",\"pokeuid\":" + s.number
                                    + ",\"name\":" + quote(s.name) + ",\"distance\":" + distance(lat, lon, s)
                                    + ",\"expired\":" + quote(date(s.time)) + "}");
                        }
                    } else {
                        for (Point u : users.values()) {
                            list.add("{\"guid\":" + quote(u.name) + ",\"lat\":" + u.lat + ",\"lng\":" + u.lng
                                    + ",\"updated\":" + quote(date(u.time)) + ",\"distance\":" + distance(lat, lon, u) + "}");
                        }
                    }
                    body = list.toString();
                    break;
                }
                case "users/positionQueue":
                    body = "{\"isLoading\":true,\"total\":" + queue.size() + ",\"position\":" + (queue.indexOf(guid) + 1) + "}";
                    break;
                case "user/loadProgress":
                    body = "{\"userGUID\":" + quote(guid) + ",\"isLoading\":" + (!queue.isEmpty() && queue.get(0).equals(guid))
                            + ",\"steps\":\"" + spawns.size() + "\",\"curStep\":\"" + spawns.size() + "\"}";
                    break;
                default:
                    status = 404;
                    body = "{}";
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Great-circle distance in km (haversine). */
    private static double distance(double lat, double lon, Point p) {
        double dLat = Math.toRadians(p.lat - lat);
        double dLon = Math.toRadians(p.lng - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static String date(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    private static String quote(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
