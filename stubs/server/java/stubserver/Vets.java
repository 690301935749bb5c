// Part of the replacement server (see StubServer): vets and their availability, clinics, clinic
// booking requests, online consultations (scheduled and quick advice) with their payment steps,
// symptom checker answers, services, and the Google Places nearby search the app sends to
// maps.googleapis.com (answered from the clinics and services). Calls (tokens, durations, ratings,
// recordings) are the Calls area's; this area hands it the appointments and vets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

public class Vets {

    /** Radius of user/nearest-vet-list, metres. */
    static final double NEAR_RADIUS = 20000;
    /** Days ahead that count for "available for schedule" and user/get-available-dates. */
    static final int DAYS_AHEAD = 14;
    /** advice_appointment_status of a quick-advice request. */
    static final int PAID = 1, SENT = 2, RETRIED = 3, REFUNDED = 4;
    /** Length of a quick-advice call a vet takes. */
    static final int QUICK_CALL_MINUTES = 30;

    /**
     * Whether a pet is on a plan that covers consultations; a plans area may set its own. By default
     * the pet's own "user_subscription" (or "subscription") with subscription_status 2, or its
     * "is_active_subscription", says so.
     */
    public static Predicate<JsonObject> petOnPlan = Vets::activePlan;

    private final StubServer s;
    public final List<JsonObject> clinics = new ArrayList<>();
    /** Vet profiles in the FindVetData shape. */
    public final List<JsonObject> vets = new ArrayList<>();
    private final List<JsonObject> schedule, types, services, places, options, codes, constants;
    /** Clinic booking requests and online consultations: one id sequence (appointment_id). */
    public final List<JsonObject> appointments = new ArrayList<>();
    public final List<JsonObject> quickAdvice = new ArrayList<>();
    /** A vet's availability on a date (model/Slots), keyed "vetId|yyyy-MM-dd"; null = no shift. */
    private final Map<String, JsonObject> days = new HashMap<>();
    private final Map<Integer, JsonObject> slots = new HashMap<>();
    /** Cards saved "for later", per uid (kept in memory only). */
    private final Map<String, List<JsonObject>> cards = new HashMap<>();
    /** Client secrets issued by get-client-secret → amount to pay. */
    private final Map<String, Integer> secrets = new HashMap<>();
    private final Map<String, Integer> languageIds = new LinkedHashMap<>();
    private final String started = stamp();
    private int nextId = 1, nextQuickId = 1, nextDateId = 1, nextTimeId = 1, nextPaymentId = 1;

