// Part of the replacement server (see StubServer): pet reminders (the user's own, categories 1-7,
// and those kept from each pet's health dates: 8 next vaccination, 9 flea, 10 worming), each pet's
// daily activity goal and the walks tracked against it (history and pet-detail activity graphs).
// Distances are in miles, as TrackActivity measures them; goal_type 1 = distance, 2 = minutes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Reminders {

    /** Reminder categories kept from a pet's health dates, with the date each follows. */
    static final String[][] HEALTH_DATES = {{"8", "next_vaccination_date"}, {"9", "flea_control_date"},
            {"10", "worming_treatment_date"}};
    /** Time of day given to the reminders kept from health dates. */
    static final String HEALTH_DATE_TIME = "09:00";

    private final StubServer server;
    public final List<JsonObject> reminders = new ArrayList<>();
    private final Map<Integer, JsonObject> goals = new LinkedHashMap<>();
    public final List<JsonObject> walks = new ArrayList<>();
    private int nextReminderId = 1, nextGoalId = 1, nextWalkId = 1;

    Reminders(StubServer s) {
        server = s;
        Home.upcomingReminders = this::upcomingReminders;
        Pets.goalGraph = p -> goalGraph(Home.num(p, "pet_id"));
        s.route("user/pet-reminder-list", this::list);
        s.route("user/add-update-pet-reminder", this::addUpdate);
        s.route("user/add-update-pet-goal", this::setGoal);
        s.route("user/add-update-daily-pet-goal", this::walk);
        s.route("user/Pet-daily-goal-tracking-list", r -> {
            JsonArray rows = new JsonArray();
            for (int petId : r.has("pet_id") ? List.of(r.num("pet_id")) : petIds(r.userId()))
                for (JsonObject w : walks(petId)) rows.add(w);
            return StubServer.ok(rows.size() == 0 ? "No walks tracked yet" : "", rows);
        });
    }

    private List<JsonObject> pets(int userId) {
        Pets pets = server.area(Pets.class);
        return pets == null ? new ArrayList<>() : pets.pets(userId);
    }

    private JsonObject pet(int petId) {
        Pets pets = server.area(Pets.class);
        return pets == null ? null : pets.pet(petId);
    }

    private List<Integer> petIds(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject p : pets(userId)) ids.add(Home.num(p, "pet_id"));
        return ids;
    }

    // ---- reminders ----

    /** All the user's active reminders (status 2 = deleted), soonest first. */
    private JsonObject list(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rem : active(r.userId())) rows.add(row(rem, Home.text(rem, "schedule_date")));
        JsonObject resp = new JsonObject();
        resp.addProperty("count", rows.size());
        resp.add("pets_list", Home.array(rows));
        return StubServer.ok(rows.isEmpty() ? "No reminders yet" : "", resp);
    }

    /**
     * The user's reminders still to come, as ReminderList rows for the dashboard: a past date of a
     * repeating reminder moves on by its repeat (days) to the next date from today; other past
     * reminders are left out.
     */
    public List<JsonObject> upcomingReminders(int userId) {
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rem : active(userId)) {
            LocalDate d = Wellness.date(Home.text(rem, "schedule_date"));
            if (d == null) continue;
            int repeat = Home.num(rem, "repeat");
            if (d.isBefore(today) && repeat > 0)
                d = d.plusDays((ChronoUnit.DAYS.between(d, today) + repeat - 1) / repeat * repeat);
            if (!d.isBefore(today)) rows.add(row(rem, d.toString()));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Home.text(o, "schedule_date"))
                .thenComparing(o -> Home.text(o, "schedule_time")));
        return rows;
    }

    private List<JsonObject> active(int userId) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject p : pets(userId)) {
            ids.add(Home.num(p, "pet_id"));
            followHealthDates(p, userId);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rem : reminders)
            if (Home.num(rem, "status") != 2 && ids.contains(Home.num(rem, "pet_id"))) out.add(rem);
        out.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Wellness.date(Home.text(o, "schedule_date"))))
                .thenComparing(o -> Home.text(o, "schedule_time")));
        return out;
    }

    /**
     * Keeps one reminder per health date of the pet (categories 8-10). A reminder follows its
     * date while the date stays as it was when last seen; a new date brings it back (also after
     * a delete) on that date, and a cleared date deletes it.
     */
    private void followHealthDates(JsonObject pet, int userId) {
        int petId = Home.num(pet, "pet_id");
        for (String[] h : HEALTH_DATES) {
            LocalDate d = Wellness.date(Wellness.text(pet, h[1]));
            String date = d == null ? "" : d.toString();
            JsonObject rem = null;
            for (JsonObject o : reminders)
                if (Home.num(o, "pet_id") == petId && h[1].equals(Home.text(o, "follows"))) rem = o;
            if (rem != null && date.equals(Home.text(rem, "followed_date"))) continue;
            if (rem == null) {
                if (date.isEmpty()) continue;
                rem = new JsonObject();
                rem.addProperty("pet_reminder_id", nextReminderId++);
                rem.addProperty("user_id", userId);
                rem.addProperty("pet_id", petId);
                rem.addProperty("follows", h[1]);
                reminders.add(rem);
            }
            rem.addProperty("followed_date", date);
            rem.addProperty("category_id", Integer.parseInt(h[0]));
            rem.addProperty("schedule_date", date);
            rem.addProperty("schedule_time", HEALTH_DATE_TIME);
            rem.addProperty("alert", 2);
            rem.addProperty("repeat", 0);
            rem.addProperty("notes", "");
            rem.addProperty("status", date.isEmpty() ? 2 : 1);
        }
    }

    /** A stored reminder as the app's ReminderList reads it, with its pet's name, image and type. */
    private JsonObject row(JsonObject rem, String date) {
        JsonObject pet = pet(Home.num(rem, "pet_id"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"pet_reminder_id", "user_id", "pet_id", "category_id"})
            o.addProperty(k, Home.num(rem, k));
        o.addProperty("pet_name", pet == null ? "" : Wellness.text(pet, "pet_name"));
        o.addProperty("pet_image", pet == null ? "" : Wellness.text(pet, "pet_image"));
        o.addProperty("pet_type", pet == null ? 0 : Wellness.num(pet, "pet_type"));
        o.addProperty("schedule_date", date);
        o.addProperty("schedule_time", Home.text(rem, "schedule_time"));
        for (String k : new String[]{"alert", "repeat", "status"}) o.addProperty(k, Home.num(rem, k));
        o.addProperty("notes", Home.text(rem, "notes"));
        return o;
    }

    /** Adds a reminder, or updates the one pet_reminder_id names; status 2 deletes it. */
    private JsonObject addUpdate(Req r) {
        JsonObject rem = null;
        if (r.has("pet_reminder_id")) {
            for (JsonObject o : reminders)
                if (Home.num(o, "pet_reminder_id") == r.num("pet_reminder_id") && Home.num(o, "status") != 2) rem = o;
            if (rem == null) return StubServer.fail("Reminder not found");
            if (r.num("status") == 2) {
                rem.addProperty("status", 2);
                return StubServer.ok("Reminder deleted successfully", null);
            }
        }
        JsonObject pet = pet(r.has("pet_id") ? r.num("pet_id") : rem == null ? 0 : Home.num(rem, "pet_id"));
        if (pet == null) return StubServer.fail("Pet not found");
        LocalDate date = r.has("schedule_date") ? Wellness.date(r.str("schedule_date")) : null;
        if (r.has("schedule_date") && date == null) return StubServer.fail("Please select schedule date");
        if (rem == null && date == null) return StubServer.fail("Please select schedule date");
        if (rem == null && !r.has("schedule_time")) return StubServer.fail("Please select schedule time");
        boolean adding = rem == null;
        if (adding) {
            rem = new JsonObject();
            rem.addProperty("pet_reminder_id", nextReminderId++);
            rem.addProperty("status", 1);
            reminders.add(rem);
        }
        rem.addProperty("user_id", r.has("user_id") ? r.userId() : Home.num(pet, "user_id"));
        rem.addProperty("pet_id", Home.num(pet, "pet_id"));
        for (String k : new String[]{"category_id", "alert", "repeat"})
            if (adding || r.has(k)) rem.addProperty(k, r.num(k));
        if (date != null) rem.addProperty("schedule_date", date.toString());
        if (r.has("schedule_time")) rem.addProperty("schedule_time", r.str("schedule_time"));
        if (adding || r.body.has("notes")) rem.addProperty("notes", r.str("notes"));
        return StubServer.ok(adding ? "Reminder added successfully" : "Reminder updated successfully", row(rem, date == null
                ? Home.text(rem, "schedule_date") : date.toString()));
    }

    // ---- daily goals and walks ----

    /** Sets (or replaces) the pet's daily goal: a distance in miles or a time in minutes. */
    private JsonObject setGoal(Req r) {
        JsonObject pet = pet(r.num("pet_id"));
        if (pet == null) return StubServer.fail("Pet not found");
        int type = r.num("goal_type");
        double distance = Wellness.dbl(r.body, "distance");
        int time = r.num("time");
        if (type != 1 && type != 2) return StubServer.fail("Please select a goal type");
        if (type == 1 ? distance <= 0 : time <= 0) return StubServer.fail("Please enter your goal");
        int petId = Home.num(pet, "pet_id");
        JsonObject g = goals.get(petId);
        boolean adding = g == null;
        if (adding) {
            g = new JsonObject();
            g.addProperty("pet_goal_id", nextGoalId++);
            g.addProperty("pet_id", petId);
            goals.put(petId, g);
        }
        g.addProperty("user_id", r.has("user_id") ? r.userId() : Home.num(pet, "user_id"));
        g.addProperty("goal_type", type);
        g.addProperty("distance", type == 1 ? distance : 0);
        g.addProperty("time", type == 2 ? time : 0);
        pet.add("pet_goal_detail", g.deepCopy());
        return StubServer.ok(adding ? "Daily goal set successfully" : "Daily goal updated successfully", g.deepCopy());
    }

    /**
     * Starts a walk for each pet of pet_goal (items without pet_daliy_goal_id) or ends the walks
     * the items name, storing end point, distance, seconds, map snapshot and path. Answers one
     * DailyGoalRes per item, in the request's order.
     */
    private JsonObject walk(Req r) {
        JsonArray items = r.body.has("pet_goal") && r.body.get("pet_goal").isJsonArray()
                ? r.body.getAsJsonArray("pet_goal") : new JsonArray();
        if (items.size() == 0) return StubServer.fail("Please select a pet");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) return StubServer.fail("Please select a pet");
            JsonObject in = e.getAsJsonObject();
            JsonObject w = null;
            if (Home.has(in, "pet_daliy_goal_id")) {
                for (JsonObject o : walks) if (Home.num(o, "pet_daliy_goal_id") == Home.num(in, "pet_daliy_goal_id")) w = o;
                if (w == null) return StubServer.fail("This walk was not found");
            } else if (pet(Home.num(in, "pet_id")) == null) return StubServer.fail("Pet not found");
            found.add(w);
        }
        JsonArray out = new JsonArray();
        boolean ending = false;
        for (int i = 0; i < items.size(); i++) {
            JsonObject in = items.get(i).getAsJsonObject();
            JsonObject w = found.get(i);
            if (w == null) {
                JsonObject pet = pet(Home.num(in, "pet_id"));
                int petId = Home.num(pet, "pet_id");
                w = new JsonObject();
                w.addProperty("pet_daliy_goal_id", nextWalkId++);
                w.addProperty("pet_goal_id", goals.containsKey(petId) ? Home.num(goals.get(petId), "pet_goal_id") : Home.num(in, "pet_goal_id"));
                w.addProperty("user_id", Home.has(in, "user_id") ? Home.num(in, "user_id") : Home.num(pet, "user_id"));
                w.addProperty("pet_id", petId);
                w.addProperty("schedule_date", LocalDate.now().toString());
                w.addProperty("start_lat", Wellness.dbl(in, "start_lat"));
                w.addProperty("start_lon", Wellness.dbl(in, "start_lon"));
                w.addProperty("start_time", Home.has(in, "start_time") ? Home.text(in, "start_time")
                        : LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
                w.addProperty("status", 1);
                walks.add(w);
            } else {
                ending = true;
                w.addProperty("end_lat", Wellness.dbl(in, "end_lat"));
                w.addProperty("end_lon", Wellness.dbl(in, "end_lon"));
                w.addProperty("end_time", Home.has(in, "end_time") ? Home.text(in, "end_time")
                        : LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
                w.addProperty("distance_travel", Math.max(0, Wellness.dbl(in, "distance_travel")));
                w.addProperty("seconds", Math.max(0, Home.num(in, "seconds")));
                w.addProperty("path_image", Home.text(in, "path_image"));
                w.add("coordinates", Home.has(in, "coordinates") && in.get("coordinates").isJsonArray()
                        ? in.get("coordinates").deepCopy() : new JsonArray());
                w.addProperty("status", 2);
            }
            JsonObject res = new JsonObject();
            for (String k : new String[]{"pet_daliy_goal_id", "pet_goal_id", "user_id", "pet_id"})
                res.addProperty(k, Home.num(w, k));
            res.addProperty("schedule_date", Home.text(w, "schedule_date"));
            out.add(res);
        }
        return StubServer.ok(ending ? "Walk saved successfully" : "Walk started", out);
    }

    /**
     * The pet's finished walks, newest first, as the tracking history reads them: schedule_date,
     * distance_travel (miles), seconds, path_image (plus ids, times and the path's coordinates).
     */
    public List<JsonObject> walks(int petId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : walks) if (Home.num(w, "pet_id") == petId && Home.num(w, "status") == 2) out.add(w.deepCopy());
        out.sort(Comparator.comparing((JsonObject w) -> Home.text(w, "schedule_date"))
                .thenComparing(w -> Home.text(w, "start_time"))
                .thenComparing(w -> Home.num(w, "pet_daliy_goal_id")).reversed());
        for (JsonObject w : out) w.remove("status");
        return out;
    }

    /**
     * The pet's activity graphs (GoalGraph): day_average = today's walks {start_time "HH:mm",
     * distance_travel}; week_average = this week Sunday to Saturday and month_average = the last
     * 30 days (oldest first), each {pet_id, schedule_date, day_average = miles walked that day}.
     */
    public JsonObject goalGraph(int petId) {
        LocalDate today = LocalDate.now();
        Map<String, Double> perDay = new LinkedHashMap<>();
        JsonArray day = new JsonArray();
        for (JsonObject w : walks(petId)) {
            String date = Home.text(w, "schedule_date");
            double miles = Wellness.dbl(w, "distance_travel");
            perDay.merge(date, miles, Double::sum);
            if (date.equals(today.toString())) {
                JsonObject o = new JsonObject();
                String start = Home.text(w, "start_time");
                o.addProperty("start_time", start.length() > 5 ? start.substring(0, 5) : start);
                o.addProperty("distance_travel", miles);
                day.add(o);
            }
        }
        JsonArray week = new JsonArray();
        LocalDate sunday = today.minusDays(today.getDayOfWeek().getValue() % 7);
        for (int i = 0; i < 7; i++) week.add(average(petId, sunday.plusDays(i), perDay));
        JsonArray month = new JsonArray();
        for (int i = 29; i >= 0; i--) month.add(average(petId, today.minusDays(i), perDay));
        JsonObject g = new JsonObject();
        g.add("day_average", day);
        g.add("week_average", week);
        g.add("month_average", month);
        return g;
    }

    private static JsonObject average(int petId, LocalDate d, Map<String, Double> perDay) {
        JsonObject o = new JsonObject();
        o.addProperty("pet_id", petId);
        o.addProperty("schedule_date", d.toString());
        o.addProperty("day_average", Math.round(perDay.getOrDefault(d.toString(), 0.0) * 100) / 100.0);
        return o;
    }
}
