// Part of the replacement server (see StubServer): a pet's wellness wheel. Eight scores (10 good,
// 5 medium, 0 needs attention; the wellness score is their sum) worked out from what is stored
// for the pet: breed and age against the breed's life span (data file wellness_breeds.json),
// weight against the breed's ideal range (else the body shape), vaccination and parasite dates,
// and the dental, happiness and health quizzes, whose answers are kept per pet. Quiz answers on
// behaviour issues, activity level and health issues change the pet itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wellness {

    /** Parts of a stored pet that hold its fields besides the top level. */
    static final String[] SECTIONS = {"pets_health", "pets_activity_behaviour", "pets_additional_detail"};
    /** Answer ids meaning "none of these": dental Q1, happiness Q3, health Q3. */
    static final int DENTAL_NO_SIGNS = 5, NO_SIGNS = 7;
    /** Days a vaccination may be overdue and still score 5. */
    static final int VACCINATION_GRACE_DAYS = 30;
    /** How far (share of the range) a weight may lie outside the breed's ideal range and still score 5. */
    static final double WEIGHT_MARGIN = 0.1;
    static final String[] DATE_UPDATES = {"", "next_vaccination_date", "flea_control_date", "worming_treatment_date"};

    private final StubServer server;
    private final JsonObject breeds = StubServer.data("wellness_breeds.json").getAsJsonObject();
    /** Quiz answers per pet: quiz name (dental, happiness, health) -> question id -> answer ids. */
    private final Map<Integer, Map<String, Map<Integer, List<Integer>>>> answers = new HashMap<>();

    Wellness(StubServer s) {
        server = s;
        s.route("user/breed-and-age-wellness", r -> withPet(r, p -> {
            JsonObject details = new JsonObject();
            details.add("pets_health", health(p));
            JsonObject resp = scored(p, details);
            resp.addProperty("pet_human_year", humanYears(p));
            resp.addProperty("health_issue_count", issues(p, "pets_health", "healthIssueArray", "health_issue_id").size());
            return StubServer.ok("", resp);
        }));
        s.route("user/vaccination-and-parasite-wellness", this::vaccination);
        s.route("user/weight-wellness", this::weight);
        s.route("user/dental-wellness", r -> withPet(r, p -> {
            String message = "";
            if (submitted(r)) {
                answers(p).put("dental", given(r, 1, 2));
                message = "Dental answers saved";
            }
            return StubServer.ok(message, scored(p, weightDetails(p)));
        }));
        s.route("user/happiness-wellness", this::happiness);
        s.route("user/health-wellness", this::healthQuiz);
    }

    interface PetAction {
        JsonObject run(JsonObject pet) throws Exception;
    }

    /**
     * Runs the action for the pet the request names. An unknown pet is answered as failure still
     * carrying all_score and wellness_score, which the app reads before looking at success.
     */
    private JsonObject withPet(Req r, PetAction a) throws Exception {
        Pets pets = server.area(Pets.class);
        JsonObject p = pets == null ? null : pets.pet(r.num("pet_id"));
        if (p == null) return failure("Pet not found", r.num("pet_id"));
        return a.run(p);
    }

    private JsonObject failure(String message, int petId) {
        JsonObject o = StubServer.fail(message);
        JsonObject resp = new JsonObject();
        JsonObject s = new JsonObject();
        s.addProperty("wellness_id", 0);
        s.addProperty("pet_id", petId);
        for (String k : Home.SCORES) s.addProperty(k, 0);
        resp.add("all_score", s);
        resp.addProperty("wellness_score", 0);
        o.add("response", resp);
        return o;
    }

    /** Failure about a known pet: its scores as they stand. */
    private JsonObject failure(String message, JsonObject p) {
        JsonObject o = StubServer.fail(message);
        JsonObject resp = new JsonObject();
        JsonObject s = allScore(p);
        resp.add("all_score", s);
        resp.addProperty("wellness_score", total(s));
        o.add("response", resp);
        return o;
    }

    /** {pet_details, all_score, wellness_score}: the common body of every wellness answer. */
    private JsonObject scored(JsonObject p, JsonObject details) {
        JsonObject resp = new JsonObject();
        resp.add("pet_details", details);
        JsonObject s = allScore(p);
        resp.add("all_score", s);
        resp.addProperty("wellness_score", total(s));
        return resp;
    }

    static int total(JsonObject allScore) {
        int sum = 0;
        for (String k : Home.SCORES) sum += Home.num(allScore, k);
        return sum;
    }

    // ---- endpoints that change the pet ----

    /** Loads, or with date and date_update_type (1 vaccination, 2 flea, 3 worming) sets a date. */
    private JsonObject vaccination(Req r) throws Exception {
        return withPet(r, p -> {
            String message = "";
            if (r.has("date")) {
                int type = r.num("date_update_type");
                LocalDate d = date(r.str("date"));
                if (type < 1 || type >= DATE_UPDATES.length) return failure("Please choose which date to update", p);
                if (d == null) return failure("Please select a valid date", p);
                JsonObject h = Pets.health(p);
                h.addProperty(DATE_UPDATES[type], d.toString());
                h.addProperty("updatedAt", Home.now());
                message = "Date updated successfully";
            }
            JsonObject details = new JsonObject();
            details.add("pets_health", health(p));
            return StubServer.ok(message, scored(p, details));
        });
    }

    /** Loads, or with weight (in weight_unit: 1 kg, else lb) records a new reading. */
    private JsonObject weight(Req r) throws Exception {
        return withPet(r, p -> {
            String message = "";
            if (r.has("weight")) {
                double w = dbl(r.body, "weight");
                if (!(w > 0)) return failure("Please enter a valid weight", p);
                int unit = r.num("weight_unit") > 0 ? r.num("weight_unit") : Math.max(1, num(p, "weight_type"));
                server.area(Pets.class).addWeight(p, w, unit);
                message = "Weight updated successfully";
            }
            return StubServer.ok(message, scored(p, weightDetails(p)));
        });
    }

    /** Happiness quiz: Q1 sets the pet's behaviour issues, Q2 its activity level (1-4), Q3/Q4 are kept. */
    private JsonObject happiness(Req r) throws Exception {
        return withPet(r, p -> {
            String message = "";
            if (submitted(r)) {
                Map<Integer, List<Integer>> given = given(r, 1, 4);
                JsonObject b = p.getAsJsonObject("pets_activity_behaviour");
                setIssues(p, b, given.get(1), "behaviour-issues-list.json", "behaviour_issue_id", "behaviourIssueArray",
                        "isBehaviourIssues");
                List<String> names = new ArrayList<>();
                for (JsonElement e : b.getAsJsonArray("behaviourIssueArray"))
                    names.add(Home.text(e.getAsJsonObject(), "behaviour_issue_name"));
                b.addProperty("behaviour_issue_name", String.join(", ", names));
                if (!given.get(2).isEmpty() && given.get(2).get(0) >= 1 && given.get(2).get(0) <= 4)
                    b.addProperty("active_type", given.get(2).get(0));
                b.addProperty("updatedAt", Home.now());
                answers(p).put("happiness", given);
                message = "Happiness answers saved";
            }
            JsonObject details = new JsonObject();
            details.add("happiness_ans_list", happinessAnswers(p));
            JsonObject b = p.getAsJsonObject("pets_activity_behaviour");
            int active = Home.num(b, "active_type");
            // The app reads the level back as a list index (level - 1): only 1-4 can be sent.
            if (active >= 1 && active <= 4) details.add("pets_activity_behaviour", b.deepCopy());
            JsonObject resp = scored(p, details);
            resp.add("behaviour_issue_list", StubServer.data("behaviour-issues-list.json"));
            return StubServer.ok(message, resp);
        });
    }

    /** Health quiz: Q2 sets the pet's health issues; Q3 and Q4 are kept (Q1 comes from the medical-record requests). */
    private JsonObject healthQuiz(Req r) throws Exception {
        return withPet(r, p -> {
            String message = "";
            if (submitted(r)) {
                Map<Integer, List<Integer>> given = given(r, 1, 4);
                JsonObject h = Pets.health(p);
                setIssues(p, h, given.get(2), "health-issues-list.json", "health_issue_id", "healthIssueArray",
                        "isHealthIssues");
                h.addProperty("updatedAt", Home.now());
                answers(p).put("health", given);
                message = "Health answers saved";
            }
            JsonObject details = new JsonObject();
            details.add("health_ans_list", healthAnswers(p));
            details.add("pets_additional_detail", additional(p));
            details.add("pets_health", health(p));
            JsonObject resp = scored(p, details);
            resp.add("health_issue_list", StubServer.data("health-issues-list.json"));
            return StubServer.ok(message, resp);
        });
    }

    private static boolean submitted(Req r) {
        return question(r) != null;
    }

    private static JsonArray question(Req r) {
        for (String k : new String[]{"question", "questions"})
            if (r.body.has(k) && r.body.get(k).isJsonArray() && r.body.getAsJsonArray(k).size() > 0)
                return r.body.getAsJsonArray(k);
        return null;
    }

    /** The answers of the request for questions first..last (a question not sent has none). */
    private static Map<Integer, List<Integer>> given(Req r, int first, int last) {
        Map<Integer, List<Integer>> m = new HashMap<>();
        for (int q = first; q <= last; q++) m.put(q, new ArrayList<>());
        for (JsonElement e : question(r)) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            int q = Home.has(o, "question_id") ? Home.num(o, "question_id") : Home.num(o, "questionId");
            List<Integer> ids = m.get(q);
            if (ids == null || !Home.has(o, "answers") || !o.get("answers").isJsonArray()) continue;
            for (JsonElement a : o.getAsJsonArray("answers")) {
                int id = number(a);
                if (id > 0 && !ids.contains(id)) ids.add(id);
            }
        }
        return m;
    }

    /** Replaces the pet's issues of one kind by the list's items with those ids. */
    private static void setIssues(JsonObject p, JsonObject part, List<Integer> ids, String file, String idKey,
                                  String arrayKey, String flagKey) {
        int petId = Home.num(p, "pet_id");
        Map<Integer, JsonObject> old = new HashMap<>();
        if (part.has(arrayKey) && part.get(arrayKey).isJsonArray())
            for (JsonElement e : part.getAsJsonArray(arrayKey))
                if (e.isJsonObject()) old.put(Home.num(e.getAsJsonObject(), idKey), e.getAsJsonObject());
        JsonArray now = new JsonArray();
        for (int id : ids) {
            JsonObject item = old.containsKey(id) ? old.get(id) : Pets.find(file, idKey, id);
            if (item == null) continue;
            if (!old.containsKey(id) && idKey.equals("health_issue_id")) {
                item.addProperty("pet_health_issue_id", petId * 1000 + id);
                item.addProperty("pet_id", petId);
            }
            now.add(item);
        }
        part.add(arrayKey, now);
        part.addProperty(flagKey, now.size() == 0 ? 2 : 1);
    }

    // ---- what the answers show ----

    private Map<String, Map<Integer, List<Integer>>> answers(JsonObject p) {
        return answers.computeIfAbsent(Home.num(p, "pet_id"), k -> new HashMap<>());
    }

    private Map<Integer, List<Integer>> quiz(JsonObject p, String name) {
        return answers(p).get(name);
    }

    private static JsonObject answer(int question, List<Integer> ids) {
        JsonObject o = new JsonObject();
        o.addProperty("question_id", question);
        JsonArray a = new JsonArray();
        for (int id : ids) a.add(id);
        o.add("answers", a);
        return o;
    }

    /** [] until answered, then Q1 and Q2 (the app reads them by position). */
    private JsonArray dentalAnswers(JsonObject p) {
        JsonArray list = new JsonArray();
        Map<Integer, List<Integer>> q = quiz(p, "dental");
        if (q != null) for (int i = 1; i <= 2; i++) list.add(answer(i, q.get(i)));
        return list;
    }

    /** Q1 the pet's behaviour issues, Q2 its activity level, Q3/Q4 as last answered. */
    private JsonArray happinessAnswers(JsonObject p) {
        Map<Integer, List<Integer>> q = quiz(p, "happiness");
        int active = num(p, "active_type");
        JsonArray list = new JsonArray();
        list.add(answer(1, issues(p, "pets_activity_behaviour", "behaviourIssueArray", "behaviour_issue_id")));
        list.add(answer(2, active >= 1 ? List.of(active) : List.of()));
        for (int i = 3; i <= 4; i++) list.add(answer(i, q == null ? List.of() : q.get(i)));
        return list;
    }

    /**
     * Q1 the state of the pet's medical-record request (1 not requested, 2 requested, 3 uploaded),
     * Q2 the pet's health issues, Q3 and Q4 as last answered.
     */
    private JsonArray healthAnswers(JsonObject p) {
        Map<Integer, List<Integer>> q = quiz(p, "health");
        JsonArray list = new JsonArray();
        list.add(answer(1, List.of(server.area(Records.class).requestStatus(Home.num(p, "pet_id")))));
        list.add(answer(2, issues(p, "pets_health", "healthIssueArray", "health_issue_id")));
        for (int i = 3; i <= 4; i++) list.add(answer(i, q == null ? List.of() : q.get(i)));
        return list;
    }

    private static List<Integer> issues(JsonObject p, String part, String arrayKey, String idKey) {
        List<Integer> ids = new ArrayList<>();
        JsonObject o = p.has(part) && p.get(part).isJsonObject() ? p.getAsJsonObject(part) : new JsonObject();
        if (o.has(arrayKey) && o.get(arrayKey).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(arrayKey)) {
                int id = e.isJsonObject() ? Home.num(e.getAsJsonObject(), idKey) : number(e);
                if (id > 0) ids.add(id);
            }
        return ids;
    }

    /** pets_health as the wellness pages read it (issues also carry PetHealthIssueName). */
    private static JsonObject health(JsonObject p) {
        JsonObject h = Pets.health(p).deepCopy();
        h.addProperty("weight", dbl(h, "weight"));
        h.addProperty("weight_type", Home.num(h, "weight_type"));
        JsonArray issues = h.has("healthIssueArray") && h.get("healthIssueArray").isJsonArray()
                ? h.getAsJsonArray("healthIssueArray") : new JsonArray();
        for (JsonElement e : issues) {
            JsonObject i = e.getAsJsonObject();
            JsonObject name = new JsonObject();
            for (String k : new String[]{"health_issue_id", "health_issue_name", "pet_type"})
                if (i.has(k)) name.add(k, i.get(k));
            i.add("PetHealthIssueName", name);
        }
        h.add("healthIssueArray", issues);
        return h;
    }

    /** pet_details of the weight and dental answers: pets_health, weight_graph (newest first), dental_ans_list. */
    private JsonObject weightDetails(JsonObject p) {
        JsonObject d = new JsonObject();
        d.add("pets_health", health(p));
        d.add("weight_graph", p.has("weight_graph") && p.get("weight_graph").isJsonArray()
                ? p.get("weight_graph").deepCopy() : new JsonArray());
        d.add("dental_ans_list", dentalAnswers(p));
        return d;
    }

    /** pets_additional_detail with the pet's clinic (pet_vet_clinic) and microchip company. */
    private JsonObject additional(JsonObject p) {
        JsonObject a = p.has("pets_additional_detail") && p.get("pets_additional_detail").isJsonObject()
                ? p.getAsJsonObject("pets_additional_detail").deepCopy() : new JsonObject();
        a.addProperty("isRegWithVetClinic", Home.num(a, "isRegWithVetClinic"));
        JsonElement clinic = JsonNull.INSTANCE;
        Pets pets = server.area(Pets.class);
        JsonObject known = pets.clinic(Home.num(a, "vet_clinic_id"));
        if (known != null) clinic = known;
        else if (Home.has(a, "non_uk_vet_clinic_detail") && a.get("non_uk_vet_clinic_detail").isJsonObject())
            clinic = a.get("non_uk_vet_clinic_detail").deepCopy();
        else if (!Home.text(a, "vet_clinic_name").isEmpty()) {
            JsonObject named = new JsonObject();
            named.addProperty("vet_clinic_name", Home.text(a, "vet_clinic_name"));
            clinic = named;
        }
        a.add("pet_vet_clinic", clinic);
        JsonObject chip = Pets.find("microchip-company-list.json", "microchip_company_id", Home.num(a, "microchip_company_id"));
        a.add("pet_microchip_company", chip == null ? JsonNull.INSTANCE : chip);
        a.add("pet_insurance_company", JsonNull.INSTANCE);
        return a;
    }

    // ---- scores ----

    /**
     * The pet's eight scores worked out now from what is stored for it, kept in the pet's
     * all_score (so pet lists and the dashboard show them) and answered as AllScore reads it:
     * wellness_id, pet_id, the eight scores, createdAt, updatedAt. Zeros for an unknown pet.
     */
    public JsonObject allScore(int petId) {
        Pets pets = server.area(Pets.class);
        JsonObject p = pets == null ? null : pets.pet(petId);
        return p == null ? failure("", petId).getAsJsonObject("response").getAsJsonObject("all_score") : allScore(p);
    }

    JsonObject allScore(JsonObject p) {
        int[] scores = {breedScore(p), ageScore(p), weightScore(p), vaccinationScore(p), parasiteScore(p),
                dentalScore(p), happinessScore(p), healthScore(p)};
        JsonObject s = p.has("all_score") && p.get("all_score").isJsonObject() ? p.getAsJsonObject("all_score") : new JsonObject();
        if (!Home.has(s, "wellness_id")) s.addProperty("wellness_id", Home.num(p, "pet_id"));
        s.addProperty("pet_id", Home.num(p, "pet_id"));
        if (!Home.has(s, "createdAt")) s.addProperty("createdAt", Home.now());
        boolean changed = !Home.has(s, "updatedAt");
        for (int i = 0; i < scores.length; i++) {
            changed |= !Home.has(s, Home.SCORES[i]) || Home.num(s, Home.SCORES[i]) != scores[i];
            s.addProperty(Home.SCORES[i], scores[i]);
        }
        if (changed) s.addProperty("updatedAt", Home.now());
        p.add("all_score", s);
        return s.deepCopy();
    }

    /** 10 for no concern, 5 for one, 0 for more. */
    private static int band(int concerns) {
        return concerns == 0 ? 10 : concerns == 1 ? 5 : 0;
    }

    /** The breed's entry of wellness_breeds.json (by breed_name), else the pet type's. */
    private JsonObject breed(JsonObject p) {
        String name = text(p, "breed_name");
        for (JsonElement e : breeds.getAsJsonArray("breeds"))
            if (Home.text(e.getAsJsonObject(), "breed_name").equalsIgnoreCase(name)) return e.getAsJsonObject();
        return type(p);
    }

    private JsonObject type(JsonObject p) {
        JsonObject types = breeds.getAsJsonObject("pet_types");
        String t = String.valueOf(num(p, "pet_type"));
        return types.has(t) ? types.getAsJsonObject(t) : types.getAsJsonObject("1");
    }

    private int breedScore(JsonObject p) {
        return Home.num(breed(p), "breed_score");
    }

    /** Age in years (with months as a fraction), or -1 when neither date of birth nor age is known. */
    static double age(JsonObject p) {
        LocalDate born = date(text(p, "date_of_birth"));
        if (born != null) return Math.max(0, ChronoUnit.MONTHS.between(born, LocalDate.now())) / 12.0;
        String[] ym = text(p, "age").split("[,.]");
        try {
            return Integer.parseInt(ym[0].trim()) + (ym.length > 1 ? Integer.parseInt(ym[1].trim()) / 12.0 : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 10 while under half the breed's life span, 5 under four fifths, 0 older; 5 when unknown. */
    private int ageScore(JsonObject p) {
        double age = age(p);
        if (age < 0) return 5;
        int span = Home.num(breed(p), "life_span");
        double share = age / (span > 0 ? span : Home.num(type(p), "life_span"));
        return share < 0.5 ? 10 : share < 0.8 ? 5 : 0;
    }

    /** The pet's age in human years (0 when unknown). */
    int humanYears(JsonObject p) {
        double age = age(p);
        if (age <= 0) return 0;
        JsonArray f = type(p).getAsJsonArray("human_years");
        double first = f.get(0).getAsDouble(), second = f.get(1).getAsDouble(), later = f.get(2).getAsDouble();
        double h = age <= 1 ? first * age : age <= 2 ? first + second * (age - 1) : first + second + later * (age - 2);
        return (int) Math.round(h);
    }

    /**
     * Within the breed's ideal range 10, up to a tenth of the range outside it 5, else 0; without
     * a range (or a weight), the body shape: 2 just right 10, 1 too skinny / 3 rounded 5, 4 chunky 0.
     */
    private int weightScore(JsonObject p) {
        JsonObject b = breed(p);
        double w = dbl(p, "weight");
        double kg = num(p, "weight_type") == 1 || num(p, "weight_type") == 0 ? w : w / Pets.LB_PER_KG;
        if (w > 0 && Home.has(b, "min_kg") && Home.has(b, "max_kg")) {
            double min = b.get("min_kg").getAsDouble(), max = b.get("max_kg").getAsDouble();
            double margin = (max - min) * WEIGHT_MARGIN;
            return kg >= min && kg <= max ? 10 : kg >= min - margin && kg <= max + margin ? 5 : 0;
        }
        int shape = num(p, "health_type");
        return shape == 2 ? 10 : shape == 4 ? 0 : 5;
    }

    /** Next vaccination today or later 10, overdue up to 30 days 5, longer overdue or unknown 0. */
    private int vaccinationScore(JsonObject p) {
        LocalDate d = date(text(p, "next_vaccination_date"));
        if (d == null) return 0;
        LocalDate today = LocalDate.now();
        return !d.isBefore(today) ? 10 : !d.isBefore(today.minusDays(VACCINATION_GRACE_DAYS)) ? 5 : 0;
    }

    /** 5 for each of flea and worming treatment not overdue. */
    private int parasiteScore(JsonObject p) {
        int score = 0;
        for (String k : new String[]{"flea_control_date", "worming_treatment_date"}) {
            LocalDate d = date(text(p, k));
            if (d != null && !d.isBefore(LocalDate.now())) score += 5;
        }
        return score;
    }

    /** Signs of dental trouble (Q1; three or more count twice) and the vet's finding (Q2: 2 under observation, 3 treatment); 5 until answered. */
    private int dentalScore(JsonObject p) {
        Map<Integer, List<Integer>> q = quiz(p, "dental");
        if (q == null) return 5;
        return band(signs(q.get(1), DENTAL_NO_SIGNS) + finding(q.get(2)));
    }

    /** Behaviour issues, a sedentary pet, worrying signs (Q3) and the vet's finding (Q4). */
    private int happinessScore(JsonObject p) {
        Map<Integer, List<Integer>> q = quiz(p, "happiness");
        int concerns = issues(p, "pets_activity_behaviour", "behaviourIssueArray", "behaviour_issue_id").isEmpty() ? 0 : 1;
        if (num(p, "active_type") == 1) concerns++;
        if (q != null) concerns += signs(q.get(3), NO_SIGNS) + finding(q.get(4));
        return band(concerns);
    }

    /** Health issues, allergies, signs of illness (Q3) and chronic conditions (Q4: 2 controlled, 3 flare-ups). */
    private int healthScore(JsonObject p) {
        Map<Integer, List<Integer>> q = quiz(p, "health");
        int concerns = issues(p, "pets_health", "healthIssueArray", "health_issue_id").isEmpty() ? 0 : 1;
        if (num(p, "isAllergicIssues") == 1) concerns++;
        if (q != null) concerns += signs(q.get(3), NO_SIGNS) + finding(q.get(4));
        return band(concerns);
    }

    private static int signs(List<Integer> ids, int none) {
        int n = 0;
        for (int id : ids) if (id != none) n++;
        return n == 0 ? 0 : n < 3 ? 1 : 2;
    }

    private static int finding(List<Integer> ids) {
        int worst = 1;
        for (int id : ids) worst = Math.max(worst, id);
        return Math.min(2, worst - 1);
    }

    // ---- helpers shared with the other areas of this package ----

    /** A field of a stored pet (or a request body): top level first, then its sections. */
    static JsonElement field(JsonObject o, String key) {
        if (Home.has(o, key)) return o.get(key);
        for (String s : SECTIONS)
            if (o.has(s) && o.get(s).isJsonObject() && Home.has(o.getAsJsonObject(s), key))
                return o.getAsJsonObject(s).get(key);
        return null;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = field(o, key);
        return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        return (int) Math.round(dbl(o, key));
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = field(o, key);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : Double.parseDouble(e.getAsString().trim().replace(',', '.'));
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    private static int number(JsonElement e) {
        try {
            return e.isJsonPrimitive() ? (int) Double.parseDouble(e.getAsString()) : 0;
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    /** "2025-1-5", "2025-01-05" (a time after it is ignored) as a date; null for "", "0000-00-00" or other text. */
    static LocalDate date(String s) {
        String[] d = s.trim().split("[T ]")[0].split("-");
        try {
            return d.length == 3 ? LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
