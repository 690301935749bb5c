// Part of the replacement server (see StubServer): the dashboard (computed from the user's pets and
// their scores, reminders, appointments, coins, plans and notifications), the feed (from the data
// file home_feed.json) and the notifications other areas record for a user through notify().
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Home {

    /** Coins for the first dashboard visit of a day (the app sends userLoginReward = 1 then). */
    public static final int DAILY_LOGIN_REWARD = 50;
    /** The eight wellness scores of a pet's all_score; the wellness total is their sum. */
    static final String[] SCORES = {"breed_score", "age_score", "weight_score", "vaccination_score",
            "parasite_score", "dental_score", "happiness_score", "health_score"};

    /** The user's upcoming reminders as ReminderList rows; the reminders area sets it. */
    public static Function<Integer, List<JsonObject>> upcomingReminders = u -> new ArrayList<>();
    /** Whether the appointment (new_appointment_id) is over or cancelled; the vets area sets it. */
    public static java.util.function.IntPredicate appointmentOver = id -> false;

    private final StubServer server;
    private final List<JsonObject> feed = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    private final Map<Integer, LocalDate> lastLoginReward = new HashMap<>();

    Home(StubServer s) {
        server = s;
        for (JsonElement e : StubServer.data("home_feed.json").getAsJsonArray()) feed.add(e.getAsJsonObject());
        feed.sort(Comparator.comparing((JsonObject f) -> text(f, "createdAt")).reversed());
        s.route("user/dashboard", this::dashboard);
        s.route("user/feed-list", this::feedList);
        s.route("user/notification-list", r -> server.area(Account.class).withUser(r, u -> {
            List<JsonObject> all = notifications.getOrDefault(r.userId(), new ArrayList<>());
            JsonArray page = page(all, r.num("offset"), r.num("limit"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : page) {
                e.getAsJsonObject().addProperty("read", true);
                if (appointmentOver.test(num(e.getAsJsonObject(), "new_appointment_id")))
                    e.getAsJsonObject().addProperty("isAppointmentExpired", true);
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.remove("read");
                rows.add(n);
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("count", all.size());
            resp.addProperty("unread_count", unread(r.userId()));
            resp.add("notification_list", rows);
            return StubServer.ok("", resp);
        }));
    }

    /**
     * Records a notification for the user, newest first, unread until listed. Keys as the app's
     * NotificationModel reads them: message, notification_type, new_appointment_id,
     * isAppointmentExpired, accessToken, room_name, vet_user_id, vetUserName, data (an object or
     * JSON text); missing ones get defaults. Returns the stored row, which the caller may update.
     */
    public JsonObject notify(int userId, JsonObject n) {
        JsonObject row = new JsonObject();
        row.addProperty("message", text(n, "message"));
        row.addProperty("createdAt", has(n, "createdAt") ? text(n, "createdAt") : now());
        row.addProperty("notification_type", num(n, "notification_type"));
        row.addProperty("new_appointment_id", num(n, "new_appointment_id"));
        row.addProperty("isAppointmentExpired", has(n, "isAppointmentExpired") && n.get("isAppointmentExpired").getAsBoolean());
        for (String k : new String[]{"accessToken", "room_name", "vet_user_id", "vetUserName"})
            row.addProperty(k, text(n, k));
        row.addProperty("data", !has(n, "data") ? "{}" : n.get("data").isJsonPrimitive() ? text(n, "data") : n.get("data").toString());
        row.addProperty("read", false);
        notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, row);
        return row;
    }

    private int unread(int userId) {
        int n = 0;
        for (JsonObject row : notifications.getOrDefault(userId, new ArrayList<>()))
            if (!row.get("read").getAsBoolean()) n++;
        return n;
    }

    private List<JsonObject> pets(int userId) {
        Pets pets = server.area(Pets.class);
        return pets == null ? new ArrayList<>() : pets.pets(userId);
    }

    private JsonObject dashboard(Req r) {
        int id = r.userId();
        JsonObject u = server.area(Account.class).user(id);
        if (u == null) {
            r.status = 401;
            return StubServer.fail("User not found");
        }
        Rewards rewards = server.area(Rewards.class);
        if (r.num("userLoginReward") == 1 && !LocalDate.now().equals(lastLoginReward.get(id))) {
            lastLoginReward.put(id, LocalDate.now());
            rewards.addCoins(id, DAILY_LOGIN_REWARD, "Daily login");
        }
        List<JsonObject> pets = pets(id);
        JsonObject d = new JsonObject();
        d.addProperty("uid", text(u, "uid"));
        d.addProperty("user_name", (text(u, "f_name") + " " + text(u, "l_name")).trim());
        d.addProperty("user_image", text(u, "user_image"));
        d.addProperty("totalRewardPoint", String.valueOf(num(u, "rewards")));
        d.addProperty("totalPetAdded", pets.size());
        d.addProperty("sea_tree_count", rewards.seaTrees(id));
        d.addProperty("unread_count", unread(id));
        d.addProperty("no_of_unassigned_plans", rewards.unassignedPlans(id));
        d.addProperty("privacy_policy_url", server.url() + "privacy");
        d.addProperty("terms_condition_url", server.url() + "terms");
        Vets vets = server.area(Vets.class);
        d.add("upcoming_appointment_list", array(vets == null ? null : vets.upcoming(id)));
        d.add("pet_reminder_list", array(upcomingReminders.apply(id)));
        d.add("all_score", allScore(pets));
        return StubServer.ok("", d);
    }

    /** Each score averaged over the user's pets (rounded; 0 without pets), from each pet's all_score. */
    private static JsonObject allScore(List<JsonObject> pets) {
        JsonObject all = new JsonObject();
        for (String k : SCORES) {
            int sum = 0;
            for (JsonObject p : pets)
                if (p.has("all_score") && p.get("all_score").isJsonObject()) sum += num(p.getAsJsonObject("all_score"), k);
            all.addProperty(k, pets.isEmpty() ? 0 : Math.round((float) sum / pets.size()));
        }
        return all;
    }

    /** Posts of the asked feed_type (1 for you, 2 events, 3 news), newest first, one page. */
    private JsonObject feedList(Req r) {
        int type = r.num("feed_type");
        if (type == 1 && pets(r.userId()).isEmpty()) return StubServer.fail("Add your pet to see posts for you");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : feed) if (type == 0 || num(f, "feed_type") == type) rows.add(f);
        JsonObject resp = new JsonObject();
        resp.add("rows", page(rows, r.num("offset"), r.num("limit")));
        return StubServer.ok("", resp);
    }

    // ---- helpers shared with the other areas of this package ----

    /** limit rows from offset (limit 0: all the rest); [] past the end. */
    static JsonArray page(List<JsonObject> rows, int offset, int limit) {
        JsonArray a = new JsonArray();
        int end = limit > 0 ? Math.min(rows.size(), offset + limit) : rows.size();
        for (int i = Math.max(0, offset); i < end; i++) a.add(rows.get(i));
        return a;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        if (rows != null) for (JsonObject o : rows) a.add(o);
        return a;
    }

    static boolean has(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    static int num(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonPrimitive()) return 0;
        try {
            return (int) Math.round(Double.parseDouble(o.get(k).getAsString()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(JsonObject o, String k) {
        return !has(o, k) ? "" : o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString();
    }

    static String iso(Instant t) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(t);
    }

    static String now() {
        return iso(Instant.now());
    }
}