    Vets(StubServer s) {
        this.s = s;
        for (JsonObject c : list("vet-clinic-list.json")) {
            c.addProperty("vet_clinic_image", "");
            c.addProperty("place_id", "clinic_" + c.get("vet_clinic_id").getAsInt());
            c.addProperty("createdAt", started);
            c.addProperty("updatedAt", started);
            clinics.add(c);
        }
        for (JsonObject v : list("vets_vets.json")) vets.add(profile(v));
        schedule = list("vets_availability.json");
        types = list("vets_appointment_types.json");
        services = list("vets_services.json");
        places = list("vets_places.json");
        options = list("vets_symptom_options.json");
        for (JsonObject o : options) o.addProperty("updatedAt", started);
        codes = list("vets_discount_codes.json");
        constants = list("vets_constants.json");

        s.route("user/user-vet-list", this::myVets);
        s.route("user/nearest-vet-list", this::nearestVets);
        s.route("maps/api/place/nearbysearch/json", this::nearbySearch);
        s.route("user/service-list", r -> StubServer.ok("", arr(services)));
        s.route("user/appointment-type-list", r -> StubServer.ok("", arr(types)));
        s.route("user/add-appointment", this::addAppointment);
        s.route("user/appointment-list", r -> account().withUser(r, u -> {
            List<JsonObject> mine = of(r.userId());
            mine.sort(Comparator.comparing(Vets::startOf).reversed());
            JsonObject resp = new JsonObject();
            resp.add("upcoming_appointment_list", items(mine));
            return StubServer.ok("", resp);
        }));
        s.route("user/consultation-history", this::consultationHistory);
        s.route("vet/change-appointment-status", r -> setStatus(r.num("appointment_id"), r.num("appointment_status")));
        s.route("user/update-new-appointment-status", r -> setStatus(r.num("new_appointment_id"), r.num("appointment_status")));
        s.route("user/get-no-of-available-vets", this::vetsOnline);
        s.route("user/find-a-vet", this::findVets);
        s.route("user/get-available-dates", this::availableDates);
        s.route("user/get-available-times", this::availableTimes);
        s.route("user/get-slots", this::vetSlots);
        s.route("user/get-constant", r -> {
            JsonObject c = find(constants, "useFor", r.num("useFor"));
            if (c == null) return StubServer.fail("No such constant");
            JsonObject resp = new JsonObject();
            resp.addProperty("amount", c.get("amount").getAsInt());
            return StubServer.ok("", resp);
        });
        s.route("user/get-user-card-list", this::cardList);
        s.route("user/get-client-secret", this::clientSecret);
        s.route("user/apply-discount-code", this::applyDiscount);
        s.route("user/create-new-appointment", this::newAppointment);
        s.route("user/create-quickAdvice-appointment", this::newQuickAdvice);
        s.route("user/send-quick-advice-request-to-vet", this::sendQuickAdvice);
        s.route("user/initiate-refund-for-quick-advice-appointment", this::refundQuickAdvice);
        s.route("user/get-symptom-question-options", this::symptomOptions);
        s.route("user/get-previous-symptom-checker-ans", this::previousAnswers);
        s.route("vet/get-symptom-checker-answers", this::symptomAnswers);
        Calls.appointmentById = id -> {
            JsonObject a = find(appointments, "appointment_id", id);
            return a == null || a.get("isOldAppointment").getAsBoolean() ? null : a;
        };
        Calls.appointmentsOfUser = userId -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : of(userId)) if (!a.get("isOldAppointment").getAsBoolean()) out.add(a);
            return out;
        };
        Calls.vetById = this::vet;
        Home.appointmentOver = id -> {
            JsonObject a = find(appointments, "appointment_id", id);
            return a != null && (status(a) >= 3 || endOf(a).isBefore(LocalDateTime.now()));
        };
    }

    // ---- for other areas

    /** A user's coming clinic requests and consultations (UpcomingAppointmentList items), soonest first. */
    public List<JsonObject> upcoming(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : of(userId))
            if (status(a) <= 2 && !endOf(a).isBefore(LocalDateTime.now())) out.add(a);
        out.sort(Comparator.comparing(Vets::startOf));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : out) items.add(item(a));
        return items;
    }

    public JsonObject quickAdvice(int id) {
        return find(quickAdvice, "quick_advice_appointment_id", id);
    }

    /** A vet's profile (FindVetData), or null. */
    public JsonObject vet(int vetUserId) {
        return find(vets, "vet_user_id", vetUserId);
    }

    public JsonObject clinic(int id) {
        return find(clinics, "vet_clinic_id", id);
    }

    // ---- clinics and places

    private JsonObject myVets(Req r) throws Exception {
        return account().withUser(r, u -> {
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonObject p : pets(r.userId())) ids.add(clinicOf(p));
            List<JsonObject> out = new ArrayList<>();
            for (int id : ids)
                if (clinic(id) != null) out.add(withDistance(clinic(id), dbl(r, "user_lat"), dbl(r, "user_lon")));
            out.sort(Comparator.comparingDouble(c -> c.get("distance").getAsDouble()));
            return StubServer.ok(out.isEmpty() ? "None of your pets is registered with a vet clinic yet" : "", arr(out));
        });
    }

    private JsonObject nearestVets(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : clinics) {
            JsonObject d = withDistance(c, dbl(r, "user_lat"), dbl(r, "user_lon"));
            if (d.get("distance").getAsDouble() <= NEAR_RADIUS) out.add(d);
        }
        if (out.isEmpty()) return StubServer.fail("No vet clinic found within 20 km of you");
        out.sort(Comparator.comparingDouble(c -> c.get("distance").getAsDouble()));
        return StubServer.ok("", arr(out));
    }

    /** Clinic with "distance" (metres, as a string) from the point. */
    private static JsonObject withDistance(JsonObject c, double lat, double lon) {
        JsonObject o = c.deepCopy();
        double m = metres(lat, lon, c.get("vet_clinic_lat").getAsDouble(), c.get("vet_clinic_lon").getAsDouble());
        o.addProperty("distance", String.format(Locale.ROOT, "%.1f", m));
        return o;
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Places nearby search (GET ?location=lat,lng&keyword=..&radius=..): clinics for "Vet", else the service places. */
    private JsonObject nearbySearch(Req r) {
        Map<String, String> q = new HashMap<>();
        // The query is split on "&" and "=" by hand, and the "key" parameter is never read. Any
        // request gets results whether or not it carries an API key, whereas the Places service
        // answers REQUEST_DENIED when the key is missing or invalid.
        String raw = r.exchange.getRequestURI().getRawQuery();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        JsonObject out = new JsonObject();
        out.add("html_attributions", new JsonArray());
        JsonArray results = new JsonArray();
        out.add("results", results);
        double lat, lon, radius;
        try {
            String[] loc = q.getOrDefault("location", "").split(",");
            lat = Double.parseDouble(loc[0].trim());
            lon = Double.parseDouble(loc[1].trim());
            // A missing radius becomes 50000 metres, and "rankby" is never read. The Places Nearby
            // Search instead answers INVALID_REQUEST when neither radius nor rankby=distance is
            // given.
            radius = q.containsKey("radius") ? Math.min(50000, Double.parseDouble(q.get("radius"))) : 50000;
        } catch (RuntimeException e) {
            out.addProperty("status", "INVALID_REQUEST");
            out.addProperty("error_message", "location must be given as lat,lng");
            return out;
        }
        String keyword = q.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : clinics) {
            JsonObject p = new JsonObject();
            p.addProperty("place_id", c.get("place_id").getAsString());
            p.addProperty("name", c.get("vet_clinic_name").getAsString());
            p.addProperty("vicinity", c.get("vet_clinic_address").getAsString());
            p.addProperty("lat", c.get("vet_clinic_lat").getAsDouble());
            p.addProperty("lng", c.get("vet_clinic_lon").getAsDouble());
            p.addProperty("keyword", "Vet");
            double sum = 0;
            int n = 0;
            for (JsonObject v : vets)
                if (intOf(v, "vet_clinic_id") == c.get("vet_clinic_id").getAsInt()) {
                    sum += v.get("rating").getAsDouble();
                    n++;
                }
            if (n > 0) p.addProperty("rating", Math.round(sum / n * 10) / 10.0);
            found.add(p);
        }
        found.addAll(places);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : found) {
            String k = p.get("keyword").getAsString().toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty() && !k.contains(keyword) && !keyword.contains(k)
                    && !p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) continue;
            double m = metres(lat, lon, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (m > radius) continue;
            JsonObject o = new JsonObject();
            o.addProperty("place_id", p.get("place_id").getAsString());
            o.addProperty("name", p.get("name").getAsString());
            o.addProperty("vicinity", p.get("vicinity").getAsString());
            // The icon is always an empty string here, whereas each Places result carries an icon
            // image URL.
            o.addProperty("icon", "");
            if (p.has("rating")) o.add("rating", p.get("rating"));
            JsonObject location = new JsonObject();
            location.add("lat", p.get("lat"));
            location.add("lng", p.get("lng"));
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            o.add("geometry", geometry);
            if (p.has("open_now")) {
                JsonObject hours = new JsonObject();
                hours.add("open_now", p.get("open_now"));
                o.add("opening_hours", hours);
            }
            JsonArray kinds = new JsonArray();
            kinds.add(k.equals("vet") ? "veterinary_care" : "pet_store");
            o.add("types", kinds);
            o.addProperty("distance", m);
            hits.add(o);
        }
        // Hits are always sorted nearest first, and all of them come back in one response with no
        // next_page_token. The Places service ranks by prominence unless rankby=distance is sent,
        // and returns at most 20 results per page.
        hits.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        for (JsonObject o : hits) {
            o.remove("distance");
            results.add(o);
        }
        out.addProperty("status", hits.isEmpty() ? "ZERO_RESULTS" : "OK");
        return out;
    }

    // ---- clinic booking requests

    private JsonObject addAppointment(Req r) throws Exception {
        return account().withUser(r, u -> {
            JsonObject clinic = clinic(r.num("vet_clinic_id"));
            if (clinic == null) return StubServer.fail("Please choose a vet clinic");
            JsonObject type = find(types, "appointment_type_id", r.num("appointment_type_id"));
            if (type == null) return StubServer.fail("Please select appointment type");
            LocalDate date = date(r.str("appointment_date"));
            if (date == null) return StubServer.fail("Please select appointment date");
            if (date.isBefore(LocalDate.now())) return StubServer.fail("Please choose a date from today on");
            LocalTime start = time(r.str("appointment_start_time")), end = time(r.str("appointment_end_time"));
            if (start == null) return StubServer.fail("Please select start time");
            if (end == null) return StubServer.fail("Please select end time");
            if (!end.isAfter(start)) return StubServer.fail("The end time must be after the start time");
            if (!r.has("address")) return StubServer.fail("Please enter address");
            if (!r.has("contact")) return StubServer.fail("Please enter contact");
            JsonArray petIds = new JsonArray();
            JsonElement sent = r.body.has("pet_ids") ? r.body.get("pet_ids") : r.body.get("petIds");
            if (sent != null && sent.isJsonArray())
                for (JsonElement e : sent.getAsJsonArray()) {
                    int id = e.isJsonObject() ? intOf(e.getAsJsonObject(), "pet_id") : e.getAsInt();
                    if (!mine(id, r.userId())) return StubServer.fail("Pet not found");
                    petIds.add(id);
                }
            if (petIds.size() == 0) return StubServer.fail("Please select a pet");
            JsonObject a = new JsonObject();
            a.addProperty("appointment_id", nextId++);
            a.addProperty("isOldAppointment", true);
            a.addProperty("user_id", r.userId());
            a.addProperty("vet_clinic_id", clinic.get("vet_clinic_id").getAsInt());
            a.add("pet_ids", petIds);
            a.addProperty("appointment_type_id", type.get("appointment_type_id").getAsInt());
            a.addProperty("appointment_date", date.toString());
            a.addProperty("appointment_start_time", hms(start));
            a.addProperty("appointment_end_time", hms(end));
            for (String k : new String[]{"address", "contact", "country_code", "notes", "lat", "lon"}) a.addProperty(k, r.str(k));
            a.addProperty("appointment_status", 1);
            a.addProperty("createdAt", stamp());
            a.addProperty("updatedAt", a.get("createdAt").getAsString());
            appointments.add(a);
            JsonObject dto = new JsonObject();
            for (String k : new String[]{"appointment_id", "appointment_type_id", "appointment_start_time",
                    "appointment_end_time", "notes", "vet_clinic_id", "updatedAt", "appointment_status"})
                dto.add(k, a.get(k));
            JsonObject resp = new JsonObject();
            resp.add("appointment", dto);
            return StubServer.ok("Your appointment request has been sent to " + clinic.get("vet_clinic_name").getAsString(), resp);
        });
    }

    private JsonObject setStatus(int id, int status) {
        JsonObject a = find(appointments, "appointment_id", id);
        if (a == null) return StubServer.fail("Appointment not found");
        if (status < 1 || status > 4) return StubServer.fail("Invalid appointment status");
        if (status(a) >= 3) return StubServer.fail("This appointment has already been cancelled");
        if (status >= 3 && endOf(a).isBefore(LocalDateTime.now()))
            return StubServer.fail("This appointment has already taken place");
        a.addProperty("appointment_status", status);
        a.addProperty("updatedAt", stamp());
        if (status >= 3 && slots.containsKey(intOf(a, "vet_availability_time_id")))
            slots.get(intOf(a, "vet_availability_time_id")).addProperty("isBooked", 0);
        String[] messages = {"", "Appointment is pending", "Appointment accepted", "Appointment declined",
                "Appointment cancelled successfully"};
        return StubServer.ok(messages[status], null);
    }

    private List<JsonObject> of(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : appointments) if (a.get("user_id").getAsInt() == userId) out.add(a);
        return out;
    }

    private static int status(JsonObject a) {
        return a.get("appointment_status").getAsInt();
    }

    private static LocalDateTime startOf(JsonObject a) {
        String t = a.get("isOldAppointment").getAsBoolean() ? "appointment_start_time" : "booking_start_time";
        return LocalDateTime.of(date(a.get("appointment_date").getAsString()), time(a.get(t).getAsString()));
    }

    private static LocalDateTime endOf(JsonObject a) {
        String t = a.get("isOldAppointment").getAsBoolean() ? "appointment_end_time" : "booking_end_time";
        return LocalDateTime.of(date(a.get("appointment_date").getAsString()), time(a.get(t).getAsString()));
    }

    private JsonArray items(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list) out.add(item(a));
        return out;
    }

    /** UpcomingAppointmentList item of a clinic request (isOldAppointment) or of a consultation. */
    private JsonObject item(JsonObject a) {
        boolean old = a.get("isOldAppointment").getAsBoolean();
        JsonObject o = new JsonObject();
        o.addProperty("isOldAppointment", old);
        o.add("appointment_id", a.get("appointment_id"));
        o.add("new_appointment_id", a.get("appointment_id"));
        o.add("appointment_date", a.get("appointment_date"));
        o.add("appointment_status", a.get("appointment_status"));
        JsonArray petDetail = new JsonArray();
        List<String> names = new ArrayList<>();
        if (old) {
            JsonObject clinic = clinic(a.get("vet_clinic_id").getAsInt());
            o.addProperty("service_type", 0);
            o.add("appointment_type_name", find(types, "appointment_type_id", a.get("appointment_type_id").getAsInt()).get("appointment_type_name"));
            o.add("appointment_start_time", a.get("appointment_start_time"));
            o.add("appointment_end_time", a.get("appointment_end_time"));
            o.add("address", a.get("address"));
            o.add("vet_clinic_detail", clinic.deepCopy());
            for (JsonElement e : a.getAsJsonArray("pet_ids")) {
                JsonObject p = pet(e.getAsInt()), d = new JsonObject();
                d.addProperty("pet_id", e.getAsInt());
                d.addProperty("pet_name", p == null ? "" : strOf(p, "pet_name"));
                petDetail.add(d);
                names.add(d.get("pet_name").getAsString());
                if (!o.has("pet") && p != null) o.add("pet", petView(p));
            }
            o.addProperty("enableAudioVideoButton", false);
        } else {
            JsonObject vet = vet(a.get("vet_user_id").getAsInt());
            o.add("service_type", a.get("service_type"));
            o.addProperty("appointment_type_name", a.get("service_type").getAsInt() == 1 ? "Audio Consultation" : "Video Consultation");
            o.add("appointment_time", a.get("appointment_time"));
            o.add("appointment_start_time", a.get("booking_start_time"));
            o.add("appointment_end_time", a.get("booking_end_time"));
            o.addProperty("address", "");
            o.add("pet", petOf(a));
            names.add(o.getAsJsonObject("pet").get("pet_name").getAsString());
            o.add("vet", vetView(vet));
            LocalDateTime now = LocalDateTime.now();
            o.addProperty("enableAudioVideoButton", status(a) <= 2 && !now.isBefore(startOf(a).minusMinutes(5)) && now.isBefore(endOf(a)));
            Calls calls = s.area(Calls.class);
            JsonObject user = account().user(a.get("user_id").getAsInt());
            int id = a.get("appointment_id").getAsInt();
            JsonObject twilio = new JsonObject();
            twilio.addProperty("accessTokenForUser", calls == null || user == null ? "" : calls.issue(strOf(user, "uid"), Calls.room(id), id));
            twilio.addProperty("roomName", Calls.room(id));
            o.add("userDataForTwilio", twilio);
            o.add("vet_uid", vet.get("uid"));
        }
        o.add("appointment_pet_detail", petDetail);
        o.addProperty("pet_name", String.join(",", names));
        return o;
    }

    private JsonObject consultationHistory(Req r) throws Exception {
        return account().withUser(r, u -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : of(r.userId()))
                if (!a.get("isOldAppointment").getAsBoolean() && (!r.has("pet_id") || a.get("pet_id").getAsInt() == r.num("pet_id")))
                    mine.add(a);
            mine.sort(Comparator.comparing(Vets::startOf).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject a : mine) {
                JsonObject o = new JsonObject();
                o.add("new_appointment_id", a.get("appointment_id"));
                for (String k : new String[]{"appointment_date", "service_type", "appointment_status", "appointment_time", "pet_id"})
                    o.add(k, a.get(k));
                o.add("vet", vetView(vet(a.get("vet_user_id").getAsInt())));
                data.add(o);
            }
            JsonObject resp = new JsonObject();
            resp.add("data", data);
            return StubServer.ok(data.size() == 0 ? "No consultations yet" : "", resp);
        });
    }

    // ---- vets and their availability

    /** FindVetData from a data-file entry; its address and position are those of its clinic. */
    private JsonObject profile(JsonObject d) {
        int id = d.get("vet_user_id").getAsInt();
        JsonObject clinic = clinic(d.get("vet_clinic_id").getAsInt());
        JsonObject v = new JsonObject();
        v.addProperty("vet_user_id", id);
        v.addProperty("uid", "v_" + id);
        for (String k : new String[]{"f_name", "l_name", "qualification", "description", "vet_practice_name", "city",
                "postal_code", "reg_no"})
            v.add(k, d.get(k));
        String f = d.get("f_name").getAsString(), l = d.get("l_name").getAsString();
        v.addProperty("full_name", f + " " + l);
        v.addProperty("email_id", (f + "." + l).toLowerCase(Locale.ROOT).replaceAll("[^a-z.]", "") + "@vets.example");
        v.addProperty("contact", "07700900" + id);
        v.addProperty("country_code", "+44");
        v.addProperty("country_flag_code", "GB");
        v.addProperty("country", "United Kingdom");
        v.addProperty("address", clinic.get("vet_clinic_address").getAsString());
        v.add("lat", clinic.get("vet_clinic_lat"));
        v.add("lon", clinic.get("vet_clinic_lon"));
        v.add("vet_clinic_id", d.get("vet_clinic_id"));
        v.add("rating", d.get("rating"));
        v.add("rating_count", d.get("rating_count"));
        v.addProperty("user_image", "");
        v.addProperty("device_token", "");
        v.addProperty("login_status", d.get("online").getAsInt());
        v.addProperty("last_login", started);
        for (String k : new String[]{"os_type", "signup_In_type", "status", "vet_status", "service_provide_add",
                "specialist_add", "certificate_add"})
            v.addProperty(k, 1);
        v.addProperty("user_type", 3);
        v.addProperty("isDeleted", 0);
        v.addProperty("wallet", 0);
        v.addProperty("createdAt", started);
        v.addProperty("updatedAt", started);
        JsonObject offer = new JsonObject();
        offer.addProperty("vet_service_provide_id", id);
        offer.addProperty("vet_user_id", id);
        for (String k : new String[]{"video_call", "audio_call", "online_chat", "home_visit"}) offer.add(k, d.get(k));
        offer.addProperty("createdAt", started);
        offer.addProperty("updatedAt", started);
        v.add("vet_consultation_type_detail", offer);
        JsonArray languages = new JsonArray(), specialists = new JsonArray(), docs = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("languages")) {
            languageIds.putIfAbsent(e.getAsString(), languageIds.size() + 1);
            JsonObject lang = new JsonObject(), detail = new JsonObject();
            lang.addProperty("vet_user_language_id", id * 10 + languages.size() + 1);
            lang.addProperty("vet_user_id", id);
            lang.addProperty("language_id", languageIds.get(e.getAsString()));
            lang.addProperty("isDeleted", 0);
            detail.add("language_name", e);
            lang.add("language_detail", detail);
            lang.addProperty("createdAt", started);
            lang.addProperty("updatedAt", started);
            languages.add(lang);
        }
        for (JsonElement e : d.getAsJsonArray("specialists")) {
            JsonObject sp = new JsonObject();
            sp.add("specialist_name", e);
            specialists.add(sp);
        }
        for (JsonElement e : d.getAsJsonArray("docs")) {
            JsonObject doc = new JsonObject();
            doc.addProperty("vet_doc_id", id * 10 + docs.size() + 1);
            doc.addProperty("doc_type_id", docs.size() + 1);
            doc.add("title", e);
            doc.addProperty("vet_user_id", id);
            doc.addProperty("doc_url", "");
            doc.addProperty("isVerifyed", 1);
            doc.addProperty("isDeleted", 0);
            doc.addProperty("createdAt", started);
            doc.addProperty("updatedAt", started);
            doc.add("doc_detail", new JsonObject());
            docs.add(doc);
        }
        v.add("vet_user_language_list", languages);
        v.add("vet_user_specialist_list", specialists);
        v.add("Vet_user_doc_list", docs);
        v.add("availability_time_list", new JsonArray());
        return v;
    }

    /** model/Vet of a profile. */
    private static JsonObject vetView(JsonObject v) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"vet_user_id", "f_name", "l_name", "full_name", "vet_practice_name", "user_image"})
            o.add(k, v.get(k));
        return o;
    }

    private static boolean online(JsonObject v) {
        return v.get("login_status").getAsInt() == 1;
    }

    /** Whether the vet (profile or slot) offers the consultation type: 1 audio, 2 video, 0 either. */
    private static boolean offers(JsonObject o, int type) {
        if (o.has("vet_consultation_type_detail")) o = o.getAsJsonObject("vet_consultation_type_detail");
        return type == 1 ? o.get("audio_call").getAsInt() == 1 : type != 2 || o.get("video_call").getAsInt() == 1;
    }

    /** The vet's availability on a date (model/Slots) from the weekly schedule, made once; null when off. */
    private JsonObject day(int vetId, LocalDate d) {
        String key = vetId + "|" + d;
        if (days.containsKey(key)) return days.get(key);
        JsonArray times = new JsonArray();
        int dateId = 0;
        for (JsonObject rule : schedule) {
            if (rule.get("vet_user_id").getAsInt() != vetId || !rule.getAsJsonArray("days").contains(new JsonPrimitive(d.getDayOfWeek().getValue())))
                continue;
            if (dateId == 0) dateId = nextDateId++;
            LocalTime t = time(rule.get("start").getAsString()), end = time(rule.get("end").getAsString());
            int step = rule.get("slot_minutes").getAsInt();
            while (!t.plusMinutes(step).isAfter(end) && t.plusMinutes(step).isAfter(t)) {
                JsonObject slot = new JsonObject();
                slot.addProperty("vet_availability_time_id", nextTimeId++);
                slot.addProperty("vet_user_id", vetId);
                slot.addProperty("availability_date", d.toString());
                slot.addProperty("availability_start_time", hms(t));
                slot.addProperty("availability_end_time", hms(t.plusMinutes(step)));
                slot.add("video_call", rule.get("video_call"));
                slot.add("audio_call", rule.get("audio_call"));
                slot.addProperty("online_chat", 0);
                slot.addProperty("home_visit", 0);
                slot.addProperty("isBooked", 0);
                slot.add("shift_type", rule.get("shift_type"));
                slot.addProperty("isDeleted", 0);
                slot.addProperty("createdAt", started);
                slot.addProperty("updatedAt", started);
                slot.addProperty("vet_availability_date_id", dateId);
                slots.put(slot.get("vet_availability_time_id").getAsInt(), slot);
                times.add(slot);
                t = t.plusMinutes(step);
            }
        }
        JsonObject day = null;
        if (dateId != 0) {
            List<JsonElement> sorted = new ArrayList<>();
            times.forEach(sorted::add);
            sorted.sort(Comparator.comparing(e -> e.getAsJsonObject().get("availability_start_time").getAsString()));
            JsonArray ordered = new JsonArray();
            sorted.forEach(ordered::add);
            day = new JsonObject();
            day.addProperty("vet_availability_date_id", dateId);
            day.addProperty("vet_user_id", vetId);
            day.addProperty("availability_date", d.toString());
            day.addProperty("availability_type", 1);
            day.addProperty("isDeleted", 0);
            day.addProperty("createdAt", started);
            day.addProperty("updatedAt", started);
            day.add("availability_time_list", ordered);
            day.addProperty("dayName", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        }
        days.put(key, day);
        return day;
    }

    /** The vet's slots on a date still free to book (not booked, not begun) for the type. */
    private List<JsonObject> freeSlots(JsonObject vet, LocalDate d, int type) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject day = day(vet.get("vet_user_id").getAsInt(), d);
        if (day == null || !offers(vet, type)) return out;
        for (JsonElement e : day.getAsJsonArray("availability_time_list")) {
            JsonObject slot = e.getAsJsonObject();
            if (slot.get("isBooked").getAsInt() == 0 && offers(slot, type)
                    && LocalDateTime.of(d, time(slot.get("availability_start_time").getAsString())).isAfter(LocalDateTime.now()))
                out.add(slot);
        }
        return out;
    }

    private JsonObject vetsOnline(Req r) {
        int video = 0, audio = 0, total = 0, schedulable = 0;
        for (JsonObject v : vets) {
            if (online(v)) {
                total++;
                if (offers(v, 2)) video++;
                if (offers(v, 1)) audio++;
            }
            for (int i = 0; i < DAYS_AHEAD && schedulable == 0; i++)
                if (!freeSlots(v, LocalDate.now().plusDays(i), 0).isEmpty()) schedulable = 1;
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("onlineForVideoCall", video);
        resp.addProperty("onlineForAudioCall", audio);
        resp.addProperty("availableForSchedule", schedulable);
        resp.addProperty("totalVetsonline", total);
        return StubServer.ok("", resp);
    }

    /** Vets free on a date (and at start_time, when sent) for the consultation type, with those slots. */
    private JsonObject findVets(Req r) {
        LocalDate d = r.has("date") ? date(r.str("date")) : LocalDate.now();
        if (d == null) return StubServer.fail("Please select date");
        LocalTime start = r.has("start_time") ? time(r.str("start_time")) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vets) {
            JsonArray free = new JsonArray();
            for (JsonObject slot : freeSlots(v, d, r.num("consultation_type")))
                if (start == null || time(slot.get("availability_start_time").getAsString()).equals(start)) free.add(slot);
            if (free.size() == 0) continue;
            JsonObject o = v.deepCopy();
            o.add("availability_time_list", free);
            out.add(o);
        }
        int offset = Math.max(0, r.num("offset")), limit = r.num("limit") > 0 ? r.num("limit") : out.size();
        List<JsonObject> page = out.subList(Math.min(offset, out.size()), Math.min(out.size(), offset + limit));
        return StubServer.ok(out.isEmpty() ? "No vet is available at this time" : "", arr(page));
    }

    /** Dates from today with a free slot (of a vet, when vet_user_id is sent) for the consultation type. */
    private JsonObject availableDates(Req r) {
        int ahead = r.num("days") > 0 ? Math.min(60, r.num("days")) : DAYS_AHEAD;
        JsonArray data = new JsonArray();
        for (int i = 0; i < ahead; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            int n = 0;
            for (JsonObject v : vets)
                if (!r.has("vet_user_id") || v.get("vet_user_id").getAsInt() == r.num("vet_user_id"))
                    n += freeSlots(v, d, r.num("consultation_type")).size();
            if (n == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("availability_date", d.toString());
            o.addProperty("dayName", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            o.addProperty("available_slots", n);
            data.add(o);
        }
        JsonObject resp = new JsonObject();
        resp.add("data", data);
        return StubServer.ok("", resp);
    }

    /** The distinct free time slots of a date over all vets (or one vet) for the consultation type. */
    private JsonObject availableTimes(Req r) {
        LocalDate d = date(r.str("date"));
        if (d == null) return StubServer.fail("Please select date");
        Map<String, JsonObject> times = new TreeMap<>();
        for (JsonObject v : vets)
            if (!r.has("vet_user_id") || v.get("vet_user_id").getAsInt() == r.num("vet_user_id"))
                for (JsonObject slot : freeSlots(v, d, r.num("consultation_type")))
                    times.putIfAbsent(slot.get("availability_start_time").getAsString() + slot.get("availability_end_time").getAsString(), slot);
        JsonObject resp = new JsonObject();
        resp.add("data", arr(new ArrayList<>(times.values())));
        return StubServer.ok(times.isEmpty() ? "No slot available on this date" : "", resp);
    }

    /** A vet's free slots on a date, as model/Slots. */
    private JsonObject vetSlots(Req r) {
        JsonObject v = vet(r.num("vet_user_id"));
        if (v == null) return StubServer.fail("Vet not found");
        LocalDate d = date(r.str("date"));
        if (d == null) return StubServer.fail("Please select date");
        JsonArray list = new JsonArray();
        List<JsonObject> free = freeSlots(v, d, 0);
        if (!free.isEmpty()) {
            JsonObject day = day(v.get("vet_user_id").getAsInt(), d).deepCopy();
            day.add("availability_time_list", arr(free));
            list.add(day);
        }
        JsonObject resp = new JsonObject();
        resp.add("slots", list);
        return StubServer.ok(list.size() == 0 ? "No slot available on this date" : "", resp);
    }

    // ---- price, cards, discounts, payments

    private int price() {
        return find(constants, "useFor", 1).get("amount").getAsInt();
    }

    private JsonObject cardList(Req r) {
        List<JsonObject> saved = cards.get(r.str("uid"));
        if (!r.has("uid") || saved == null || saved.isEmpty()) return StubServer.fail("No saved cards");
        JsonObject resp = new JsonObject();
        resp.add("cards", arr(saved));
        return StubServer.ok("", resp);
    }

    /** Keeps the request's card for the user when saveCardForLater is 1 (the same number once). */
    private void saveCard(Req r, JsonObject user) {
        JsonElement c = r.body.get("card");
        if (r.num("saveCardForLater") != 1 || c == null || !c.isJsonObject() || strOf(c.getAsJsonObject(), "card_no").isEmpty())
            return;
        JsonObject card = c.getAsJsonObject();
        String uid = strOf(card, "uid").isEmpty() ? user.get("uid").getAsString() : strOf(card, "uid");
        List<JsonObject> saved = cards.computeIfAbsent(uid, k -> new ArrayList<>());
        saved.removeIf(o -> o.get("card_no").getAsString().equals(strOf(card, "card_no")));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"card_holder_name", "card_no", "expiry_date"}) o.addProperty(k, strOf(card, k));
        saved.add(o);
    }

    private JsonObject clientSecret(Req r) {
        int total = r.num("total_amount"), paid = r.num("amount_paid");
        double discount = dbl(r, "discount_amount");
        if (paid <= 0) return StubServer.fail("There is nothing to pay");
        if (total != price()) return StubServer.fail("The consultation price has changed, please open the payment again");
        if (Math.abs(total - discount - paid) > 0.5) return StubServer.fail("The amount to pay doesn't match the price");
        String secret = "pi_" + (secrets.size() + 1) + "_secret_" + UUID.randomUUID().toString().replace("-", "");
        secrets.put(secret, paid);
        JsonObject resp = new JsonObject();
        resp.addProperty("client_secret", secret);
        resp.addProperty("payment_status", 1);
        resp.addProperty("amount", paid);
        return StubServer.ok("", resp);
    }

    /** Why a code can't be used for the pet, or null when it can. */
    private String codeError(String code, JsonObject pet) {
        JsonObject c = null;
        for (JsonObject o : codes) if (o.get("code").getAsString().equalsIgnoreCase(code.trim())) c = o;
        if (code.trim().isEmpty()) return "Please enter a discount code";
        if (c == null) return "This discount code is not valid";
        if (!c.get("active").getAsBoolean()) return "This discount code has expired";
        if (c.has("pet_type") && (pet == null || intOf(pet, "pet_type") != c.get("pet_type").getAsInt()))
            return "This discount code is not valid for this pet";
        if (c.get("once_per_pet").getAsBoolean() && pet != null) {
            List<JsonObject> used = new ArrayList<>(appointments);
            used.addAll(quickAdvice);
            for (JsonObject a : used)
                if (intOf(a, "pet_id") == intOf(pet, "pet_id") && a.has("payment")
                        && strOf(a.getAsJsonObject("payment"), "discount_code").equalsIgnoreCase(code.trim())
                        && intOf(a.getAsJsonObject("payment"), "refunded_amount") == 0)
                    return "This discount code has already been used for this pet";
        }
        return null;
    }

    /** Pounds off the price that a (valid) code gives. */
    private int discountOf(String code, int price) {
        for (JsonObject c : codes)
            if (c.get("code").getAsString().equalsIgnoreCase(code.trim())) {
                int v = c.get("value").getAsInt();
                return Math.min(price, c.get("type").getAsString().equals("percent") ? (int) Math.round(price * v / 100.0) : v);
            }
        return 0;
    }

    private JsonObject applyDiscount(Req r) {
        JsonObject pet = pet(r.num("pet_id"));
        String error = codeError(r.str("discount_code"), pet);
        if (error != null) return StubServer.fail(error);
        JsonObject data = new JsonObject();
        data.addProperty("discount_code", r.str("discount_code").trim().toUpperCase(Locale.ROOT));
        data.addProperty("discount_amount", discountOf(r.str("discount_code"), price()));
        data.addProperty("total_amount", price());
        data.addProperty("amount_to_pay", price() - data.get("discount_amount").getAsInt());
        JsonObject resp = new JsonObject();
        resp.add("data", data);
        return StubServer.ok("Discount code applied", resp);
    }

    /** model/Payment of a consultation. */
    private JsonObject payment(int total, String code, int discount, int paymentType) {
        JsonObject p = new JsonObject();
        p.addProperty("payment_id", nextPaymentId++);
        p.addProperty("total_amount", total);
        p.addProperty("discount_code", code);
        p.addProperty("discount_amount", discount);
        p.addProperty("amount_paid", total - discount);
        p.addProperty("coins_used", 0);
        p.addProperty("used_coins_amount", 0);
        p.addProperty("payment_type", paymentType);
        p.addProperty("payment_status", 1);
        p.addProperty("refunded_amount", 0);
        p.addProperty("status", 1);
        p.addProperty("createdAt", stamp());
        p.addProperty("updatedAt", p.get("createdAt").getAsString());
        return p;
    }

    // ---- online consultations

    private JsonObject newAppointment(Req r) throws Exception {
        return account().withUser(r, u -> {
            JsonObject vet = vet(r.num("vet_user_id"));
            if (vet == null) return StubServer.fail("Please select a vet");
            if (!mine(r.num("pet_id"), r.userId())) return StubServer.fail("Please select a pet");
            JsonObject pet = pet(r.num("pet_id"));
            JsonObject slot = slots.get(r.num("vet_availability_time_id"));
            if (slot == null || slot.get("vet_user_id").getAsInt() != vet.get("vet_user_id").getAsInt()) {
                // the vet screen sends -1 when no slot id was picked there: find it by date and start time
                slot = null;
                LocalDate d = date(r.str("appointment_date"));
                LocalTime start = time(r.str("booking_start_time"));
                JsonObject day = d == null || start == null ? null : day(vet.get("vet_user_id").getAsInt(), d);
                if (day != null)
                    for (JsonElement e : day.getAsJsonArray("availability_time_list"))
                        if (time(e.getAsJsonObject().get("availability_start_time").getAsString()).equals(start)) slot = e.getAsJsonObject();
            }
            if (slot == null) return StubServer.fail("This time slot is not available, please choose another");
            if (slot.get("isBooked").getAsInt() == 1) return StubServer.fail("This time slot has just been booked, please choose another");
            LocalDate d = date(slot.get("availability_date").getAsString());
            LocalTime start = time(slot.get("availability_start_time").getAsString());
            if (!LocalDateTime.of(d, start).isAfter(LocalDateTime.now())) return StubServer.fail("This time slot has already passed");
            int type = r.num("service_type");
            if (type != 1 && type != 2) return StubServer.fail("Please select audio or video consultation");
            if (!offers(slot, type) || !offers(vet, type))
                return StubServer.fail("Dr. " + vet.get("full_name").getAsString() + " doesn't offer " + (type == 1 ? "audio" : "video") + " consultations in this slot");
            int total = price(), discount = 0, paymentType = r.num("payment_type");
            String code = "";
            if (r.num("user_subscription_id") > 0 || r.str("discount_code").equals("unconditional")) {
                if (pet == null || !petOnPlan.test(pet))
                    return StubServer.fail("This pet has no active plan, please pay for the consultation");
                discount = total;
                code = "unconditional";
            } else if (r.has("discount_code")) {
                String error = codeError(r.str("discount_code"), pet);
                if (error != null) return StubServer.fail(error);
                code = r.str("discount_code").trim().toUpperCase(Locale.ROOT);
                discount = discountOf(code, total);
            }
            String dump = r.str("stripe_dump").trim();
            if (total > discount && (dump.isEmpty() || dump.equals("{}")))
                return StubServer.fail("Your payment was not completed, please try again");
            slot.addProperty("isBooked", 1);
            int id = nextId++;
            JsonObject a = new JsonObject();
            a.addProperty("appointment_id", id);
            a.addProperty("new_appointment_id", id);
            a.addProperty("isOldAppointment", false);
            a.addProperty("user_id", r.userId());
            a.addProperty("pet_id", r.num("pet_id"));
            a.add("vet_user_id", vet.get("vet_user_id"));
            a.add("vet_availability_time_id", slot.get("vet_availability_time_id"));
            a.add("vet_availability_date_id", slot.get("vet_availability_date_id"));
            a.addProperty("user_subscription_id", r.num("user_subscription_id"));
            a.add("appointment_date", slot.get("availability_date"));
            a.add("booking_start_time", slot.get("availability_start_time"));
            a.add("booking_end_time", slot.get("availability_end_time"));
            a.add("appointment_time", slot.deepCopy());
            a.addProperty("appointment_status", 1);
            a.addProperty("service_type", type);
            a.addProperty("recordVideoForUser", r.num("recordVideoForUser"));
            a.addProperty("recordAudioForUser", r.num("recordAudioForUser"));
            a.addProperty("recordVideoForVet", 2);
            a.addProperty("recordAudioForVet", 2);
            a.addProperty("userPushCredSid", r.str("userPushCredSid"));
            a.addProperty("vetPushCredSid", r.str("vetPushCredSid"));
            a.addProperty("user_note", r.str("user_note"));
            a.addProperty("medicalRecordShow", r.num("modicalRecordShow"));
            a.addProperty("duration", "");
            a.add("symptom_checker_answers", answers(r));
            a.add("pet", pet == null ? new JsonObject() : petView(pet));
            JsonObject pay = payment(total, code, discount, paymentType);
            pay.addProperty("new_appointment_id", id);
            pay.addProperty("quick_advice_appointment_id", 0);
            pay.addProperty("stripe_charge_id", dump.isEmpty() || dump.equals("{}") ? "" : "ch_" + id);
            a.add("payment", pay);
            a.addProperty("createdAt", stamp());
            a.addProperty("updatedAt", a.get("createdAt").getAsString());
            appointments.add(a);
            saveCard(r, u);
            JsonObject data = new JsonObject();
            data.addProperty("new_appointment_id", id);
            data.add("appointment_date", a.get("appointment_date"));
            data.addProperty("service_type", type);
            data.add("appointment_time", a.get("appointment_time"));
            data.add("vet", vetView(vet));
            data.add("payment", pay);
            return StubServer.ok("Your " + (type == 1 ? "audio" : "video") + " consultation with Dr. " + vet.get("full_name").getAsString()
                    + " is booked for " + d + " at " + start.toString(), data);
        });
    }

    /** The request's symptom checker answers, always questions 1 to 3. */
    private static JsonArray answers(Req r) {
        JsonArray out = new JsonArray();
        JsonElement sent = r.body.get("symptom_checker_answers");
        for (int q = 1; q <= 3; q++) {
            JsonObject a = null;
            if (sent != null && sent.isJsonArray())
                for (JsonElement e : sent.getAsJsonArray())
                    if (e.isJsonObject() && intOf(e.getAsJsonObject(), "question_id") == q) a = e.getAsJsonObject().deepCopy();
            if (a == null) {
                a = new JsonObject();
                a.addProperty("question_id", q);
            }
            if (!a.has("answer") || a.get("answer").isJsonNull()) a.addProperty("answer", "");
            if (!a.has("file_type") || a.get("file_type").isJsonNull()) a.addProperty("file_type", "");
            out.add(a);
        }
        return out;
    }

    /**
     * The user of a quick-advice request: by user_id, or, when the app sends none (the no-pet path
     * sends user_id 0), by the uid of the request's card.
     */
    private JsonObject adviceUser(Req r) {
        if (r.userId() > 0) return account().user(r.userId());
        JsonElement card = r.body.get("card");
        String uid = card != null && card.isJsonObject() ? strOf(card.getAsJsonObject(), "uid") : "";
        for (JsonObject u : account().users) if (!uid.isEmpty() && uid.equals(strOf(u, "uid"))) return u;
        return null;
    }

    private JsonObject newQuickAdvice(Req r) {
        JsonObject u = adviceUser(r);
        if (u == null) return StubServer.fail("User not found");
        int userId = u.get("user_id").getAsInt();
        // A user without a pet (or with a pet the app doesn't list) asks with pet_id 0.
        if (r.num("pet_id") != 0 && !mine(r.num("pet_id"), userId)) return StubServer.fail("Please select a pet");
        JsonObject pet = pet(r.num("pet_id"));
        int type = r.num("consultation_type");
        if (type != 1 && type != 2) return StubServer.fail("Please select audio or video consultation");
        int total = price(), discount = 0;
        String code = "";
        if (r.has("discount_code")) {
            String error = codeError(r.str("discount_code"), pet);
            if (error != null) return StubServer.fail(error);
            code = r.str("discount_code").trim().toUpperCase(Locale.ROOT);
            discount = discountOf(code, total);
        }
        int id = nextQuickId++;
        JsonObject q = new JsonObject();
        q.addProperty("quick_advice_appointment_id", id);
        q.addProperty("consultation_type", type);
        q.addProperty("pet_id", r.num("pet_id"));
        q.addProperty("user_id", userId);
        q.addProperty("reason", r.str("reason"));
        q.addProperty("recordAudioForUser", r.num("recordAudioForUser"));
        q.addProperty("recordVideoForUser", r.num("recordVideoForUser"));
        q.addProperty("recordAudioForVet", 2);
        q.addProperty("recordVideoForVet", 2);
        q.addProperty("isVetViewSymptomCheckerAns", 0);
        q.addProperty("advice_appointment_status", PAID);
        q.addProperty("vet_user_id", 0);
        q.addProperty("vet_uid", "");
        q.addProperty("creation_date", LocalDate.now().toString());
        q.addProperty("createdAt", stamp());
        q.addProperty("updatedAt", q.get("createdAt").getAsString());
        JsonObject view = q.deepCopy();
        q.add("symptom_checker_answers", answers(r));
        q.add("pet", pet == null ? new JsonObject() : petView(pet));
        JsonObject pay = payment(total, code, discount, r.num("payment_type"));
        pay.addProperty("new_appointment_id", 0);
        pay.addProperty("quick_advice_appointment_id", id);
        q.add("payment", pay);
        q.add("requested_vets", new JsonArray());
        quickAdvice.add(q);
        saveCard(r, u);
        JsonObject resp = new JsonObject();
        resp.add("data", view);
        return StubServer.ok("Payment received, we are finding a vet for you", resp);
    }

    /** Sends (or sends again) a quick-advice request to the vets online for its consultation type. */
    private JsonObject sendQuickAdvice(Req r) {
        JsonObject q = quickAdvice(r.num("quick_advice_appointment_id"));
        if (q == null) return StubServer.fail("Request not found");
        if (intOf(q, "advice_appointment_status") == REFUNDED) return StubServer.fail("This request has been refunded");
        JsonArray sentTo = new JsonArray();
        for (JsonObject v : vets)
            if (online(v) && offers(v, q.get("consultation_type").getAsInt())) sentTo.add(v.get("vet_user_id"));
        if (sentTo.size() == 0) return StubServer.fail("No vet is online for this consultation right now, please try again later");
        boolean again = intOf(q, "advice_appointment_status") != PAID;
        q.addProperty("advice_appointment_status", again ? RETRIED : SENT);
        q.add("requested_vets", sentTo);
        q.addProperty("updatedAt", stamp());
        return StubServer.ok("Your request has been sent" + (again ? " again" : "") + " to " + sentTo.size()
                + (sentTo.size() == 1 ? " vet" : " vets"), null);
    }

    private JsonObject refundQuickAdvice(Req r) {
        JsonObject q = quickAdvice(r.num("quick_advice_appointment_id"));
        if (q == null) return StubServer.fail("Request not found");
        if (intOf(q, "advice_appointment_status") == REFUNDED)
            return StubServer.fail("A refund has already been initiated for this request");
        if (intOf(q, "vet_user_id") > 0) return StubServer.fail("A vet has already accepted this request");
        JsonObject pay = q.getAsJsonObject("payment");
        int paid = pay.get("amount_paid").getAsInt();
        pay.addProperty("refunded_amount", paid);
        pay.addProperty("payment_status", 3);
        pay.addProperty("updatedAt", stamp());
        q.addProperty("advice_appointment_status", REFUNDED);
        q.addProperty("updatedAt", pay.get("updatedAt").getAsString());
        return StubServer.ok(paid > 0 ? "Your refund of \u00A3" + paid + " has been initiated, it may take 5-7 working days to reach your account"
                : "Your request has been cancelled", null);
    }

    /**
     * The vet's side (the vet app) taking a quick-advice request it was sent: a consultation with
     * the vet from now on (QUICK_CALL_MINUTES), a type-13 notification for the user, and the data
     * of the push the user's app is sent (string pairs, as FCM carries them); null when the vet
     * can't take it.
     */
    public JsonObject acceptQuickAdvice(int quickAdviceId, int vetUserId) {
        JsonObject q = quickAdvice(quickAdviceId), vet = vet(vetUserId);
        if (q == null || vet == null || intOf(q, "vet_user_id") > 0 || intOf(q, "advice_appointment_status") == REFUNDED
                || !q.getAsJsonArray("requested_vets").contains(new JsonPrimitive(vetUserId)))
            return null;
        LocalDateTime start = LocalDateTime.now().withNano(0), end = start.plusMinutes(QUICK_CALL_MINUTES);
        if (!end.toLocalDate().equals(start.toLocalDate())) end = start.toLocalDate().atTime(23, 59, 59);
        int id = nextId++, type = intOf(q, "consultation_type");
        JsonObject a = new JsonObject();
        a.addProperty("appointment_id", id);
        a.addProperty("new_appointment_id", id);
        a.addProperty("isOldAppointment", false);
        for (String k : new String[]{"user_id", "pet_id", "quick_advice_appointment_id", "recordVideoForUser", "recordAudioForUser"})
            a.add(k, q.get(k));
        a.addProperty("vet_user_id", vetUserId);
        a.addProperty("appointment_date", start.toLocalDate().toString());
        a.addProperty("booking_start_time", hms(start.toLocalTime()));
        a.addProperty("booking_end_time", hms(end.toLocalTime()));
        JsonObject time = new JsonObject();
        time.addProperty("availability_start_time", hms(start.toLocalTime()));
        time.addProperty("availability_end_time", hms(end.toLocalTime()));
        a.add("appointment_time", time);
        a.addProperty("appointment_status", 2);
        a.addProperty("service_type", type);
        a.addProperty("duration", "");
        a.add("symptom_checker_answers", q.get("symptom_checker_answers").deepCopy());
        a.add("pet", q.get("pet").deepCopy());
        a.add("payment", q.get("payment").deepCopy());
        a.addProperty("createdAt", stamp());
        a.addProperty("updatedAt", a.get("createdAt").getAsString());
        appointments.add(a);
        q.addProperty("vet_user_id", vetUserId);
        q.add("vet_uid", vet.get("uid"));
        q.addProperty("new_appointment_id", id);
        q.addProperty("updatedAt", a.get("createdAt").getAsString());
        JsonObject user = account().user(intOf(q, "user_id"));
        Calls calls = s.area(Calls.class);
        String room = Calls.room(id);
        JsonObject push = new JsonObject();
        push.addProperty("notification_type", "13");
        push.addProperty("message", "Dr. " + strOf(vet, "full_name") + " has accepted your request, your call starts in a moment");
        push.addProperty("consultation_type", String.valueOf(type));
        push.addProperty("accessToken", calls.issue(strOf(user, "uid"), type == 2 ? room : null, id));
        push.addProperty("room_name", room);
        push.addProperty("vet_user_id", String.valueOf(vetUserId));
        push.addProperty("vetUserName", strOf(vet, "full_name"));
        push.addProperty("vet_uid", strOf(vet, "uid"));
        push.addProperty("new_appointment_id", String.valueOf(id));
        push.addProperty("quick_advice_appointment_id", String.valueOf(quickAdviceId));
        JsonObject n = push.deepCopy();
        n.add("data", push);
        s.area(Home.class).notify(intOf(q, "user_id"), n);
        return push;
    }

    // ---- symptom checker

    private JsonObject symptomOptions(Req r) {
        String search = r.str("search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : options)
            if (o.get("option").getAsString().toLowerCase(Locale.ROOT).contains(search)) hits.add(o);
        int offset = Math.max(0, r.num("offset")), limit = r.num("limit") > 0 ? r.num("limit") : hits.size();
        JsonObject resp = new JsonObject();
        resp.addProperty("count", hits.size());
        resp.add("data", arr(hits.subList(Math.min(offset, hits.size()), Math.min(hits.size(), offset + limit))));
        return StubServer.ok("", resp);
    }

    /** Options chosen in question 1 of the pet's earlier consultations, newest first. */
    private JsonObject previousAnswers(Req r) {
        List<JsonObject> earlier = new ArrayList<>();
        for (JsonObject a : appointments) if (!a.get("isOldAppointment").getAsBoolean()) earlier.add(a);
        earlier.addAll(quickAdvice);
        earlier.sort(Comparator.comparing((JsonObject a) -> a.get("createdAt").getAsString()).reversed());
        Map<Integer, JsonObject> chosen = new LinkedHashMap<>();
        for (JsonObject a : earlier) {
            if (a.get("pet_id").getAsInt() != r.num("pet_id") || (r.has("user_id") && a.get("user_id").getAsInt() != r.userId()))
                continue;
            for (String text : a.getAsJsonArray("symptom_checker_answers").get(0).getAsJsonObject().get("answer").getAsString().split(","))
                for (JsonObject o : options)
                    if (o.get("option").getAsString().equalsIgnoreCase(text.trim())) chosen.putIfAbsent(o.get("option_id").getAsInt(), o);
        }
        JsonObject resp = new JsonObject();
        resp.add("data", arr(new ArrayList<>(chosen.values())));
        return StubServer.ok("", resp);
    }

    private JsonObject symptomAnswers(Req r) {
        JsonObject a = r.has("new_appointment_id") ? find(appointments, "appointment_id", r.num("new_appointment_id"))
                : quickAdvice(r.num("quick_advice_appointment_id"));
        if (a == null || !a.has("symptom_checker_answers")) return StubServer.fail("Appointment not found");
        JsonObject resp = new JsonObject();
        resp.add("pet", petOf(a));
        resp.add("data", a.get("symptom_checker_answers").deepCopy());
        return StubServer.ok("", resp);
    }

    // ---- pets (from the pets area)

    private Account account() {
        return s.area(Account.class);
    }

    private JsonObject pet(int id) {
        Pets p = s.area(Pets.class);
        return p == null || id <= 0 ? null : p.pet(id);
    }

    private List<JsonObject> pets(int userId) {
        Pets p = s.area(Pets.class);
        return p == null ? new ArrayList<>() : p.pets(userId);
    }

    private boolean mine(int petId, int userId) {
        JsonObject p = pet(petId);
        return p != null && intOf(p, "user_id") == userId;
    }

    /** The clinic a pet is registered with (0 when none). */
    private static int clinicOf(JsonObject pet) {
        if (intOf(pet, "vet_clinic_id") > 0) return intOf(pet, "vet_clinic_id");
        for (String k : new String[]{"pets_additional_detail", "pet_additional_details", "pets_additional_details"})
            if (pet.has(k) && pet.get(k).isJsonObject() && intOf(pet.getAsJsonObject(k), "vet_clinic_id") > 0)
                return intOf(pet.getAsJsonObject(k), "vet_clinic_id");
        return 0;
    }

    /** The pet of a consultation as it is now, or as it was when booked. */
    private JsonObject petOf(JsonObject a) {
        JsonObject p = pet(a.get("pet_id").getAsInt());
        return p != null ? petView(p) : a.getAsJsonObject("pet").deepCopy();
    }

    /** model/Pet of a pet. */
    private static JsonObject petView(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"pet_id", "user_id", "pet_type", "gender", "breed_id", "isNeutered", "status", "auto_medical_request"})
            o.addProperty(k, intOf(p, k));
        for (String k : new String[]{"pet_name", "pet_image", "date_of_birth", "age", "createdAt", "updatedAt"})
            o.addProperty(k, strOf(p, k));
        o.add("colour_id", p.has("colour_id") && !p.get("colour_id").isJsonNull() ? p.get("colour_id") : new JsonPrimitive(0));
        String breed = strOf(p, "breed_name");
        if (breed.isEmpty() && p.has("breed_detail") && p.get("breed_detail").isJsonObject())
            breed = strOf(p.getAsJsonObject("breed_detail"), "breed_name");
        o.addProperty("breed_name", breed);
        JsonObject detail = new JsonObject();
        detail.addProperty("breed_name", breed);
        o.add("breed_detail", detail);
        if (p.has("pets_health") && p.get("pets_health").isJsonObject()) o.add("pets_health", p.get("pets_health").deepCopy());
        return o;
    }

    private static boolean activePlan(JsonObject pet) {
        for (String k : new String[]{"user_subscription", "subscription"})
            if (pet.has(k) && pet.get(k).isJsonObject() && intOf(pet.getAsJsonObject(k), "subscription_status") == 2) return true;
        JsonElement e = pet.get("is_active_subscription");
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : intOf(pet, "is_active_subscription") == 1);
    }

    // ---- helpers

    private static List<JsonObject> list(String file) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StubServer.data(file).getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static JsonObject find(List<JsonObject> list, String key, int id) {
        for (JsonObject o : list) if (intOf(o, key) == id && o.has(key)) return o;
        return null;
    }

    static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static String strOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double dbl(Req r, String key) {
        try {
            return Double.parseDouble(r.str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "2025-1-5", "2025-01-05" or a timestamp starting with the date; null when none. */
    static LocalDate date(String s) {
        String[] p = s.trim().split("[-T ]");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "7:00:00", "09:30" ...; null when none. The booking screen sends 12pm as "24:00:00". */
    static LocalTime time(String s) {
        String[] p = s.trim().split(":");
        try {
            int h = Integer.parseInt(p[0]);
            return LocalTime.of(h == 24 ? 12 : h, p.length > 1 ? Integer.parseInt(p[1]) : 0, p.length > 2 ? Integer.parseInt(p[2]) : 0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String hms(LocalTime t) {
        return t.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    static String stamp() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(java.time.Instant.now());
    }
}
