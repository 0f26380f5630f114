/*
 * Stand-in for the weather feed that the launcher's WeatherRequester asks, which can't be reached
 * here: a small HTTP server on 127.0.0.1 answering from a data file of places (places.csv beside
 * this file: id, name, latitude, longitude, temperature in C, condition code and text).
 *   GET /places?lat=LAT&lon=LON   the place nearest to that point, as the feed's place list
 *   GET /forecastrss?w=ID         that place's current conditions, as the feed's yweather elements
 * Run: java stubs/feedstub/WeatherFeedStub.java [port] [data file]
 */
package feedstub;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherFeedStub {
    private final List<String[]> places = new ArrayList<>();
    private final HttpServer server;

    public WeatherFeedStub(String dataFile, int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                places.add(line.split(","));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/places", this::answerPlaces);
        server.createContext("/forecastrss", this::answerConditions);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answerPlaces(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String[] nearest = null;
        try {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            double best = Double.MAX_VALUE;
            for (String[] place : places) {
                double dy = Double.parseDouble(place[2]) - lat;
                double dx = (Double.parseDouble(place[3]) - lon) * Math.cos(Math.toRadians(lat));
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    nearest = place;
                }
            }
        } catch (RuntimeException e) {
            answer(exchange, 400, "lat and lon must be numbers");
            return;
        }
        String list = nearest == null ? "" : "<place yahoo:uri=\"http://where.yahooapis.com/v1/place/" + nearest[0]
                + "\"><woeid>" + nearest[0] + "</woeid><name>" + nearest[1] + "</name></place>";
        answer(exchange, 200, "<places xmlns=\"http://where.yahooapis.com/v1/schema.rng\""
                + " xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\">" + list + "</places>");
    }

    private void answerConditions(HttpExchange exchange) throws IOException {
        String id = query(exchange).get("w");
        for (String[] place : places) {
            if (place[0].equals(id)) {
                // Only w is read, and units are always given as C; the real forecastrss feed took
                // a u parameter, defaulting to Fahrenheit.
                answer(exchange, 200, "<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\">"
                        + "<channel><yweather:location city=\"" + place[1] + "\"/><yweather:units temperature=\"C\"/>"
                        + "<item><yweather:condition text=\"" + place[6] + "\" code=\"" + place[5] + "\" temp=\""
                        + place[4] + "\"/></item></channel></rss>");
                return;
            }
        }
        answer(exchange, 404, "no place " + id);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String data = args.length > 1 ? args[1] : "stubs/feedstub/places.csv";
        WeatherFeedStub stub = new WeatherFeedStub(data, port);
        System.out.println("weather feed stand-in on http://127.0.0.1:" + stub.port());
    }
}
