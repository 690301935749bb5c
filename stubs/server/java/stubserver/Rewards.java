// Part of the replacement server (see StubServer): coins and their history, sea trees, charity
// donations, and the plans (subscriptions) a user holds and assigns to pets. Plans and charities
// come from data files (rewards_plans.json, rewards_charity.json); nothing in the app buys a plan,
// so a user first seen here holds the plans the plans file lists for their email (none by default).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Rewards {

    /** Coins one sea tree costs (RedeemRewardActivity counts trees in hundreds of coins). */
    public static final int TREE_COST = 100;
    /** Coins a user must hold before donating (the app's own check in RedeemRewardActivity). */
    public static final int MIN_DONATION_BALANCE = 500;

    private final StubServer server;
    private final JsonObject plans = StubServer.data("rewards_plans.json").getAsJsonObject();
    private final JsonObject charity = StubServer.data("rewards_charity.json").getAsJsonObject();
    private final Map<Integer, List<JsonObject>> history = new HashMap<>();
    private final Map<Integer, List<JsonObject>> holdings = new HashMap<>();
    private final Map<Integer, Integer> seaTrees = new HashMap<>();
    public final List<JsonObject> donations = new ArrayList<>();
    private int nextUserSubscriptionId = 1;

    Rewards(StubServer s) {
        server = s;
        Vets.petOnPlan = pet -> activeHolding(Home.num(pet, "pet_id")) != null;
        s.route("user/earned-reward-list", r -> account().withUser(r, u -> {
            JsonArray rows = new JsonArray();
            for (JsonObject h : history.getOrDefault(r.userId(), new ArrayList<>())) rows.add(h);
            return StubServer.ok("", rows);
        }));
        s.route("user/donate-sea-tree", this::donateSeaTree);
        s.route("user/get-charity-type-list", r -> StubServer.ok("", charity.get("charity_types")));
        s.route("user/charity-organization-list-for-app", this::organizations);
        s.route("user/charity", this::donate);
        s.route("user/subscription-list", r -> account().withUser(r, u -> {
            JsonArray list = new JsonArray();
            for (JsonObject h : holdings(u)) {
                showOnPet(h);
                list.add(subscription(h, true));
            }
            if (list.size() == 0) return StubServer.fail("You have no plans yet");
            JsonObject resp = new JsonObject();
            resp.add("subcriptions", list);
            return StubServer.ok("", resp);
        }));
        s.route("user/assign-plan-to-pet", this::assignPlan);
        s.route("user/is-active-subscription-of-pet", r -> {
            JsonObject h = activeHolding(r.num("pet_id"));
            JsonObject resp = new JsonObject();
            resp.addProperty("isShowPaymentPage", h == null ? 1 : 2);
            JsonObject answer = StubServer.ok(h == null ? "This pet has no active plan" : "", resp);
            JsonObject sub = new JsonObject();
            sub.addProperty("user_subscription_id", 0);
            answer.add("subscription", h == null ? sub : subscription(h, false));
            return answer;
        });
    }

    private Account account() {
        return server.area(Account.class);
    }

    /** Adds (or, negative, takes) coins on the user and records the row in their reward history. */
    public void addCoins(int userId, int coins, String title) {
        JsonObject u = account().user(userId);
        if (u == null) return;
        u.addProperty("rewards", Home.num(u, "rewards") + coins);
        JsonObject row = new JsonObject();
        row.addProperty("reward_point", coins);
        row.addProperty("reward_for_name", title);
        history.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, row);
    }

    public int seaTrees(int userId) {
        return seaTrees.getOrDefault(userId, 0);
    }

    private JsonObject donateSeaTree(Req r) throws Exception {
        return account().withUser(r, u -> {
            int trees = r.num("sea_tree_count");
            if (trees <= 0) return StubServer.fail("Choose at least one tree to plant");
            int cost = trees * TREE_COST, coins = Home.num(u, "rewards");
            String what = trees + (trees == 1 ? " sea tree" : " sea trees");
            if (coins < cost)
                return StubServer.fail("You need " + cost + " coins to plant " + what + ", you have " + coins);
            addCoins(r.userId(), -cost, "Planted " + what);
            seaTrees.merge(r.userId(), trees, Integer::sum);
            notifyUser(r.userId(), "You planted " + what + " with " + cost + " coins. Thank you!");
            return StubServer.ok("You have planted " + what, null);
        });
    }

    private JsonObject organizations(Req r) {
        String key = r.str("searchKey").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : charity.getAsJsonArray("organizations")) {
            JsonObject o = e.getAsJsonObject();
            if (Home.text(o, "charity_organization_name").toLowerCase().contains(key)) found.add(o);
        }
        JsonObject resp = new JsonObject();
        resp.add("rows", Home.page(found, r.num("offset"), r.num("limit")));
        resp.addProperty("count", found.size());
        return StubServer.ok("", resp);
    }

    private JsonObject find(String list, String idKey, int id) {
        for (JsonElement e : charity.getAsJsonArray(list))
            if (e.getAsJsonObject().get(idKey).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject donate(Req r) throws Exception {
        return account().withUser(r, u -> {
            JsonObject type = find("charity_types", "charity_type_id", r.num("charity_type_id"));
            JsonObject org = find("organizations", "charity_organization_id", r.num("charity_organization_id"));
            if (type == null || org == null) return StubServer.fail("This charity is not available");
            int points = r.num("charity_reward_point") > 0 ? r.num("charity_reward_point") : Home.num(type, "charity_reward_point");
            int coins = Home.num(u, "rewards");
            if (coins < MIN_DONATION_BALANCE)
                return StubServer.fail("You need " + MIN_DONATION_BALANCE + " coins minimum to donate.");
            if (coins < points) return StubServer.fail("You need " + points + " coins for this donation, you have " + coins);
            String name = Home.text(org, "charity_organization_name");
            addCoins(r.userId(), -points, "Donated to " + name);
            JsonObject d = r.body.deepCopy();
            d.addProperty("createdAt", Home.now());
            donations.add(d);
            notifyUser(r.userId(), "You donated " + points + " coins to " + name + ". Thank you!");
            return StubServer.ok("Thank you for donating " + points + " coins to " + name, null);
        });
    }

    private void notifyUser(int userId, String message) {
        Home home = server.area(Home.class);
        if (home == null) return;
        JsonObject n = new JsonObject();
        n.addProperty("message", message);
        home.notify(userId, n);
    }

    // ---- plans ----

    /** The user's plans, created from the plans file the first time the user is seen here. */
    private List<JsonObject> holdings(JsonObject u) {
        int userId = u.get("user_id").getAsInt();
        return holdings.computeIfAbsent(userId, k -> {
            JsonObject all = plans.getAsJsonObject("holdings");
            String email = Home.text(u, "email_id").toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : all.getAsJsonArray(all.has(email) ? email : "default"))
                list.add(purchase(userId, id.getAsInt()));
            return list;
        });
    }

    private JsonObject purchase(int userId, int subscriptionId) {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        JsonObject h = new JsonObject();
        h.addProperty("user_subscription_id", nextUserSubscriptionId++);
        h.addProperty("subscription_id", subscriptionId);
        h.addProperty("user_id", userId);
        h.addProperty("pet_id", 0);
        h.addProperty("purchased_on", Home.iso(now.toInstant()));
        h.addProperty("expired_on", Home.iso(now.plusMonths(Home.num(plan(subscriptionId), "months")).toInstant()));
        return h;
    }

    private JsonObject plan(int subscriptionId) {
        for (JsonElement e : plans.getAsJsonArray("plans"))
            if (e.getAsJsonObject().get("subscription_id").getAsInt() == subscriptionId) return e.getAsJsonObject();
        throw new IllegalStateException("No plan " + subscriptionId + " in rewards_plans.json");
    }

    /** 1 bought but not assigned, 2 active on a pet, 3 expired. */
    private static int status(JsonObject h) {
        if (Instant.parse(h.get("expired_on").getAsString()).isBefore(Instant.now())) return 3;
        return Home.num(h, "pet_id") == 0 ? 1 : 2;
    }

    /** A holding as the app's Subscription; the pet (model/Pet) only where asked. */
    private JsonObject subscription(JsonObject h, boolean withPet) {
        JsonObject plan = plan(Home.num(h, "subscription_id"));
        JsonObject s = new JsonObject();
        s.addProperty("user_subscription_id", Home.num(h, "user_subscription_id"));
        s.addProperty("subscription_id", Home.num(h, "subscription_id"));
        s.addProperty("plan_name", Home.text(plan, "plan_name"));
        s.addProperty("purchased_on", Home.text(h, "purchased_on"));
        s.addProperty("expired_on", Home.text(h, "expired_on"));
        s.addProperty("subscription_status", status(h));
        s.add("offerings", plan.has("offerings") ? plan.get("offerings").deepCopy() : new JsonArray());
        JsonObject pet = withPet && Home.num(h, "pet_id") != 0 ? petModel(Home.num(h, "pet_id")) : null;
        s.add("pet", pet == null ? JsonNull.INSTANCE : pet);
        return s;
    }

    private JsonObject petModel(int petId) {
        Pets pets = server.area(Pets.class);
        JsonObject p = pets == null ? null : pets.pet(petId);
        if (p == null) return null;
        JsonObject m = new JsonObject();
        for (String k : new String[]{"pet_id", "user_id", "pet_type", "gender", "breed_id", "isNeutered", "status",
                "auto_medical_request"})
            m.addProperty(k, Home.num(p, k));
        for (String k : new String[]{"pet_name", "pet_image", "breed_name", "createdAt", "updatedAt"})
            m.addProperty(k, Home.text(p, k));
        m.addProperty("age", Pets.age(p));
        m.add("date_of_birth", Home.has(p, "date_of_birth") ? p.get("date_of_birth") : new JsonPrimitive(""));
        m.add("colour_id", Home.has(p, "colour_id") ? p.get("colour_id") : new JsonPrimitive(0));
        return m;
    }

    /** Keeps the pet's user_subscription (pet-list, pet-detail; with the pet, as PlanDetailActivity shows it) in step with the plan; null once it expires. */
    private void showOnPet(JsonObject h) {
        Pets pets = server.area(Pets.class);
        JsonObject pet = pets == null ? null : pets.pet(Home.num(h, "pet_id"));
        if (pet != null) pet.add("user_subscription", status(h) == 2 ? subscription(h, true) : JsonNull.INSTANCE);
    }

    private JsonObject holding(int userSubscriptionId) {
        for (List<JsonObject> list : holdings.values())
            for (JsonObject h : list) if (Home.num(h, "user_subscription_id") == userSubscriptionId) return h;
        return null;
    }

    private JsonObject activeHolding(int petId) {
        if (petId == 0) return null;
        for (List<JsonObject> list : holdings.values())
            for (JsonObject h : list) if (Home.num(h, "pet_id") == petId && status(h) == 2) return h;
        return null;
    }

    private JsonObject assignPlan(Req r) {
        JsonObject h = holding(r.num("user_subscription_id"));
        Pets pets = server.area(Pets.class);
        JsonObject pet = pets == null ? null : pets.pet(r.num("pet_id"));
        if (h == null) return StubServer.fail("Plan not found");
        if (pet == null || Home.num(pet, "user_id") != Home.num(h, "user_id")) return StubServer.fail("Pet not found");
        if (status(h) == 3) return StubServer.fail("This plan has expired");
        if (status(h) == 2) return StubServer.fail("This plan is already assigned to a pet");
        if (activeHolding(r.num("pet_id")) != null) return StubServer.fail("This pet is already under a plan.");
        h.addProperty("pet_id", r.num("pet_id"));
        showOnPet(h);
        String planName = Home.text(plan(Home.num(h, "subscription_id")), "plan_name");
        notifyUser(Home.num(h, "user_id"), "Your " + planName + " plan is now active for " + Home.text(pet, "pet_name"));
        return StubServer.ok(planName + " plan assigned to " + Home.text(pet, "pet_name"), null);
    }

    /** Plans the user holds that no pet has yet (dashboard no_of_unassigned_plans). */
    public int unassignedPlans(int userId) {
        JsonObject u = account().user(userId);
        int n = 0;
        if (u != null) for (JsonObject h : holdings(u)) if (status(h) == 1) n++;
        return n;
    }
}
