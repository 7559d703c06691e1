// Replacement for the movie API the app calls (movies.example and cinema-api.example), which cannot be
// reached here. It serves /api/initial, /api/setting/dataLastUpdate, /api/movie/{id}, /api/location/{id}
// and /pictures/{name} on 127.0.0.1, each answer computed from one data file (stubs/movie-api-data.json:
// cities, theaters, branches, classes, movies and a schedule of shows), in the shapes the app's models parse.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

public final class MovieApiServer {
    // an 8 x 8 grey PNG: the one picture every picture field points at
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mOYhwMwDC0JAE16doHOStijAAAAAElFTkSuQmCC");

    /** The data every answer is computed from; a change to it shows in the next answer. */
    public final JsonObject data;
    private final HttpServer server;

    public MovieApiServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static JsonObject load(String path) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to hand the app as its "apiBaseUrl" preference. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonElement answer = null;
        if (path.length == 3 && path[1].equals("api") && path[2].equals("initial")) {
            answer = initialData(base);
        } else if (path.length == 4 && path[1].equals("api") && path[2].equals("setting") && path[3].equals("dataLastUpdate")) {
            JsonObject value = new JsonObject();
            value.add("value", data.get("last_update"));
            answer = value;
        } else if (path.length == 4 && path[1].equals("api") && path[2].equals("movie") && isNumber(path[3])) {
            answer = movieDetail(Integer.parseInt(path[3]), base);
        } else if (path.length == 4 && path[1].equals("api") && path[2].equals("location") && isNumber(path[3])) {
            answer = locationDetail(Integer.parseInt(path[3]), base);
        } else if (path.length == 3 && path[1].equals("pictures") && isPicture(path[2])) {
            send(exchange, 200, "image/png", PICTURE);
            return;
        }
        if (answer == null) {
            send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean isNumber(String text) {
        return text.matches("[0-9]{1,9}");
    }

    // Whether a movie or a branch of the data gives this picture name
    private boolean isPicture(String name) {
        for (String list : new String[] {"movies", "branches"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                if (name.equals(e.getAsJsonObject().get("picture").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // InitialData: cities with their theaters and branches, movies with playing_at from the shows
    private JsonObject initialData(String base) {
        JsonArray cities = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("cities")) {
            JsonObject city = c.getAsJsonObject();
            JsonArray theaters = new JsonArray();
            for (JsonElement t : data.getAsJsonArray("theaters")) {
                JsonArray branches = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("branches")) {
                    JsonObject branch = b.getAsJsonObject();
                    if (id(branch, "city_id") == id(city, "id") && id(branch, "theater_id") == id(t.getAsJsonObject(), "id")) {
                        JsonObject out = new JsonObject();
                        out.add("id", branch.get("id"));
                        out.add("name", branch.get("name"));
                        out.add("address", branch.get("address"));
                        out.addProperty("picture", picture(branch, base));
                        branches.add(out);
                    }
                }
                if (branches.size() > 0) {
                    JsonObject theater = named(t.getAsJsonObject());
                    theater.add("branches", branches);
                    theaters.add(theater);
                }
            }
            JsonObject out = named(city);
            out.add("theaters", theaters);
            cities.add(out);
        }
        JsonArray movies = new JsonArray();
        for (JsonElement m : data.getAsJsonArray("movies")) {
            JsonObject movie = movie(m.getAsJsonObject(), base);
            movie.add("time_long", m.getAsJsonObject().get("time_long"));
            movie.add("age_rating", m.getAsJsonObject().get("age_rating"));
            movie.add("is_upcoming", m.getAsJsonObject().get("is_upcoming"));
            movie.add("playing_at", playingAt(id(movie, "id"), false));
            movies.add(movie);
        }
        JsonObject initial = new JsonObject();
        initial.add("cities", cities);
        initial.add("movies", movies);
        return initial;
    }

    // MovieDetail: the movie with, per city and theater, each branch's classes and show times
    private JsonObject movieDetail(int movieId, String base) {
        JsonObject source = find("movies", movieId);
        if (source == null) {
            return null;
        }
        JsonObject detail = movie(source, base);
        detail.add("playing_at", playingAt(movieId, true));
        return detail;
    }

    // LocationDetail: the branch with its shows grouped by class, in schedule order
    private JsonObject locationDetail(int branchId, String base) {
        JsonObject branch = find("branches", branchId);
        if (branch == null) {
            return null;
        }
        JsonObject detail = new JsonObject();
        detail.add("id", branch.get("id"));
        detail.add("theater_id", branch.get("theater_id"));
        detail.add("city_id", branch.get("city_id"));
        detail.add("name", branch.get("name"));
        detail.add("theater_name", find("theaters", id(branch, "theater_id")).get("name"));
        detail.add("address", branch.get("address"));
        detail.addProperty("picture", picture(branch, base));
        JsonArray classes = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("classes")) {
            JsonArray movies = new JsonArray();
            for (JsonElement s : shows()) {
                JsonObject show = s.getAsJsonObject();
                if (id(show, "branch_id") == branchId && id(show, "class_id") == id(c.getAsJsonObject(), "id")) {
                    int showId = movies.size() + 1 + 100 * id(show, "class_id");
                    JsonObject movie = new JsonObject();
                    movie.addProperty("id", showId);
                    movie.add("theater_location_type_id", show.get("class_id"));
                    movie.add("date", show.get("date"));
                    movie.add("movie_id", show.get("movie_id"));
                    movie.add("price", show.get("price"));
                    movie.add("screen_type", show.get("screen_type"));
                    JsonArray timing = new JsonArray();
                    for (JsonElement time : show.getAsJsonArray("times")) {
                        JsonObject t = new JsonObject();
                        t.addProperty("id", timing.size() + 1);
                        t.addProperty("theater_location_type_movie_id", showId);
                        t.add("time", time);
                        timing.add(t);
                    }
                    movie.add("timing", timing);
                    movies.add(movie);
                }
            }
            if (movies.size() > 0) {
                JsonObject type = named(c.getAsJsonObject());
                type.addProperty("theater_location_id", branchId);
                type.add("movies", movies);
                classes.add(type);
            }
        }
        detail.add("classes", classes);
        return detail;
    }

    // The fields Movie and MovieDetail share; genres and casts as lists of {"name": …}
    private JsonObject movie(JsonObject source, String base) {
        JsonObject movie = new JsonObject();
        for (String key : new String[] {"id", "title", "trailer", "sinopsis", "time_long"}) {
            movie.add(key, source.get(key));
        }
        movie.addProperty("picture", picture(source, base));
        for (String key : new String[] {"genres", "casts"}) {
            JsonArray names = new JsonArray();
            for (JsonElement name : source.getAsJsonArray(key)) {
                JsonObject named = new JsonObject();
                named.add("name", name);
                names.add(named);
            }
            movie.add(key, names);
        }
        return movie;
    }

    // Where a movie plays, from the shows: per city, per theater, the branches (with their classes when
    // detailed is set, as MovieDetail has them)
    private JsonArray playingAt(int movieId, boolean detailed) {
        JsonArray cities = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("cities")) {
            JsonArray theaters = new JsonArray();
            for (JsonElement t : data.getAsJsonArray("theaters")) {
                JsonArray locations = new JsonArray();
                String date = "";
                for (JsonElement b : data.getAsJsonArray("branches")) {
                    JsonObject branch = b.getAsJsonObject();
                    if (id(branch, "city_id") != id(c.getAsJsonObject(), "id") || id(branch, "theater_id") != id(t.getAsJsonObject(), "id")) {
                        continue;
                    }
                    JsonArray classes = new JsonArray();
                    for (JsonElement s : shows()) {
                        JsonObject show = s.getAsJsonObject();
                        if (id(show, "branch_id") == id(branch, "id") && id(show, "movie_id") == movieId) {
                            date = show.get("date").getAsString();
                            JsonObject type = new JsonObject();
                            type.add("class_id", show.get("class_id"));
                            type.add("price", show.get("price"));
                            type.add("class", find("classes", id(show, "class_id")).get("name"));
                            type.add("screen_type", show.get("screen_type"));
                            JsonArray timings = new JsonArray();
                            for (JsonElement time : show.getAsJsonArray("times")) {
                                JsonObject timing = new JsonObject();
                                timing.add("time", time);
                                timings.add(timing);
                            }
                            type.add("timings", timings);
                            classes.add(type);
                        }
                    }
                    if (classes.size() > 0) {
                        JsonObject location = new JsonObject();
                        location.add("location_id", branch.get("id"));
                        location.add("location", branch.get("name"));
                        if (detailed) {
                            location.add("classes", classes);
                        } else {
                            location.add("id", branch.get("id"));
                            location.add("name", branch.get("name"));
                        }
                        locations.add(location);
                    }
                }
                if (locations.size() > 0) {
                    JsonObject theater = new JsonObject();
                    theater.add("theater_id", t.getAsJsonObject().get("id"));
                    theater.add("theater", t.getAsJsonObject().get("name"));
                    if (detailed) {
                        theater.addProperty("date", date);
                    }
                    theater.add("locations", locations);
                    theaters.add(theater);
                }
            }
            if (theaters.size() > 0) {
                JsonObject city = new JsonObject();
                city.add("city_id", c.getAsJsonObject().get("id"));
                city.add("city", c.getAsJsonObject().get("name"));
                city.add("theaters", theaters);
                cities.add(city);
            }
        }
        return cities;
    }

    private JsonArray shows() {
        return data.getAsJsonArray("shows");
    }

    private JsonObject find(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (id(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject named(JsonObject source) {
        JsonObject out = new JsonObject();
        out.add("id", source.get("id"));
        out.add("name", source.get("name"));
        return out;
    }

    private static int id(JsonObject object, String key) {
        return object.get(key).getAsInt();
    }

    private static String picture(JsonObject source, String base) {
        String name = source.get("picture").getAsString();
        return name.isEmpty() ? "" : base + "/pictures/" + name;
    }

    /** Runs the server alone: MovieApiServer [data file] [port]. */
    public static void main(String[] args) throws IOException {
        MovieApiServer server = new MovieApiServer(load(args.length > 0 ? args[0] : "stubs/movie-api-data.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        server.start();
        System.out.println("movie API replacement on " + server.baseUrl());
    }
}
