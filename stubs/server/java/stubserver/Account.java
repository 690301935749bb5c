// Part of the replacement server (see StubServer): users, sign-up, log-in, profile, password.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Account {

    /** Version the server offers; check-for-update answers success only when it is newer. */
    public static String latestVersion = System.getProperty("petpanion.stub.latestVersion", "1.0");

    public final List<JsonObject> users = new ArrayList<>();
    public final List<JsonObject> contactMessages = new ArrayList<>();
    private int nextId = 1;

    Account(StubServer s) {
        s.route("register", this::register);
        s.route("login", this::login);
        s.route("forget-password", r -> find("email_id", r.str("email_id")) != null
                ? StubServer.ok("A link to reset your password has been sent to " + r.str("email_id"), null)
                : StubServer.fail("This email is not registered with us"));
        s.route("user/add-number-of-pets", this::numberOfPets);
        s.route("getConstantUrl", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", r.num("urlFor") == 4 ? s.url() + "terms" : s.url() + "privacy");
            JsonObject resp = new JsonObject();
            resp.add("data", data);
            return StubServer.ok("", resp);
        });
        s.route("check-for-update", this::checkForUpdate);
        s.route("user/user-profile", r -> withUser(r, u -> StubServer.ok("", profile(u))));
        s.route("user/user-profile-update", this::updateProfile);
        s.route("change-password", r -> withUser(r, u -> {
            if (!u.get("password").getAsString().equals(r.str("old_password")))
                return StubServer.fail("Old password is incorrect");
            u.addProperty("password", r.str("new_password"));
            return StubServer.ok("Password changed successfully", null);
        }));
        s.route("logout", r -> withUser(r, u -> {
            u.addProperty("token", "");
            return StubServer.ok("Logged out successfully", null);
        }));
        s.route("user/delete-account-of-user", r -> withUser(r, u -> {
            users.remove(u);
            return StubServer.ok("Your account has been deleted", null);
        }));
        s.route("user/add-contact-us", r -> withUser(r, u -> {
            contactMessages.add(r.body);
            return StubServer.ok("Thanks, we will get back to you soon", null);
        }));
    }

    interface UserAction {
        JsonObject run(JsonObject user) throws Exception;
    }

    /** Runs the action for the user the request names, or answers that there is none. */
    public JsonObject withUser(Req r, UserAction a) throws Exception {
        JsonObject u = user(r.userId());
        return u == null ? StubServer.fail("User not found") : a.run(u);
    }

    public JsonObject user(int id) {
        for (JsonObject u : users) if (u.get("user_id").getAsInt() == id) return u;
        return null;
    }

    private JsonObject find(String key, String value) {
        if (value.isEmpty()) return null;
        for (JsonObject u : users)
            if (u.has(key) && u.get(key).getAsString().equalsIgnoreCase(value)) return u;
        return null;
    }

    private JsonObject create(Req r) {
        JsonObject u = new JsonObject();
        int id = nextId++;
        u.addProperty("user_id", id);
        u.addProperty("uid", "u_" + id);
        for (String k : new String[]{"f_name", "l_name", "email_id", "password", "google_id", "facebook_id", "device_token"})
            u.addProperty(k, r.str(k));
        u.addProperty("contact", "");
        u.addProperty("user_type", 2);
        u.addProperty("isSetNumberOfPets", false);
        u.addProperty("rewards", 0);
        users.add(u);
        return u;
    }

    private JsonObject register(Req r) {
        if (find("email_id", r.str("email_id")) != null)
            return StubServer.fail("This email is already registered");
        JsonObject u = create(r);
        return StubServer.ok("Registered successfully", session(u));
    }

    private JsonObject login(Req r) {
        JsonObject u;
        if (r.has("google_id") || r.has("facebook_id")) {
            String key = r.has("google_id") ? "google_id" : "facebook_id";
            u = find(key, r.str(key));
            if (u == null) u = find("email_id", r.str("email_id"));
            if (u == null) u = create(r);
            u.addProperty(key, r.str(key));
        } else {
            u = find("email_id", r.str("email_id"));
            if (u == null || !u.get("password").getAsString().equals(r.str("password")))
                return StubServer.fail("Invalid email or password");
        }
        return StubServer.ok("Logged in successfully", session(u));
    }

    /** Issues a token and answers {user: ...} as login and register do. */
    private JsonObject session(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString());
        JsonObject user = u.deepCopy();
        user.remove("password");
        user.addProperty("no_of_added_pets", petCount(u));
        JsonObject resp = new JsonObject();
        resp.add("user", user);
        return resp;
    }

    /** Pets the user has added; the pets area registers itself as the counter. */
    public static java.util.function.ToIntFunction<JsonObject> petCounter = u -> 0;

    private int petCount(JsonObject u) {
        return petCounter.applyAsInt(u);
    }

    private JsonObject numberOfPets(Req r) throws Exception {
        return withUser(r, u -> {
            u.addProperty("no_of_pets", r.num("no_of_pets"));
            u.addProperty("isExperienced", r.num("isExperienced"));
            u.addProperty("isSetNumberOfPets", true);
            return StubServer.ok("Saved", null);
        });
    }

    private JsonObject checkForUpdate(Req r) {
        if (compare(latestVersion, r.str("version")) <= 0)
            return StubServer.fail("You are using the latest version");
        JsonObject data = new JsonObject();
        data.addProperty("update_type", 1);
        JsonObject resp = new JsonObject();
        resp.add("data", data);
        return StubServer.ok("A new version is available", resp);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"user_id", "uid", "f_name", "l_name", "email_id", "contact", "postal_code",
                "city", "state", "country", "address", "user_image", "rewards"})
            p.add(k, u.has(k) ? u.get(k) : new com.google.gson.JsonPrimitive(""));
        return p;
    }

    private JsonObject updateProfile(Req r) throws Exception {
        return withUser(r, u -> {
            JsonObject owner = find("email_id", r.str("email_id"));
            if (owner != null && owner != u) return StubServer.fail("This email is already registered");
            for (String k : new String[]{"f_name", "l_name", "email_id", "contact", "postal_code", "city", "state",
                    "country", "address", "user_image", "country_code"})
                if (r.body.has(k)) u.add(k, r.body.get(k));
            return StubServer.ok("Profile updated successfully", profile(u));
        });
    }
}
