// Part of the replacement server (see StubServer): pets (add, edit, detail, archive, delete, weight
// readings, share, lost reports) and the look-up lists of the add-pet form (data files).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Keeps every pet, share, lost report and user-added colour only in this object's in-memory lists,
 * so all of them are gone once the server stops, and deleting a pet only sets its status to 0 and
 * leaves it in the list.
 */
public class Pets {

    /** Pet status: as archive-pet sends it (1 active, 2 archived); 0 once deleted. */
    static final int DELETED = 0, ACTIVE = 1, ARCHIVED = 2;
    static final double LB_PER_KG = 2.20462;
    static final String NO_DATE = "0000-00-00";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC);

    /**
     * Pets as stored: the pet-detail shape (pets_health, pets_activity_behaviour,
     * pets_additional_detail, pet_colours, weight_graph newest first) plus all_score,
     * auto_medical_request, user_subscription, pet_goal_detail and viewMedicalRecord, which other
     * areas may set.
     */
    public final List<JsonObject> pets = new ArrayList<>();
    public final List<JsonObject> shares = new ArrayList<>();
    public final List<JsonObject> lostReports = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> userColours = new HashMap<>();
    private final StubServer server;
    private int nextPetId = 1, nextRowId = 1, nextColourId = 1001;

    /** Walks of a pet for pet-detail's goal_graph; the activity area registers itself here. */
    public static Function<JsonObject, JsonObject> goalGraph = p -> {
        JsonObject g = new JsonObject();
        for (String k : new String[]{"day_average", "week_average", "month_average"}) g.add(k, new JsonArray());
        return g;
    };

    Pets(StubServer s) {
        server = s;
        Account.petCounter = u -> (int) pets.stream()
                .filter(p -> p.get("user_id").getAsInt() == u.get("user_id").getAsInt() && status(p) != DELETED).count();
        s.route("user/pet-list", r -> list(r.userId(), pets(r.userId()), "No pets added yet"));
        s.route("user/archive-pet-list", r -> list(r.userId(), withStatus(r.userId(), ARCHIVED), "No archived pets"));
        s.route("user/pet-list-according-to-vet", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : pets(r.userId()))
                if (p.getAsJsonObject("pets_additional_detail").get("vet_clinic_id").getAsInt() == r.num("vet_clinic_id"))
                    found.add(p);
            return list(r.userId(), found, "No pets registered with this clinic");
        });
        s.route("user/add-pet", this::addPet);
        s.route("user/update-pet", r -> withPet(r, p -> {
            fill(p, r);
            rescore(p);
            return StubServer.ok(p.get("pet_name").getAsString() + "'s details have been updated", null);
        }));
        s.route("user/pet-detail", r -> withPet(r, p -> {
            JsonObject resp = new JsonObject();
            resp.add("pets_detail", detail(p));
            return StubServer.ok("", resp);
        }));
        s.route("user/delete-pet", r -> setStatus(r, DELETED, "Pet deleted"));
        s.route("user/archive-pet", r -> r.num("status") == ACTIVE
                ? setStatus(r, ACTIVE, "Pet unarchived") : setStatus(r, ARCHIVED, "Pet archived"));
        s.route("user/add-update-pet-weight-stat", r -> withPet(r, p -> {
            double w = number(r.str("weight"));
            if (!(w > 0)) return StubServer.fail("Please enter a valid weight");
            int unit = r.num("weight_unit") > 0 ? r.num("weight_unit") : Math.max(1, health(p).get("weight_type").getAsInt());
            JsonObject stat = addWeight(p, w, unit);
            rescore(p);
            JsonObject o = StubServer.ok("Weight updated", stat);
            o.add("weight_graph", stat);
            return o;
        }));
        s.route("user/delete-pet-weight-stat", this::deleteWeight);
        s.route("user/share-pet-detail", this::share);
        s.route("user/share-category-list", r -> StubServer.ok("", StubServer.data("share-category-list.json")));
        s.route("user/add-lost-report-of-pet", r -> withPet(r, p -> {
            JsonObject l = new JsonObject();
            l.addProperty("lost_report_id", nextRowId++);
            l.addProperty("user_id", r.userId());
            l.add("pet_id", p.get("pet_id"));
            l.addProperty("last_seen_on", date(r.str("last_seen_on")));
            l.addProperty("last_from", r.str("last_from"));
            l.addProperty("notes", r.str("notes"));
            l.addProperty("createdAt", now());
            lostReports.add(l);
            return StubServer.ok("Your report about " + p.get("pet_name").getAsString() + " has been sent", null);
        }));
        for (String name : new String[]{"breed-list", "breed-list-of-cats", "allergic-issues-list", "health-issues-list",
                "behaviour-issues-list", "insurance-company-list", "microchip-company-list"})
            s.route("user/" + name, r -> StubServer.ok("", StubServer.data(name + ".json")));
        s.route("user/colour-list", r -> StubServer.ok("", colours(caller(r))));
        s.route("user/add-colour-by-user", this::addColour);
        s.route("user/vet-clinic-list", this::clinics);
        // The image host's upload for every upload of the app (Cloudinary's API path, the app's cloud): keeps the file, answers its url.
        for (String type : new String[]{"image", "auto", "video", "raw"}) s.route("v1_1/petpanion/" + type + "/upload", this::upload);
    }

    /** Takes the "file" part of a multipart upload, keeps it among the server's files and answers where it is. */
    private JsonObject upload(Req r) {
        // Unlike Cloudinary, which rejects an upload that carries neither a signed api_key,
        // timestamp and signature nor an unsigned upload preset, this stub needs no credentials
        // and ignores every field but the part named file. A file value sent as a remote URL or
        // data URI is stored as its text and never fetched. The answer has only public_id, url,
        // secure_url, bytes and created_at, with the same server address in url and secure_url,
        // where Cloudinary also sends fields such as format and resource_type and gives secure_url
        // an https address.
        String type = String.valueOf(r.exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.replaceFirst(".*boundary=", "").replace("\"", "").trim();
        String body = new String(r.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("name=\"file\"")) continue;
            String data = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = part.substring(0, end).replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            String id = "file_" + nextRowId++;
            String path = "images/" + id + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            server.files.put(path, data.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            JsonObject o = new JsonObject();
            o.addProperty("public_id", id);
            o.addProperty("url", server.url() + path);
            o.addProperty("secure_url", server.url() + path);
            o.addProperty("bytes", data.length());
            o.addProperty("created_at", now());
            return o;
        }
        r.status = 400;
        JsonObject error = new JsonObject();
        error.addProperty("message", "Missing required parameter - file");
        JsonObject o = new JsonObject();
        o.add("error", error);
        return o;
    }

    interface PetAction {
        JsonObject run(JsonObject pet) throws Exception;
    }

    /** Runs the action for the pet the request names, or answers that there is none. */
    public JsonObject withPet(Req r, PetAction a) throws Exception {
        JsonObject p = pet(r.num("pet_id"));
        return p == null ? StubServer.fail("Pet not found") : a.run(p);
    }

    /** A stored pet (active or archived), or null when there is none or it was deleted. */
    public JsonObject pet(int petId) {
        for (JsonObject p : pets) if (p.get("pet_id").getAsInt() == petId && status(p) != DELETED) return p;
        return null;
    }

    /** The user's active (not archived, not deleted) pets, as stored. */
    public List<JsonObject> pets(int userId) {
        return withStatus(userId, ACTIVE);
    }

    private List<JsonObject> withStatus(int userId, int status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : pets) if (p.get("user_id").getAsInt() == userId && status(p) == status) found.add(p);
        return found;
    }

    private static int status(JsonObject p) {
        return p.get("status").getAsInt();
    }

    static JsonObject health(JsonObject p) {
        return p.getAsJsonObject("pets_health");
    }

    private Account account() {
        return server.area(Account.class);
    }

    /** The user a request comes from: by the Bearer token ApiClient sends, else by its user_id. */
    private JsonObject caller(Req r) {
        String auth = r.exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
        if (!token.isEmpty())
            for (JsonObject u : account().users)
                if (u.has("token") && token.equals(u.get("token").getAsString())) return u;
        return account().user(r.userId());
    }

    /** Sets the pet's status (delete, archive, unarchive); an unknown pet answers 404 (the app checks the HTTP status). */
    private JsonObject setStatus(Req r, int status, String message) {
        JsonObject p = pet(r.num("pet_id"));
        if (p == null) {
            r.status = 404;
            return StubServer.fail("Pet not found");
        }
        p.addProperty("status", status);
        p.addProperty("updatedAt", now());
        return StubServer.ok(message, null);
    }

    private JsonObject addPet(Req r) throws Exception {
        return account().withUser(r, u -> {
            if (!r.has("pet_name")) return StubServer.fail("Please enter your pet's name");
            JsonObject p = new JsonObject();
            int id = nextPetId++;
            p.addProperty("pet_id", id);
            p.add("user_id", u.get("user_id"));
            p.addProperty("status", ACTIVE);
            p.addProperty("createdAt", now());
            p.add("pets_health", section("pet_health_id", id));
            p.add("pets_activity_behaviour", section("pet_activity_behaviour_id", id));
            p.add("pets_additional_detail", section("pet_additional_detail_id", id));
            p.add("pet_colours", new JsonArray());
            p.add("weight_graph", new JsonArray());
            p.add("user_subscription", JsonNull.INSTANCE);
            p.add("pet_goal_detail", JsonNull.INSTANCE);
            p.addProperty("viewMedicalRecord", 0);
            fill(p, r);
            pets.add(p);
            rescore(p);
            JsonObject resp = new JsonObject();
            resp.addProperty("pet_id", id);
            return StubServer.ok(p.get("pet_name").getAsString() + " has been added successfully", resp);
        });
    }

    private JsonObject section(String idKey, int petId) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, nextRowId++);
        o.addProperty("pet_id", petId);
        o.addProperty("createdAt", now());
        return o;
    }

    /** Takes what an add-pet / update-pet body carries into the pet; what the body lacks keeps its value. */
    private void fill(JsonObject p, Req r) {
        int petId = p.get("pet_id").getAsInt();
        texts(p, r, "pet_name", "pet_image");
        ints(p, r, "pet_type", "gender", "breed_id", "isNeutered");
        JsonObject breed = find("breed-list.json", "breed_id", p.get("breed_id").getAsInt());
        if (breed == null) breed = find("breed-list-of-cats.json", "breed_id", p.get("breed_id").getAsInt());
        p.addProperty("breed_name", breed == null ? "" : breed.get("breed_name").getAsString());
        if (r.has("date_of_birth")) {
            p.addProperty("date_of_birth", date(r.str("date_of_birth")));
            p.addProperty("age", "");
            p.addProperty("age", age(p));
        } else if (r.has("age") || !p.has("age")) {
            p.addProperty("date_of_birth", NO_DATE);
            p.addProperty("age", r.str("age"));
        }
        colours(p, r);

        JsonObject h = health(p);
        double oldWeight = h.has("weight") ? h.get("weight").getAsDouble() : 0;
        Req q = part(r, "pets_health");
        ints(h, q, "health_type", "weight_type", "isHealthIssues", "health_issue_id", "isAllergicIssues",
                "allergic_issue_id", "pet_disability", "eat_type", "eating_style", "eat_per_day", "snacks_per_day");
        if (q.body.has("weight") || !h.has("weight")) h.addProperty("weight", Math.max(0, number(q.str("weight"))));
        for (String k : new String[]{"next_vaccination_date", "flea_control_date", "worming_treatment_date"})
            if (q.body.has(k) || !h.has(k)) h.add(k, q.has(k) ? new JsonPrimitive(date(q.str(k))) : JsonNull.INSTANCE);
        if (q.body.has("healthIssueArray") || !h.has("healthIssueArray")) {
            JsonArray issues = issues(q.body.get("healthIssueArray"), "health-issues-list.json", "health_issue_id");
            for (JsonElement e : issues) {
                e.getAsJsonObject().addProperty("pet_health_issue_id", nextRowId++);
                e.getAsJsonObject().addProperty("pet_id", petId);
            }
            h.add("healthIssueArray", issues);
        }
        if (q.body.has("allericIssueArray") || !h.has("allericIssueArray"))
            h.add("allericIssueArray", issues(q.body.get("allericIssueArray"), "allergic-issues-list.json", "allergic_issue_id"));
        double weight = h.get("weight").getAsDouble();
        if (weight > 0 && weight != oldWeight) addWeight(p, weight, h.get("weight_type").getAsInt());

        JsonObject b = p.getAsJsonObject("pets_activity_behaviour");
        q = part(r, "pets_activity_behaviour");
        ints(b, q, "active_type", "trained_type", "isBehaviourIssues", "behaviour_issue_id", "isGoodWithStrangers",
                "isGoodWithChildrens", "isGoodWithDogs", "isGoodWithCats");
        texts(b, q, "upset_with");
        if (q.body.has("behaviourIssueArray") || !b.has("behaviourIssueArray")) {
            JsonArray issues = issues(q.body.get("behaviourIssueArray"), "behaviour-issues-list.json", "behaviour_issue_id");
            List<String> names = new ArrayList<>();
            for (JsonElement e : issues) names.add(e.getAsJsonObject().get("behaviour_issue_name").getAsString());
            b.add("behaviourIssueArray", issues);
            b.addProperty("behaviour_issue_name", String.join(", ", names));
        }

        JsonObject a = p.getAsJsonObject("pets_additional_detail");
        q = part(r, "pets_additional_detail");
        ints(a, q, "isUK", "isRegWithVetClinic", "vet_clinic_id", "isPersonalVetDoctor", "isPetsInsurance",
                "insurance_company_id", "isRegMicrochip", "microchip_company_id");
        texts(a, q, "vet_doctor_name", "insurance_company_name", "insurance_policy_number", "microchip_campany_name",
                "microchip_number");
        if (q.body.has("auto_medical_request") || !p.has("auto_medical_request"))
            p.addProperty("auto_medical_request", q.num("auto_medical_request"));
        if (q.body.has("non_uk_vet_clinic_detail") || !a.has("non_uk_vet_clinic_detail"))
            a.add("non_uk_vet_clinic_detail", q.body.has("non_uk_vet_clinic_detail") && q.body.get("non_uk_vet_clinic_detail").isJsonObject()
                    ? q.body.get("non_uk_vet_clinic_detail").deepCopy() : JsonNull.INSTANCE);
        // UK pets pick clinic, insurer and microchip company from the lists; other pets type the names.
        JsonObject clinic = clinic(a.get("vet_clinic_id").getAsInt());
        JsonElement nonUk = a.get("non_uk_vet_clinic_detail");
        a.addProperty("vet_clinic_name", clinic != null ? clinic.get("vet_clinic_name").getAsString()
                : nonUk.isJsonObject() && nonUk.getAsJsonObject().has("vet_clinic_name")
                ? nonUk.getAsJsonObject().get("vet_clinic_name").getAsString() : "");
        JsonObject insurer = find("insurance-company-list.json", "insurance_company_id", a.get("insurance_company_id").getAsInt());
        if (insurer != null) a.add("insurance_company_name", insurer.get("insurance_company_name"));
        JsonObject chip = find("microchip-company-list.json", "microchip_company_id", a.get("microchip_company_id").getAsInt());
        if (chip != null) a.add("microchip_campany_name", chip.get("microchip_campany_name"));

        String stamp = now();
        for (JsonObject o : new JsonObject[]{p, h, b, a}) o.addProperty("updatedAt", stamp);
    }

    /** A nested object of the body as a request of its own (empty when absent). */
    private static Req part(Req r, String key) {
        JsonElement e = r.body.get(key);
        return new Req(e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(), r.exchange);
    }

    private static void ints(JsonObject o, Req r, String... keys) {
        for (String k : keys) if (r.body.has(k) || !o.has(k)) o.addProperty(k, r.num(k));
    }

    private static void texts(JsonObject o, Req r, String... keys) {
        for (String k : keys) if (r.body.has(k) || !o.has(k)) o.addProperty(k, r.str(k));
    }

    /** Keeps the pet's colours less those in delete_pet_colour, and adds the body's colours it lacks (by colour_id). */
    private void colours(JsonObject p, Req r) {
        Set<Integer> gone = new HashSet<>();
        if (r.body.has("delete_pet_colour") && r.body.get("delete_pet_colour").isJsonArray())
            for (JsonElement e : r.body.getAsJsonArray("delete_pet_colour")) gone.add(id(e, "pet_colour_id"));
        JsonArray now = new JsonArray();
        Set<Integer> have = new HashSet<>();
        for (JsonElement e : p.getAsJsonArray("pet_colours"))
            if (!gone.contains(e.getAsJsonObject().get("pet_colour_id").getAsInt())) {
                now.add(e);
                have.add(e.getAsJsonObject().get("colour_id").getAsInt());
            }
        if (r.body.has("pet_colours") && r.body.get("pet_colours").isJsonArray())
            for (JsonElement e : r.body.getAsJsonArray("pet_colours")) {
                if (!e.isJsonObject()) continue;
                Req c = new Req(e.getAsJsonObject(), r.exchange);
                int colourId = c.num("colour_id");
                if (colourId == 0 || gone.contains(c.num("pet_colour_id")) || !have.add(colourId)) continue;
                JsonObject known = colour(colourId);
                JsonObject row = new JsonObject();
                row.addProperty("pet_colour_id", nextRowId++);
                row.add("pet_id", p.get("pet_id"));
                row.addProperty("colour_id", colourId);
                row.addProperty("colour_name", c.has("colour_name") ? c.str("colour_name")
                        : known == null ? "" : known.get("colour_name").getAsString());
                now.add(row);
            }
        p.add("pet_colours", now);
        p.addProperty("colour_id", now.size() == 0 ? 0 : now.get(0).getAsJsonObject().get("colour_id").getAsInt());
    }

    /** Copies of the data file's items whose ids the array lists (ids as numbers, strings or objects). */
    private static JsonArray issues(JsonElement ids, String file, String key) {
        JsonArray out = new JsonArray();
        if (ids == null || !ids.isJsonArray()) return out;
        for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject item = find(file, key, id(e, key));
            if (item != null) out.add(item);
        }
        return out;
    }

    private static int id(JsonElement e, String key) {
        if (e.isJsonObject()) return new Req(e.getAsJsonObject(), null).num(key);
        try {
            return e.isJsonPrimitive() ? (int) Double.parseDouble(e.getAsString()) : 0;
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    /** The pet's wellness scores as the wellness area works them out now (it keeps them in the pet's all_score). */
    private JsonObject rescore(JsonObject p) {
        return server.area(Wellness.class).allScore(p.get("pet_id").getAsInt());
    }

    /** A copy of the item of a data file with that id, or null. */
    static JsonObject find(String file, String key, int id) {
        if (id == 0) return null;
        for (JsonElement e : StubServer.data(file).getAsJsonArray())
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** A clinic of vet-clinic-list.json, or null. */
    public JsonObject clinic(int id) {
        return find("vet-clinic-list.json", "vet_clinic_id", id);
    }

    /** Age as "Y,M": worked out from the date of birth when there is one, else as the user gave it. */
    static String age(JsonObject p) {
        try {
            Period a = Period.between(LocalDate.parse(p.get("date_of_birth").getAsString()), LocalDate.now());
            return Math.max(0, a.getYears()) + "," + Math.max(0, a.getMonths());
        } catch (Exception e) {
            return p.get("age").getAsString();
        }
    }

    /** "2025-1-5" and "2025-01-05" as "2025-01-05"; other text unchanged. */
    static String date(String s) {
        String[] d = s.trim().split("-");
        try {
            if (d.length == 3)
                return String.format("%04d-%02d-%02d", Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        } catch (NumberFormatException e) {
            // not a y-m-d date: kept as sent
        }
        return s.trim();
    }

    static String now() {
        return STAMP.format(Instant.now());
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A number as short text: 12.5, 27.56, 13 (two decimals at most). */
    static String fmt(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Adds a weight reading (in the unit given: 1 kg, else lb) in front of the pet's weight_graph
     * and makes it the pet's current weight (in the pet's own unit). Answers the reading.
     */
    public JsonObject addWeight(JsonObject pet, double weight, int unit) {
        double kg = unit == 1 ? weight : weight / LB_PER_KG, lbs = unit == 1 ? weight * LB_PER_KG : weight;
        JsonObject w = new JsonObject();
        w.addProperty("pet_weight_stat_id", nextRowId++);
        w.add("pet_id", pet.get("pet_id"));
        w.addProperty("weight", weight);
        w.addProperty("year", LocalDate.now().getYear());
        w.addProperty("updated_date", LocalDate.now().toString());
        w.addProperty("weight_unit", unit);
        w.addProperty("weight_kg", fmt(kg));
        w.addProperty("weight_lbs", fmt(lbs));
        JsonArray graph = new JsonArray();
        graph.add(w);
        graph.addAll(pet.getAsJsonArray("weight_graph"));
        pet.add("weight_graph", graph);
        currentWeight(pet);
        return w;
    }

    /** Sets pets_health.weight from the newest reading, in the pet's unit. */
    private void currentWeight(JsonObject pet) {
        JsonArray graph = pet.getAsJsonArray("weight_graph");
        if (graph.size() == 0) return;
        JsonObject newest = graph.get(0).getAsJsonObject();
        JsonObject h = health(pet);
        int type = h.get("weight_type").getAsInt();
        if (type == 0) h.add("weight_type", newest.get("weight_unit"));
        h.addProperty("weight", number(newest.get(h.get("weight_type").getAsInt() == 1 ? "weight_kg" : "weight_lbs").getAsString()));
        h.addProperty("updatedAt", now());
    }

    private JsonObject deleteWeight(Req r) {
        int id = r.num("pet_weight_stat_id");
        for (JsonObject p : pets) {
            JsonArray graph = p.getAsJsonArray("weight_graph");
            for (int i = 0; i < graph.size(); i++)
                if (graph.get(i).getAsJsonObject().get("pet_weight_stat_id").getAsInt() == id) {
                    graph.remove(i);
                    currentWeight(p);
                    rescore(p);
                    return StubServer.ok("Weight deleted", null);
                }
        }
        return StubServer.fail("Weight record not found");
    }

    private JsonObject share(Req r) throws Exception {
        return withPet(r, p -> {
            if (find("share-category-list.json", "share_category_id", r.num("share_category_id")) == null)
                return StubServer.fail("Please choose whom to share with");
            if (!r.has("share_email_id") && !r.has("share_contact_number"))
                return StubServer.fail("Please enter an email or a phone number");
            JsonObject sh = new JsonObject();
            sh.addProperty("share_id", nextRowId++);
            sh.addProperty("user_id", r.userId());
            sh.add("pet_id", p.get("pet_id"));
            texts(sh, r, "share_email_id", "share_contact_number", "password");
            ints(sh, r, "share_category_id", "sharePasswordVia");
            sh.addProperty("createdAt", now());
            shares.add(sh);
            return StubServer.ok(p.get("pet_name").getAsString() + "'s details have been shared", null);
        });
    }

    /** The global colours and those the user added, as colour-list answers them. */
    private JsonArray colours(JsonObject user) {
        JsonArray all = StubServer.data("colour-list.json").getAsJsonArray();
        if (user != null)
            for (JsonObject c : userColours.getOrDefault(user.get("user_id").getAsInt(), new ArrayList<>())) all.add(c.deepCopy());
        for (JsonElement e : all) e.getAsJsonObject().addProperty("pet_colour_id", 0);
        return all;
    }

    /** A colour of the global list or one a user added, or null. */
    private JsonObject colour(int colourId) {
        JsonObject c = find("colour-list.json", "colour_id", colourId);
        for (List<JsonObject> own : userColours.values())
            for (JsonObject o : own) if (c == null && o.get("colour_id").getAsInt() == colourId) c = o;
        return c;
    }

    private JsonObject addColour(Req r) {
        JsonObject u = caller(r);
        if (u == null) return StubServer.fail("User not found");
        String name = r.str("colour_name").trim();
        if (name.isEmpty()) return StubServer.fail("Please enter a colour name");
        for (JsonElement e : colours(u))
            if (e.getAsJsonObject().get("colour_name").getAsString().equalsIgnoreCase(name))
                return StubServer.fail(name + " is already in the list");
        JsonObject c = new JsonObject();
        c.addProperty("colour_id", nextColourId++);
        c.addProperty("colour_name", name);
        userColours.computeIfAbsent(u.get("user_id").getAsInt(), k -> new ArrayList<>()).add(c);
        return StubServer.ok("Colour added", c);
    }

    /** Clinics whose name has the search key, nearest first when lat/lon are known, one page (offset, limit). */
    private JsonObject clinics(Req r) {
        String key = (r.has("search_key") ? r.str("search_key") : r.str("searchKey")).trim().toLowerCase();
        double lat = number(r.str("lat")), lon = number(r.str("lon"));
        boolean located = r.has("lat") && r.has("lon") && !(lat == 0 && lon == 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : StubServer.data("vet-clinic-list.json").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("vet_clinic_name").getAsString().toLowerCase().contains(key)) continue;
            c.addProperty("distance", located ? String.valueOf(Math.round(metres(lat, lon,
                    c.get("vet_clinic_lat").getAsDouble(), c.get("vet_clinic_lon").getAsDouble()))) : "");
            found.add(c);
        }
        if (located) found.sort(Comparator.comparingDouble(c -> number(c.get("distance").getAsString())));
        if (found.isEmpty()) return StubServer.fail("No vet clinic found");
        int offset = Math.max(0, r.num("offset")), limit = r.num("limit") > 0 ? r.num("limit") : 50;
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) page.add(found.get(i));
        return StubServer.ok("", page);
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** {pets_list, isShowPaymentPage} as pet-list answers it; an empty list is answered as failure (the app's "no pets"). */
    private JsonObject list(int userId, List<JsonObject> found, String empty) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : found) rows.add(row(p));
        int paid = 1;
        for (JsonObject p : pets(userId)) {
            JsonElement sub = p.get("user_subscription");
            if (sub.isJsonObject() && sub.getAsJsonObject().has("subscription_status")
                    && sub.getAsJsonObject().get("subscription_status").getAsInt() == 2) paid = 2;
        }
        JsonObject resp = new JsonObject();
        resp.add("pets_list", rows);
        resp.addProperty("isShowPaymentPage", paid);
        JsonObject o = found.isEmpty() ? StubServer.fail(empty) : StubServer.ok("", resp);
        o.add("response", resp);
        return o;
    }

    /** A pet as a pet-list row (PetsList). */
    public JsonObject row(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"pet_id", "user_id", "pet_name", "pet_image", "pet_type", "breed_id", "breed_name",
                "gender", "date_of_birth", "colour_id", "user_subscription"})
            o.add(k, p.get(k).deepCopy());
        o.addProperty("age", age(p));
        o.add("pet_colours", p.get("pet_colours").deepCopy());
        o.addProperty("weight", fmt(health(p).get("weight").getAsDouble()));
        o.add("weight_type", health(p).get("weight_type"));
        o.add("all_score", rescore(p));
        JsonObject goal = p.get("pet_goal_detail").isJsonObject() ? p.getAsJsonObject("pet_goal_detail").deepCopy() : new JsonObject();
        for (String k : new String[]{"goal_type", "distance", "time"}) if (!goal.has(k)) goal.addProperty(k, 0);
        o.add("pet_goal_detail", goal);
        JsonObject chip = find("microchip-company-list.json", "microchip_company_id",
                p.getAsJsonObject("pets_additional_detail").get("microchip_company_id").getAsInt());
        JsonObject more = new JsonObject();
        more.addProperty("microchip_company_url", chip == null ? "" : chip.get("microchip_company_url").getAsString());
        o.add("pet_additional_details", more);
        return o;
    }

    /** A pet as pet-detail answers it (PetsDetail). */
    private JsonObject detail(JsonObject p) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"pet_id", "user_id", "pet_name", "pet_type", "gender", "date_of_birth", "breed_id",
                "breed_name", "pet_image", "colour_id", "isNeutered", "status", "createdAt", "updatedAt", "pet_colours",
                "user_subscription", "weight_graph", "viewMedicalRecord"})
            d.add(k, p.get(k).deepCopy());
        d.addProperty("age", age(p));
        JsonObject a = p.getAsJsonObject("pets_additional_detail");
        for (String k : new String[]{"isUK", "non_uk_vet_clinic_detail", "insurance_company_name", "microchip_campany_name"})
            d.add(k, a.get(k).deepCopy());
        d.add("pets_health", health(p).deepCopy());
        JsonObject b = p.getAsJsonObject("pets_activity_behaviour").deepCopy();
        b.add("goal_graph", goalGraph.apply(p));
        d.add("pets_activity_behaviour", b);
        d.add("pets_additional_detail", a.deepCopy());
        d.add("pet_goal_details", p.get("pet_goal_detail").deepCopy());
        return d;
    }
}
