package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server's rules, over HTTP, on the data in stubs/stubserver/data.json. */
public class LikesServerTest {
    private LikesServer server;

    @Before
    public void start() throws IOException {
        server = LikesServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpURLConnection post(String path, String form, String host, String cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (host != null) c.setRequestProperty("X-Original-Host", host);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    private JsonObject json(HttpURLConnection c) throws IOException {
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject app(String path, String form) throws IOException {
        return json(post(path, form, null, null));
    }

    private String login(String user, String password) throws IOException {
        HttpURLConnection c = post("accounts/login/ajax/", "username=" + user + "&password=" + password, "www.instagram.com", null);
        assertTrue(json(c).get("authenticated").getAsBoolean());
        for (int i = 1; c.getHeaderFieldKey(i) != null; i++) {
            if (c.getHeaderField(i).startsWith("sessionid=")) return c.getHeaderField(i).split(";")[0];
        }
        throw new AssertionError("no session cookie");
    }

    private int coins(String userId) throws IOException {
        return app("profile", "user_id=" + userId).getAsJsonObject("data").get("total_coins").getAsInt();
    }

    @Test
    public void wrongPasswordIsRefused() throws IOException {
        HttpURLConnection c = post("accounts/login/ajax/", "username=maya.lens&password=nope", "www.instagram.com", null);
        assertFalse(json(c).get("authenticated").getAsBoolean());
        assertEquals(null, c.getHeaderField("Set-Cookie"));
    }

    @Test
    public void orderIsRefusedWhenBalanceIsShortElseDebited() throws IOException {
        // maya has 200 coins, a like costs 5
        JsonObject refused = app("place_order", "user_id=1001&type=0&needed=41&post_id=2029");
        assertFalse(refused.get("success").getAsBoolean());
        assertEquals(200, coins("1001"));
        JsonObject placed = app("place_order", "user_id=1001&type=0&needed=40&post_id=2029");
        assertTrue(placed.get("success").getAsBoolean());
        assertEquals(0, coins("1001"));
    }

    @Test
    public void likeOfATaskCreditsTheLikerAndCountsTowardTheOrder() throws IOException {
        app("place_order", "user_id=1001&type=0&needed=10&post_id=2029");
        assertFalse(app("fetch_post", "user_id=1001").getAsJsonObject("data").get("short_code").getAsString().equals("MAYA29"));
        JsonObject task = app("fetch_post", "user_id=1002").getAsJsonObject("data");
        assertEquals("2029", task.get("post_id").getAsString());
        // a report without the like on Instagram earns nothing
        assertFalse(app("like_post", "user_id=1002&post_id=2029").get("success").getAsBoolean());
        String leo = login("leo.trails", "leo123");
        assertEquals("ok", json(post("web/likes/2029/like/", "", "www.instagram.com", leo)).get("status").getAsString());
        JsonObject credited = app("like_post", "user_id=1002&post_id=2029");
        assertTrue(credited.get("success").getAsBoolean());
        assertEquals(123, coins("1002"));
        JsonObject order = app("profile", "user_id=1001").getAsJsonObject("data").getAsJsonArray("likeorder").get(0).getAsJsonObject();
        assertEquals("1", order.get("recieved").getAsString());
        // not offered to leo again, not credited twice
        assertFalse(app("like_post", "user_id=1002&post_id=2029").get("success").getAsBoolean());
        assertFalse(app("fetch_post", "user_id=1002").getAsJsonObject("data").get("fetch_post").getAsBoolean());
    }
}
