// Stands in for the app's own server (app.callback.ApiService's relative paths) and for Instagram's
// web endpoints (requests that ApiClient redirects here with X-Original-Host), from data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Keeps the data in memory and changes it by the rules of both servers: sign-in and sessions,
 * likes, paging by cursor, accounts with coins, orders that other accounts like, referrals.
 * Start: {@code java stubserver.LikesServer [port] [data.json]}, then run the app with
 * {@code -Dlikes.server=http://127.0.0.1:<port>/}.
 */
public class LikesServer {
    /**
     * Runs as a local HTTP server that answers both the app's own backend calls and
     * Instagram-style web calls, from one in-memory copy of data.json. handle() reads query and
     * body fields into one map, then routes by the X-Original-Host header: with it, instagram()
     * answers using the session cookie's user, and without it app() answers. Both sides share the
     * same posts, so a like made through /web/likes/ is what /like_post later checks before it
     * pays coins. The data and the sessions are changed only inside one lock held by handle(), and
     * nothing is written back to the file.
     */
    static final String DEFAULT_DATA = "stubs/stubserver/data.json";

    /**
     * Gson fills these classes by field name from data.json through their no-arg constructors, so
     * a list missing from the file keeps its initializer. The top-level lists have no initializer,
     * so the file must provide them.
     */
    static class Data {
        Map<String, Integer> rules;
        JsonObject settings;
        List<User> users;
        List<Post> posts;
        List<Account> accounts;
        List<Order> orders;
    }

    static class User {
        String id, username, password, full_name, pic;
        boolean is_private;
        List<String> followers = new ArrayList<>(), following = new ArrayList<>();
    }

    static class Post {
        String id, shortcode, owner, image;
        long taken_at;
        boolean is_video;
        List<String> likes = new ArrayList<>(), tagged = new ArrayList<>(), children = new ArrayList<>();
    }

    /**
     * Coins are an int on the account; an account is created by /register for a known user id and
     * is found again by user_id.
     */
    static class Account {
        /**
         * Strings such as is_referred go out as they are stored: "0" until a referral code is
         * applied, then "1".
         */
        String user_id, username, fullname, ftoken, referral_code, is_referred = "0";
        int total_coins;
        /** Posts this account liked (reported) or skipped: never offered to it again. */
        LinkedHashSet<String> done = new LinkedHashSet<>();
    }

    /**
     * received counts credited likes; an order stays open while received is below needed.
     * custom_user_id is the post's owner, and image_url may hold an "img:" name that url() turns
     * into a link.
     */
    static class Order {
        int id, needed, received;
        String user_id, custom_user_id, post_id, short_code, image_url;
        long created;
    }

    /** One reply: status, JSON body and Set-Cookie values. */
    static class Reply {
        final int code;
        final Object body;
        final List<String> cookies = new ArrayList<>();

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private final Gson gson = new Gson();
    private final Data data;
    /**
     * Maps a session id to a user id; it fills only on a successful login and is lost when the
     * process ends.
     */
    private final Map<String, String> sessions = new HashMap<>();
    /**
     * Seconds since the epoch at start; it stands in as the follower timestamp and the default
     * offer window.
     */
    private final long startedAt = System.currentTimeMillis() / 1000;
    private HttpServer http;

    LikesServer(Data data) {
        this.data = data;
    }

    public static LikesServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    public static LikesServer start(int port, String dataPath) throws IOException {
        Data data;
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(dataPath)), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        }
        LikesServer server = new LikesServer(data);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // The port comes from the first argument or defaults to 8080, and the data file from the
        // second argument.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LikesServer server = start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("LikesServer on " + server.baseUrl() + " (run the app with -Dlikes.server=" + server.baseUrl() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // "/img/abc.png" cuts 5 characters in front and 4 at the end, leaving "abc". Images
            // are answered before any form or body parsing and without the lock.
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
                return;
            }
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            // Body fields are added after the query, so a key in both keeps the body's value.
            params.putAll(body(ex));
            Reply reply;
            // The lock makes each request's reads and changes of data and sessions run one at a
            // time, so a like count or coin total cannot be updated by two requests at once.
            synchronized (this) {
                reply = ex.getRequestHeaders().getFirst("X-Original-Host") != null
                        ? instagram(ex.getRequestMethod(), path, params, viewer(ex))
                        : app(path, params);
            }
            for (String c : reply.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
            send(ex, reply.code, "application/json; charset=utf-8", gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{\"status\":\"fail\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The exact byte count goes in Content-Length, and close() ends the exchange.
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The form fields of an urlencoded, multipart or JSON body. */
    private Map<String, String> body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> fields = new HashMap<>();
        if (type.startsWith("multipart/")) {
            // Takes the boundary parameter, quoted or not, and adds the leading "--" that
            // separates the parts.
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            Pattern name = Pattern.compile("name=\"([^\"]*)\"");
            for (String part : text.split(Pattern.quote(boundary))) {
                // Headers end at the first blank line. A part without one, such as the preamble or
                // the closing "--" remainder, is matched against "" and skipped.
                int split = part.indexOf("\r\n\r\n");
                Matcher m = name.matcher(split < 0 ? "" : part.substring(0, split));
                if (m.find()) {
                    String value = part.substring(split + 4);
                    // The CRLF before the next boundary belongs to the delimiter, so it is removed
                    // from the value.
                    fields.put(m.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
                }
            }
        } else if (type.contains("json") && !text.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : gson.fromJson(text, JsonObject.class).entrySet()) {
                // Only top-level primitives become fields; nested objects and arrays are dropped.
                if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            fields.putAll(parseForm(text));
        }
        return fields;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw == null || raw.isEmpty()) return fields;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no "=" or an empty name is skipped. Keys and values are URL-decoded,
            // with "+" read as a space.
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The Instagram user of the request's sessionid cookie, or null. */
    private String viewer(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) return null;
        for (String c : cookie.split(";")) {
            c = c.trim();
            // The text after the 10 characters of "sessionid=" is the session id. An unknown id
            // gives null, just as a missing cookie does.
            if (c.startsWith("sessionid=")) return sessions.get(c.substring(10));
        }
        return null;
    }

    /** A small solid square, its colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The lower 16 bits of the name's hash, divided by 65536, give a hue in [0, 1); saturation
        // and brightness are fixed, so the same name always draws the same colour.
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private String img(String name) {
        // Links point back at this server's own /img/ route, using the port actually bound.
        return baseUrl() + "img/" + name + ".png";
    }

    /**
     * Takes keys and values in turn; a key must be a String and the count must be even. The
     * LinkedHashMap keeps the order given, so the JSON fields come out in that order.
     */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    // ---------------------------------------------------------------- Instagram

    private Reply instagram(String method, String path, Map<String, String> p, String viewer) {
        // Login is the only route that works without a session; every other route answers 403
        // until a sessionid cookie maps to a user.
        if (path.equals("/accounts/login/ajax/")) return login(p.get("username"), p.get("password"));
        if (viewer == null) return new Reply(403, m("message", "login_required", "status", "fail"));
        // split drops trailing empty strings, so "/p/abc/" gives [p, abc], "/web/likes/42/like/"
        // gives four segments, "/api/v1/users/7/info/" gives five, and "/name/" gives one.
        String[] seg = path.substring(1).split("/");
        if (path.equals("/accounts/activity/")) return activity(viewer);
        if (path.equals("/graphql/query/")) return graphql(p, viewer);
        if (seg.length == 2 && seg[0].equals("p")) {
            Post post = postBy(x -> x.shortcode.equals(seg[1]));
            if (post == null) return notFound();
            return new Reply(200, m("graphql", m("shortcode_media", media(post, viewer))));
        }
        if (seg.length == 4 && seg[0].equals("web") && seg[1].equals("likes") && method.equals("POST")) {
            Post post = postBy(x -> x.id.equals(seg[2]));
            if (post == null) return notFound();
            if (!canSee(viewer, user(post.owner))) return new Reply(400, m("status", "fail", "message", "Private post"));
            // Liking again adds nothing, so each viewer counts once per post.
            if (!post.likes.contains(viewer)) post.likes.add(viewer);
            return new Reply(200, m("status", "ok"));
        }
        if (seg.length == 5 && path.startsWith("/api/v1/users/") && seg[4].equals("info")) {
            User u = user(seg[3]);
            if (u == null) return notFound();
            return new Reply(200, m("user", m("pk", u.id, "username", u.username, "full_name", u.full_name,
                    "profile_pic_url", img(u.pic), "is_private", u.is_private, "media_count", postsOf(u.id).size(),
                    "follower_count", u.followers.size(), "following_count", u.following.size()), "status", "ok"));
        }
        // Any other single segment is read as a username. It is matched case-insensitively, so
        // "/Someone/" and "/someone/" find the same user.
        if (seg.length == 1) {
            User u = userBy(seg[0]);
            if (u == null) return notFound();
            return new Reply(200, m("graphql", m("user", profile(u, viewer))));
        }
        return notFound();
    }

    private static Reply notFound() {
        return new Reply(404, m("status", "fail", "message", "Page not found"));
    }

    private Reply login(String username, String password) {
        // "user" tells the two failures apart: false for an unknown username and true for a wrong
        // password. Both still answer 200 with authenticated false.
        User u = username == null ? null : userBy(username.trim());
        if (u == null) {
            return new Reply(200, m("authenticated", false, "user", false, "status", "ok",
                    "message", "The username you entered doesn't belong to an account."));
        }
        if (!u.password.equals(password)) {
            return new Reply(200, m("authenticated", false, "user", true, "status", "ok",
                    "message", "Sorry, your password was incorrect."));
        }
        // The session id is a random UUID without dashes. Only sessionid is read back by viewer();
        // the other two cookies are only set.
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u.id);
        Reply reply = new Reply(200, m("authenticated", true, "user", true, "userId", u.id, "status", "ok"));
        reply.cookies.add("sessionid=" + session + "; Path=/; HttpOnly");
        reply.cookies.add("ds_user_id=" + u.id + "; Path=/");
        reply.cookies.add("csrftoken=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/");
        return reply;
    }

    private Map<String, Object> profile(User u, String viewer) {
        Map<String, Object> user = m("id", u.id, "username", u.username, "full_name", u.full_name,
                "is_private", u.is_private, "profile_pic_url", img(u.pic), "profile_pic_url_hd", img(u.pic),
                "edge_followed_by", m("count", u.followers.size()), "edge_follow", m("count", u.following.size()));
        // The profile carries the first 24 posts, newest first, with no cursor. For a private
        // account the viewer cannot see, the edges are empty but the count is still given.
        user.put("edge_owner_to_timeline_media", page(postsOf(u.id), null, 24, viewer, canSee(viewer, u)));
        return user;
    }

    private Reply graphql(Map<String, String> p, String viewer) {
        User u = user(p.get("id"));
        // A "first" above 50 is cut to 50. A value that is not a number throws, and handle() turns
        // that into a 500.
        int first = p.containsKey("first") ? Math.min(50, Integer.parseInt(p.get("first"))) : 24;
        Map<String, Object> user = new LinkedHashMap<>();
        // query_hash asks for posts that tag the user and query_id for the user's own posts. An
        // unknown id, or neither key, gives a null user.
        if (u != null && p.containsKey("query_hash")) {
            List<Post> tagged = new ArrayList<>();
            for (Post post : data.posts) {
                // Each tagged post must also be visible through its own owner, so a private
                // owner's post is left out unless the viewer may see that owner.
                if (post.tagged.contains(u.id) && canSee(viewer, user(post.owner))) tagged.add(post);
            }
            tagged.sort(NEWEST);
            user.put("edge_user_to_photos_of_you", page(tagged, p.get("after"), first, viewer, canSee(viewer, u)));
        } else if (u != null && p.containsKey("query_id")) {
            user.put("edge_owner_to_timeline_media", page(postsOf(u.id), p.get("after"), first, viewer, canSee(viewer, u)));
        } else {
            user = null;
        }
        return new Reply(200, m("data", m("user", user), "status", "ok"));
    }

    /** One page after the cursor (a post id); an unknown cursor gives an empty page. */
    private Map<String, Object> page(List<Post> posts, String after, int first, String viewer, boolean visible) {
        // With 30 posts, after set to the id at index 23 and first 24: start is 24, end is min(30,
        // 48) = 30, has_next_page is false and end_cursor is the id at index 29. If the same id
        // occurs twice, the last match wins.
        int start = 0;
        if (after != null && !after.isEmpty()) {
            start = posts.size();
            for (int i = 0; i < posts.size(); i++) if (posts.get(i).id.equals(after)) start = i + 1;
        }
        // A hidden account still reports its real count, but start equals size, so there are no
        // edges and no cursor.
        if (!visible) start = posts.size();
        int end = Math.min(posts.size(), start + first);
        List<Object> edges = new ArrayList<>();
        for (Post post : posts.subList(start, end)) edges.add(m("node", node(post, viewer)));
        return m("count", posts.size(),
                "page_info", m("has_next_page", end < posts.size(), "end_cursor", end > start ? posts.get(end - 1).id : null),
                "edges", edges);
    }

    private Map<String, Object> node(Post post, String viewer) {
        User owner = user(post.owner);
        // A post with children is a sidecar; each child gets the id postId_i and is always an
        // image. The two like counts are the same number.
        Map<String, Object> node = m("__typename", post.children.isEmpty() ? "GraphImage" : "GraphSidecar",
                "id", post.id, "shortcode", post.shortcode, "display_url", img(post.image), "is_video", post.is_video,
                "taken_at_timestamp", post.taken_at,
                "owner", m("id", owner.id, "username", owner.username, "is_private", owner.is_private),
                "edge_media_preview_like", m("count", post.likes.size()), "edge_liked_by", m("count", post.likes.size()),
                "viewer_has_liked", post.likes.contains(viewer));
        if (!post.children.isEmpty()) {
            List<Object> children = new ArrayList<>();
            for (int i = 0; i < post.children.size(); i++) {
                children.add(m("node", m("__typename", "GraphImage", "id", post.id + "_" + i,
                        "display_url", img(post.children.get(i)), "is_video", false)));
            }
            node.put("edge_sidecar_to_children", m("edges", children));
        }
        return node;
    }

    private Map<String, Object> media(Post post, String viewer) {
        Map<String, Object> media = node(post, viewer);
        User owner = user(post.owner);
        // A single post page replaces the node's short owner with one that also has the full name
        // and picture.
        media.put("owner", m("id", owner.id, "username", owner.username, "full_name", owner.full_name,
                "is_private", owner.is_private, "profile_pic_url", img(owner.pic)));
        return media;
    }

    /** Each user once: likers of the viewer's posts (newest post first), then the viewer's followers. */
    private Reply activity(String viewer) {
        List<Object> edges = new ArrayList<>();
        LinkedHashSet<String> seen = new LinkedHashSet<>();
        // Seeding the set with the viewer keeps the viewer's own likes and follows out of the
        // feed.
        seen.add(viewer);
        for (Post post : postsOf(viewer)) {
            // Walking backward gives the last-added like of each post first. A user who liked
            // several posts appears once, at the newest post.
            for (int i = post.likes.size() - 1; i >= 0; i--) {
                if (seen.add(post.likes.get(i))) edges.add(feedItem("GraphLikeAggregatedStory", post.likes.get(i), post.taken_at));
            }
        }
        // The viewer here always comes from a login, so user() finds them. Followers who already
        // appear as likers are skipped.
        for (String follower : user(viewer).followers) {
            if (seen.add(follower)) edges.add(feedItem("GraphFollowAggregatedStory", follower, startedAt));
        }
        return new Reply(200, m("graphql", m("user", m("activity_feed", m("edge_web_activity_feed", m("edges", edges))))));
    }

    private Map<String, Object> feedItem(String type, String userId, long time) {
        User u = user(userId);
        return m("node", m("type", type, "timestamp", time,
                "user", m("id", u.id, "full_name", u.full_name, "username", u.username, "profile_pic_url", img(u.pic))));
    }

    /**
     * Sorts by taken_at, newest first. List.sort is stable, so posts with the same time keep their
     * data.json order.
     */
    private static final Comparator<Post> NEWEST = (a, b) -> Long.compare(b.taken_at, a.taken_at);

    private List<Post> postsOf(String userId) {
        List<Post> posts = new ArrayList<>();
        for (Post post : data.posts) if (post.owner.equals(userId)) posts.add(post);
        posts.sort(NEWEST);
        return posts;
    }

    private boolean canSee(String viewer, User u) {
        // A public account is visible to anyone, and a private one only to itself and its
        // followers. A null viewer can still see public accounts.
        return !u.is_private || u.id.equals(viewer) || u.followers.contains(viewer);
    }

    /**
     * Looks up by id; a null or unknown id gives null, and callers check for that before using the
     * result.
     */
    private User user(String id) {
        for (User u : data.users) if (u.id.equals(id)) return u;
        return null;
    }

    private User userBy(String username) {
        for (User u : data.users) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    private Post postBy(java.util.function.Predicate<Post> test) {
        for (Post post : data.posts) if (test.test(post)) return post;
        return null;
    }

    // ---------------------------------------------------------------- the app's server

    private Reply app(String path, Map<String, String> p) {
        // These three routes need no account: /register is what creates one, so it must come
        // before the account lookup.
        if (path.equals("/settings")) return ok("", settings());
        if (path.equals("/purchase_coin")) {
            // Always answers success false and leaves the coins unchanged.
            return new Reply(200, m("success", false, "message", "The payment could not be verified. No coins were added."));
        }
        if (path.equals("/register")) return register(p);
        Account a = account(p.get("user_id"));
        switch (path) {
            case "/profile":
                if (a == null) return fail("Account not found", null);
                if (p.containsKey("ftoken")) a.ftoken = p.get("ftoken");
                return ok("", profileData(a));
            case "/place_order":
                return a == null ? fail("Account not found", null) : placeOrder(a, p);
            case "/fetch_post":
                // Failures of the task routes carry fetch_post false, so the caller sees that no
                // task came with the reply.
                return a == null ? fail("Account not found", m("fetch_post", false)) : nextTask(a, "");
            case "/skip_post":
                if (a == null) return fail("Account not found", m("fetch_post", false));
                // A skipped post goes into done, so task() never offers it to this account again.
                a.done.add(p.get("post_id"));
                return nextTask(a, "");
            case "/like_post":
                return a == null ? fail("Account not found", m("fetch_post", false)) : reportLike(a, p.get("post_id"));
            case "/ad_reward":
                if (a == null) return fail("Account not found", null);
                // The reward amount comes from rules, which must contain ad_reward_coin.
                a.total_coins += data.rules.get("ad_reward_coin");
                return ok(data.rules.get("ad_reward_coin") + " coins added", m("total_coins", a.total_coins));
            case "/apply_referral":
                return a == null ? fail("Account not found", null) : referral(a, p.get("referral_code"));
            default:
                return new Reply(404, m("success", false, "message", "Not found"));
        }
    }

    /**
     * Success and failure both answer HTTP 200; only the success flag tells them apart.
     */
    private static Reply ok(String message, Object data) {
        return new Reply(200, m("success", true, "message", message, "data", data));
    }

    private static Reply fail(String message, Object data) {
        return new Reply(200, m("success", false, "message", message, "data", data));
    }

    private int setting(String key) {
        // Going through getAsString accepts either 5 or "5" in data.json. A missing key throws,
        // and handle() turns that into a 500.
        return Integer.parseInt(data.settings.get(key).getAsString());
    }

    private JsonObject settings() {
        // A deep copy is taken so the "img:" rewrite and the added offer times never change the
        // stored settings.
        JsonObject s = data.settings.deepCopy();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("img:")) {
                e.setValue(new JsonPrimitive(img(v.getAsString().substring(4))));
            }
        }
        if (!s.has("offer_starttime")) s.addProperty("offer_starttime", startedAt);
        // The L makes the product long. With offer_hours 48, the end time is startedAt + 172800.
        if (!s.has("offer_endtime")) s.addProperty("offer_endtime", startedAt + data.rules.get("offer_hours") * 3600L);
        return s;
    }

    private Reply register(Map<String, String> p) {
        // Registration needs the id of a known user in data.json, so an account always matches an
        // existing user.
        User u = user(p.get("user_id"));
        if (u == null) return fail("Unknown Instagram account", null);
        Account a = account(u.id);
        if (a == null) {
            a = new Account();
            a.user_id = u.id;
            a.total_coins = setting("default_coin");
            // The username's letters only, upper-cased, followed by the id: username "ab_c9" with
            // id "17" gives "ABC17".
            a.referral_code = u.username.replaceAll("[^A-Za-z]", "").toUpperCase() + u.id;
            data.accounts.add(a);
        }
        // On every registration the name and full name are copied again from the user, and the
        // ftoken is kept when none is sent.
        a.username = u.username;
        a.fullname = u.full_name;
        a.ftoken = p.getOrDefault("ftoken", a.ftoken);
        return ok("", profileData(a));
    }

    private Map<String, Object> profileData(Account a) {
        List<Object> orders = new ArrayList<>();
        // oldest first, in the order they were placed: the orders screen reverses the list
        for (Order o : data.orders) {
            if (!o.user_id.equals(a.user_id)) continue;
            // Numbers are sent as strings, and the keys "order_owner " and "recieved" are used as
            // they stand.
            orders.add(m("order_owner ", a.username, "user_id", o.user_id, "custom_user_id", o.custom_user_id,
                    "post_id", o.post_id, "short_code", o.short_code, "image_url", url(o.image_url),
                    "needed", String.valueOf(o.needed), "recieved", String.valueOf(o.received), "created", o.created));
        }
        // child_list is always empty here.
        return m("total_coins", String.valueOf(a.total_coins), "referral_code", a.referral_code,
                "is_referred", a.is_referred, "child_list", new ArrayList<>(), "likeorder", orders);
    }

    private String url(String image) {
        return image.startsWith("img:") ? img(image.substring(4)) : image;
    }

    /** Costs needed x spent_like_coin; the post becomes a task for the other accounts. */
    private Reply placeOrder(Account a, Map<String, String> p) {
        int needed;
        try {
            // Integer.parseInt throws NumberFormatException for null as well, so a missing or
            // non-numeric count becomes 0 and is refused below.
            needed = Integer.parseInt(p.get("needed"));
        } catch (NumberFormatException e) {
            needed = 0;
        }
        Post post = postBy(x -> x.id.equals(p.get("post_id")));
        // Checks run in this order: type "0", at least one like, a known post, a public owner,
        // then enough coins. Coins are taken only after all of them pass.
        if (!"0".equals(p.get("type"))) return fail("Only like orders are taken", m("total_coins", a.total_coins));
        if (needed < 1) return fail("Choose how many likes you need", m("total_coins", a.total_coins));
        if (post == null) return fail("Post not found", m("total_coins", a.total_coins));
        if (user(post.owner).is_private) return fail("Posts of a private account cannot get likes", m("total_coins", a.total_coins));
        // With needed 10 and spent_like_coin 2, the cost is 20; with 15 coins the order is
        // refused, and with 25 coins, 5 remain.
        int cost = needed * setting("spent_like_coin");
        if (a.total_coins < cost) {
            return fail("Not enough coins: " + needed + " likes cost " + cost + " coins, you have " + a.total_coins,
                    m("total_coins", a.total_coins));
        }
        a.total_coins -= cost;
        Order o = new Order();
        // Orders are never removed in this code, so the ids run 1, 2, 3 in the order placed.
        o.id = data.orders.size() + 1;
        o.user_id = a.user_id;
        o.custom_user_id = post.owner;
        o.post_id = post.id;
        o.short_code = post.shortcode;
        o.image_url = p.containsKey("image_url") ? p.get("image_url") : "img:" + post.image;
        o.needed = needed;
        o.created = System.currentTimeMillis() / 1000;
        data.orders.add(o);
        return ok("Order placed: " + needed + " likes for " + cost + " coins", m("total_coins", a.total_coins));
    }

    /** The oldest open order that is not the account's own and that it has not liked or skipped. */
    private Order task(Account a) {
        // data.orders is in the order placed, so the first match is the oldest. An order is passed
        // over when the account placed it or owns the post.
        for (Order o : data.orders) {
            if (o.received < o.needed && !o.user_id.equals(a.user_id) && !o.custom_user_id.equals(a.user_id)
                    && !a.done.contains(o.post_id)) return o;
        }
        return null;
    }

    private Reply nextTask(Account a, String message) {
        Order o = task(a);
        if (o == null) {
            // The message comes first, so a reward note from reportLike reads before the "no post"
            // text. This reply uses the key total_coin with the total as a string.
            return ok(message + "No post available right now. Try again later.",
                    m("fetch_post", false, "total_coin", String.valueOf(a.total_coins)));
        }
        return ok(message, m("fetch_post", true, "total_coin", String.valueOf(a.total_coins), "post_id", o.post_id,
                "user_id", o.user_id, "custom_user_id", o.custom_user_id, "image_url", url(o.image_url),
                "short_code", o.short_code));
    }

    /** Credits earn_like_coin when the like is on the post and an order of the post is open for the account. */
    private Reply reportLike(Account a, String postId) {
        Post post = postBy(x -> x.id.equals(postId));
        Map<String, Object> none = m("fetch_post", false, "total_coin", String.valueOf(a.total_coins));
        // The like must already be on the post through the /web/likes/ route; this route only
        // checks it.
        if (post == null || !post.likes.contains(a.user_id)) return fail("Like not found on the post", none);
        Order order = null;
        for (Order o : data.orders) {
            // Uses the same tests as task() for the reported post. Because the post then goes into
            // done, the same account is paid for it only once.
            if (o.post_id.equals(postId) && o.received < o.needed && !o.user_id.equals(a.user_id)
                    && !o.custom_user_id.equals(a.user_id) && !a.done.contains(postId)) {
                order = o;
                break;
            }
        }
        if (order == null) return fail("This post takes no more likes", none);
        // With needed 5 and received 4, received becomes 5, the order closes, and task() stops
        // offering it.
        order.received++;
        a.done.add(postId);
        int earned = setting("earn_like_coin");
        a.total_coins += earned;
        return nextTask(a, earned + " coins added. ");
    }

    private Reply referral(Account a, String code) {
        // Only one code per account: once is_referred is "1", every later attempt fails.
        if ("1".equals(a.is_referred)) return fail("A referral code was already used", m("total_coins", a.total_coins));
        Account owner = null;
        // The code is matched case-insensitively. A null code becomes "null", and when several
        // accounts match, the last one wins.
        for (Account x : data.accounts) if (x.referral_code.equalsIgnoreCase(String.valueOf(code))) owner = x;
        // An account cannot use its own code. Otherwise both accounts get the same referrel_coin
        // amount.
        if (owner == null || owner == a) return fail("Invalid referral code", m("total_coins", a.total_coins));
        int coins = setting("referrel_coin");
        a.total_coins += coins;
        owner.total_coins += coins;
        a.is_referred = "1";
        return ok(coins + " coins added", m("total_coins", a.total_coins));
    }

    private Account account(String userId) {
        // A null or unknown user id matches no account, and the caller answers "Account not
        // found".
        for (Account a : data.accounts) if (a.user_id.equals(userId)) return a;
        return null;
    }
}
