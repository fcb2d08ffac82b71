/*
 * Stand-in for The Movie Database (TMDB) web API, which these machines cannot reach: a small HTTP
 * server on 127.0.0.1 answering the endpoints TMDBApi calls. Every answer is computed from its own
 * data file, tmdb-data.json: 20 results a page, title search, similar and recommended movies by a
 * shared genre, people with the movies whose cast names them, the genre list; an unknown id gets
 * TMDB's 404 answer.
 */
package tmdb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class TmdbStandIn implements AutoCloseable {

    private static final int PAGE_SIZE = 20;

    private final HttpServer server;
    private final JsonObject data;
    private final LocalDate today;

    public TmdbStandIn() throws IOException {
        this(0);
    }

    /** Serves on the given port of 127.0.0.1, or on a free one for 0. */
    public TmdbStandIn(int port) throws IOException {
        try (Reader reader = new InputStreamReader(TmdbStandIn.class.getResourceAsStream("/tmdb-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        today = LocalDate.parse(data.get("today").getAsString());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app as its Koin property "url". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        // Only page, query and append_to_response are read. api_key and any other parameter are
        // ignored here, so a missing or wrong key still gets an answer, while the TMDB API answers
        // such a request with 401.
        JsonElement body = answer(path, query(exchange.getRequestURI().getRawQuery()));
        int status = 200;
        if (body == null) {
            status = 404;
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("status_code", 34);
            error.addProperty("status_message", "The resource you requested could not be found.");
            body = error;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonElement answer(String[] path, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        String append = query.getOrDefault("append_to_response", "");
        // Any three-part genre path, such as genre/tv/list, gets the same genres from the data
        // file here, whereas TMDB serves separate lists for movies and TV.
        if (path.length == 3 && path[0].equals("genre")) {
            JsonObject genres = new JsonObject();
            genres.add("genres", data.get("genres"));
            return genres;
        }
        if (path.length == 2 && path[0].equals("search")) {
            String title = query.getOrDefault("query", "").toLowerCase();
            return page(movies(m -> m.get("title").getAsString().toLowerCase().contains(title), byNumber("popularity")), page);
        }
        if (path.length == 2 && path[0].equals("person")) {
            JsonObject person = find("people", path[1]);
            return person == null ? null : person(person, append.contains("movie_credits"));
        }
        if (path.length < 2 || !path[0].equals("movie")) {
            return null;
        }
        switch (path[1]) {
            case "popular":
                return page(movies(m -> true, byNumber("popularity")), page);
            case "top_rated":
                return page(movies(m -> true, byNumber("vote_average")), page);
            case "now_playing":
                return page(movies(m -> !released(m).isAfter(today) && released(m).isAfter(today.minusDays(120)), byNumber("popularity")), page);
            case "upcoming":
                return page(movies(m -> released(m).isAfter(today), Comparator.comparing(this::released)), page);
            default:
                JsonObject movie = find("movies", path[1]);
                if (movie == null) {
                    return null;
                }
                if (path.length == 3) {
                    String kind = path[2];
                    Comparator<JsonObject> order = kind.equals("similar") ? byNumber("popularity") : byNumber("vote_average");
                    return page(movies(m -> m != movie && sharesGenre(m, movie), order), page);
                }
                return details(movie, append);
        }
    }

    private List<JsonObject> movies(Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> movies = new ArrayList<>();
        for (JsonElement movie : data.getAsJsonArray("movies")) {
            if (filter.test(movie.getAsJsonObject())) {
                movies.add(movie.getAsJsonObject());
            }
        }
        movies.sort(order);
        return movies;
    }

    private JsonObject page(List<JsonObject> movies, int page) {
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(movies.size(), page * PAGE_SIZE); i++) {
            results.add(summary(movies.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.add("results", results);
        answer.addProperty("total_pages", (movies.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.addProperty("total_results", movies.size());
        return answer;
    }

    private JsonObject summary(JsonObject movie) {
        JsonObject summary = new JsonObject();
        for (String field : new String[]{"id", "title", "overview", "poster_path", "backdrop_path", "release_date",
                "genre_ids", "vote_average", "vote_count", "popularity"}) {
            summary.add(field, movie.get(field));
        }
        return summary;
    }

    private JsonObject details(JsonObject movie, String append) {
        JsonObject details = summary(movie);
        details.remove("genre_ids");
        for (String field : new String[]{"runtime", "budget", "revenue", "status"}) {
            details.add(field, movie.get(field));
        }
        JsonArray genres = new JsonArray();
        for (JsonElement genre : data.getAsJsonArray("genres")) {
            if (movie.getAsJsonArray("genre_ids").contains(genre.getAsJsonObject().get("id"))) {
                genres.add(genre);
            }
        }
        details.add("genres", genres);
        if (append.contains("credits")) {
            JsonArray cast = new JsonArray();
            for (JsonElement role : movie.getAsJsonArray("cast")) {
                JsonObject person = find("people", role.getAsJsonArray().get(0).getAsString());
                JsonObject member = new JsonObject();
                member.add("id", person.get("id"));
                member.add("name", person.get("name"));
                member.add("profile_path", person.get("profile_path"));
                member.add("character", role.getAsJsonArray().get(1));
                member.addProperty("order", cast.size());
                cast.add(member);
            }
            JsonObject credits = new JsonObject();
            credits.add("cast", cast);
            // Crew in a movie's credits is always an empty array here, whereas TMDB lists the
            // film's crew.
            credits.add("crew", new JsonArray());
            details.add("credits", credits);
        }
        if (append.contains("videos")) {
            JsonObject videos = new JsonObject();
            videos.add("results", movie.get("videos"));
            details.add("videos", videos);
        }
        return details;
    }

    private JsonObject person(JsonObject person, boolean withCredits) {
        JsonObject answer = person.deepCopy();
        if (withCredits) {
            JsonArray cast = new JsonArray();
            JsonArray crew = new JsonArray();
            for (JsonObject movie : movies(m -> true, byNumber("popularity"))) {
                for (JsonElement role : movie.getAsJsonArray("cast")) {
                    if (role.getAsJsonArray().get(0).equals(person.get("id"))) {
                        JsonObject credit = summary(movie);
                        credit.add("character", role.getAsJsonArray().get(1));
                        cast.add(credit);
                    }
                }
                // Crew entries are [person id, department, job].
                for (JsonElement job : movie.has("crew") ? movie.getAsJsonArray("crew") : new JsonArray()) {
                    if (job.getAsJsonArray().get(0).equals(person.get("id"))) {
                        JsonObject credit = summary(movie);
                        credit.add("department", job.getAsJsonArray().get(1));
                        credit.add("job", job.getAsJsonArray().get(2));
                        crew.add(credit);
                    }
                }
            }
            JsonObject credits = new JsonObject();
            credits.add("cast", cast);
            credits.add("crew", crew);
            answer.add("movie_credits", credits);
        }
        return answer;
    }

    private JsonObject find(String list, String id) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean sharesGenre(JsonObject movie, JsonObject other) {
        for (JsonElement genre : movie.getAsJsonArray("genre_ids")) {
            if (other.getAsJsonArray("genre_ids").contains(genre)) {
                return true;
            }
        }
        return false;
    }

    private LocalDate released(JsonObject movie) {
        return LocalDate.parse(movie.get("release_date").getAsString());
    }

    private static Comparator<JsonObject> byNumber(String field) {
        return Comparator.comparing((JsonObject m) -> m.get(field).getAsDouble()).reversed();
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }
}
