// Part of the replacement server (see StubServer): clinical notes and medical records of pets.
// Notes come from the pet's finished (or cancelled) vet consultations and, once the pet's clinic
// has released its records after a request, from the clinic's notes (data/records_clinic.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Records {

    /** How long a clinic takes to upload requested records (ms); 0 = at once. */
    public static long releaseAfterMillis = Long.getLong("petpanion.stub.recordReleaseMillis", 60_000L);

    static final String[] TERMS = {"presenting_complaint", "diagnostic_test", "diagnosis", "plan_therapy"};
    static final String[] TEXTS = {"clinical_exam_finding", "test_result", "medication", "procedure_desc",
            "what_we_discussed_today", "what_you_should_do_now", "what_you_should_do_look_out_for"};

    /** Record request of each pet: request_status 2 requested, 3 uploaded. */
    public final Map<Integer, JsonObject> requests = new HashMap<>();
    public final List<JsonObject> medicalRecords = new ArrayList<>();
    /** Clinic notes released for pets (note_type 2). */
    public final List<JsonObject> clinicNotes = new ArrayList<>();
    private final Map<Integer, Integer> noteIds = new HashMap<>();
    private final StubServer server;
    private int nextNoteId = 1, nextRecordId = 1, nextRequestId = 1;

    Records(StubServer s) {
        server = s;
        s.route("user/pet-clinical-notes-list", this::petNotes);
        s.route("user/get-clinical-notes-list", this::appointmentNotes);
        s.route("user/medical-records-list-of-pet", r -> withPet(r, pet -> {
            JsonObject resp = new JsonObject();
            resp.add("medical_records", StubServer.GSON.toJsonTree(records(r.num("pet_id"))));
            return StubServer.ok("", resp);
        }));
        s.route("user/request-for-medical-records", this::request);
        s.route("user/medical-records-uploaded-by-user", this::upload);
    }

    interface PetAction {
        JsonObject run(JsonObject pet) throws Exception;
    }

    /** Runs the action for the request's pet (pet_id) when it is the user's, else answers that there is none. */
    private JsonObject withPet(Req r, PetAction a) throws Exception {
        JsonObject pet = server.area(Pets.class).pet(r.num("pet_id"));
        if (pet == null || r.has("user_id") && pet.has("user_id") && intOf(pet, "user_id") != r.userId())
            return StubServer.fail("Pet not found");
        return a.run(pet);
    }

    static int intOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static String strOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A pet's field, at its top level or in its health / additional detail parts. */
    private static JsonObject part(JsonObject pet, String key) {
        if (pet.has(key)) return pet;
        for (String p : new String[]{"pets_additional_detail", "pet_additional_details", "pets_health"})
            if (pet.has(p) && pet.get(p).isJsonObject() && pet.getAsJsonObject(p).has(key)) return pet.getAsJsonObject(p);
        return null;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(millis));
    }

    // ---- medical record requests -------------------------------------------------------------

    /** Health wellness Q1 answer: 1 not requested, 2 requested and waiting, 3 uploaded. */
    public int requestStatus(int petId) {
        JsonObject req = requests.get(petId);
        if (req == null) return 1;
        releaseIfDue(req);
        return intOf(req, "request_status");
    }

    /** Marks the pet's profile button "view medical records" (pet-detail key viewMedicalRecord). */
    private static void viewable(JsonObject pet) {
        pet.addProperty("viewMedicalRecord", 1);
    }

    private JsonObject request(Req r) throws Exception {
        return withPet(r, pet -> {
            String name = strOf(pet, "pet_name");
            JsonObject reg = part(pet, "isRegWithVetClinic");
            String clinic = strOf(part(pet, "vet_clinic_name"), "vet_clinic_name");
            if (intOf(reg, "isRegWithVetClinic") != 1 && intOf(part(pet, "vet_clinic_id"), "vet_clinic_id") == 0)
                return StubServer.fail(name + " is not registered with a vet clinic");
            if (clinic.isEmpty()) clinic = "your vet clinic";
            int petId = r.num("pet_id");
            if (requestStatus(petId) == 2)
                return StubServer.fail("You have already requested " + name + "'s medical records. We will let you know once "
                        + clinic + " uploads them.");
            JsonObject req = new JsonObject();
            req.addProperty("medical_record_request_id", nextRequestId++);
            req.addProperty("user_id", r.userId());
            req.addProperty("pet_id", petId);
            req.addProperty("vet_clinic_id", intOf(part(pet, "vet_clinic_id"), "vet_clinic_id"));
            req.addProperty("vet_clinic_name", clinic);
            req.addProperty("request_status", 2);
            req.addProperty("requested_at", System.currentTimeMillis());
            req.addProperty("createdAt", Calls.iso(System.currentTimeMillis()));
            req.addProperty("released", requests.containsKey(petId) && requests.get(petId).get("released").getAsBoolean());
            requests.put(petId, req);
            viewable(pet);
            releaseIfDue(req);
            return StubServer.ok("Your request has been sent to " + clinic + ". We will let you know once "
                    + name + "'s medical records are uploaded.", null);
        });
    }

    private void releaseIfDue(JsonObject req) {
        if (intOf(req, "request_status") == 2 && System.currentTimeMillis() - req.get("requested_at").getAsLong() >= releaseAfterMillis)
            release(intOf(req, "pet_id"));
    }

    /** The pet's clinic uploads the requested records: its documents and notes (once per pet). */
    public void release(int petId) {
        JsonObject req = requests.get(petId);
        if (req == null || intOf(req, "request_status") != 2) return;
        long now = System.currentTimeMillis();
        req.addProperty("request_status", 3);
        req.addProperty("uploadedAt", Calls.iso(now));
        if (req.get("released").getAsBoolean()) return;
        req.addProperty("released", true);
        JsonObject clinic = StubServer.data("records_clinic.json").getAsJsonObject();
        for (JsonElement e : clinic.getAsJsonArray("records")) {
            JsonObject doc = e.getAsJsonObject();
            String path = "records/" + petId + "/" + strOf(doc, "name");
            server.files.put(path, StubServer.bytes("records/" + strOf(doc, "name")));
            addRecord(req, server.url() + path, 2, now - intOf(doc, "days_ago") * 86_400_000L);
        }
        JsonObject pet = server.area(Pets.class).pet(petId);
        JsonObject vet = clinic.getAsJsonObject("vet").deepCopy();
        vet.addProperty("vet_user_id", 0);
        vet.addProperty("full_name", strOf(vet, "f_name") + " " + strOf(vet, "l_name"));
        vet.addProperty("vet_practice_name", strOf(req, "vet_clinic_name"));
        for (JsonElement e : clinic.getAsJsonArray("notes")) {
            JsonObject t = e.getAsJsonObject();
            long at = now - intOf(t, "days_ago") * 86_400_000L;
            JsonObject n = new JsonObject();
            n.addProperty("note_id", nextNoteId++);
            n.addProperty("new_appointment_id", 0);
            n.add("quick_advice_appointment_id", JsonNull.INSTANCE);
            n.addProperty("vet_user_id", 0);
            n.addProperty("user_id", intOf(req, "user_id"));
            n.addProperty("pet_id", petId);
            n.addProperty("date", day(at));
            n.addProperty("weight", strOf(t, "weight").isEmpty() ? weight(pet) : strOf(t, "weight"));
            n.addProperty("note_type", 2);
            n.addProperty("status", 1);
            n.addProperty("general_history", strOf(t, "general_history"));
            for (String k : TERMS) n.add(k, t.has(k) ? t.get(k).deepCopy() : new JsonArray());
            for (String k : TEXTS) n.add(k, t.has(k) ? t.get(k).deepCopy() : new JsonArray());
            n.addProperty("createdAt", Calls.iso(at));
            n.addProperty("updatedAt", Calls.iso(now));
            n.add("deletedAt", JsonNull.INSTANCE);
            JsonObject time = new JsonObject();
            time.addProperty("availability_start_time", strOf(t, "start_time"));
            time.addProperty("availability_end_time", strOf(t, "end_time"));
            JsonObject appointment = new JsonObject();
            appointment.addProperty("new_appointment_id", 0);
            appointment.addProperty("appointment_date", day(at));
            appointment.addProperty("appointment_status", 2);
            appointment.addProperty("service_type", 0);
            appointment.add("appointment_time", time);
            appointment.add("vet", vet.deepCopy());
            n.add("appointment", appointment);
            clinicNotes.add(n);
        }
    }

    private void addRecord(JsonObject owner, String url, int uploadedBy, long at) {
        JsonObject rec = new JsonObject();
        rec.addProperty("medical_record_id", nextRecordId++);
        rec.addProperty("user_id", intOf(owner, "user_id"));
        rec.addProperty("pet_id", intOf(owner, "pet_id"));
        rec.addProperty("records", url);
        rec.addProperty("uploaded_by", uploadedBy);
        rec.addProperty("createdAt", Calls.iso(at));
        rec.addProperty("updatedAt", Calls.iso(at));
        medicalRecords.add(rec);
    }

    /** The pet's medical records, newest first. */
    public List<JsonObject> records(int petId) {
        JsonObject req = requests.get(petId);
        if (req != null) releaseIfDue(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : medicalRecords)
            if (intOf(rec, "pet_id") == petId) list.add(rec);
        list.sort((a, b) -> strOf(b, "createdAt").compareTo(strOf(a, "createdAt")));
        return list;
    }

    /** Stores files the owner uploaded: records is one URL or a list of them. */
    private JsonObject upload(Req r) throws Exception {
        return withPet(r, pet -> {
            List<String> urls = new ArrayList<>();
            JsonElement e = r.body.get("records");
            if (e != null && e.isJsonArray()) {
                for (JsonElement u : e.getAsJsonArray()) if (!u.isJsonNull() && !u.getAsString().isEmpty()) urls.add(u.getAsString());
            } else if (r.has("records")) {
                urls.add(r.str("records"));
            }
            if (urls.isEmpty()) return StubServer.fail("Please choose a file to upload");
            JsonObject owner = new JsonObject();
            owner.addProperty("user_id", r.userId());
            owner.addProperty("pet_id", r.num("pet_id"));
            for (String url : urls) addRecord(owner, url, 1, System.currentTimeMillis());
            viewable(pet);
            return StubServer.ok("Medical record uploaded successfully", null);
        });
    }

    // ---- clinical notes ---------------------------------------------------------------------

    private static String weight(JsonObject pet) {
        JsonObject w = pet == null ? null : part(pet, "weight");
        double value;
        try {
            value = Double.parseDouble(strOf(w, "weight"));
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) return "";
        return strOf(w, "weight") + (intOf(w, "weight_type") == 2 ? " lb" : " kg");
    }

    /** A consultation's note, from the owner's account of it (symptom checker answers, note to the vet). */
    private JsonObject note(JsonObject a) {
        int id = intOf(a, "new_appointment_id");
        int petId = intOf(a, "pet_id");
        JsonObject n = new JsonObject();
        n.addProperty("note_id", noteIds.computeIfAbsent(id, k -> nextNoteId++));
        n.addProperty("new_appointment_id", id);
        n.add("quick_advice_appointment_id", JsonNull.INSTANCE);
        n.addProperty("vet_user_id", intOf(a, "vet_user_id"));
        n.addProperty("user_id", intOf(a, "user_id"));
        n.addProperty("pet_id", petId);
        n.addProperty("date", strOf(a, "appointment_date"));
        n.addProperty("weight", weight(server.area(Pets.class).pet(petId)));
        n.addProperty("note_type", 1);
        n.addProperty("status", 1);
        List<String> history = new ArrayList<>();
        JsonArray complaint = new JsonArray();
        for (JsonObject answer : answers(a)) {
            if (intOf(answer, "question_id") == 1) {
                for (String symptom : strOf(answer, "answer").split(",")) {
                    if (symptom.trim().isEmpty()) continue;
                    JsonObject term = new JsonObject();
                    term.addProperty("term_id", symptomId(symptom.trim()));
                    term.addProperty("term_name", symptom.trim());
                    term.addProperty("venom_code", "");
                    complaint.add(term);
                }
            } else if (intOf(answer, "question_id") == 2 && !strOf(answer, "answer").isEmpty()) {
                history.add("Symptoms since " + strOf(answer, "answer") + ".");
            } else if (intOf(answer, "question_id") == 3 && !strOf(answer, "answer").isEmpty()) {
                history.add(strOf(answer, "answer").replaceAll(",\\s*$", "").replace(",", ", ") + ".");
            }
        }
        if (!strOf(a, "user_note").isEmpty()) history.add(strOf(a, "user_note"));
        n.addProperty("general_history", String.join(" ", history));
        for (String k : TERMS) n.add(k, new JsonArray());
        for (String k : TEXTS) n.add(k, new JsonArray());
        n.add("presenting_complaint", complaint);
        String at = strOf(a, "call_ended_at").isEmpty() ? strOf(a, "updatedAt") : strOf(a, "call_ended_at");
        n.addProperty("createdAt", at);
        n.addProperty("updatedAt", at);
        n.add("deletedAt", JsonNull.INSTANCE);
        JsonObject appointment = new JsonObject();
        for (String k : new String[]{"new_appointment_id", "appointment_status", "service_type"})
            appointment.addProperty(k, intOf(a, k));
        appointment.addProperty("appointment_date", strOf(a, "appointment_date"));
        appointment.addProperty("duration", strOf(a, "duration"));
        JsonObject time = a.has("appointment_time") && a.get("appointment_time").isJsonObject()
                ? a.getAsJsonObject("appointment_time").deepCopy() : new JsonObject();
        for (String k : new String[]{"availability_start_time", "availability_end_time"})
            if (!time.has(k) || time.get(k).isJsonNull()) time.addProperty(k, strOf(a, k.replace("availability", "booking")));
        appointment.add("appointment_time", time);
        JsonObject v = a.has("vet") && a.get("vet").isJsonObject() ? a.getAsJsonObject("vet") : Calls.vetById.apply(intOf(a, "vet_user_id"));
        JsonObject vet = new JsonObject();
        vet.addProperty("vet_user_id", intOf(a, "vet_user_id"));
        for (String k : new String[]{"f_name", "l_name", "full_name", "vet_practice_name", "user_image"})
            vet.addProperty(k, strOf(v, k));
        if (strOf(vet, "full_name").isEmpty()) vet.addProperty("full_name", (strOf(v, "f_name") + " " + strOf(v, "l_name")).trim());
        appointment.add("vet", vet);
        n.add("appointment", appointment);
        return n;
    }

    private static List<JsonObject> answers(JsonObject a) {
        List<JsonObject> list = new ArrayList<>();
        if (a.has("symptom_checker_answers") && a.get("symptom_checker_answers").isJsonArray())
            for (JsonElement e : a.getAsJsonArray("symptom_checker_answers"))
                if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }

    private static int symptomId(String option) {
        try {
            for (JsonElement e : StubServer.data("vets_symptom_options.json").getAsJsonArray())
                if (strOf(e.getAsJsonObject(), "option").equalsIgnoreCase(option)) return intOf(e.getAsJsonObject(), "option_id");
        } catch (RuntimeException e) {
            // no option list: the term has no id
        }
        return 0;
    }

    /** A consultation that has a note to show: the call took place, or it was cancelled. */
    private static boolean consulted(JsonObject a) {
        int status = intOf(a, "appointment_status");
        return !strOf(a, "duration").isEmpty() || status == 3 || status == 4;
    }

    /** The pet's notes (petId 0: all the user's pets), newest first. */
    public List<JsonObject> notes(int userId, int petId) {
        List<Integer> pets = new ArrayList<>();
        if (petId != 0) pets.add(petId);
        else for (JsonObject p : server.area(Pets.class).pets(userId)) pets.add(intOf(p, "pet_id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : Calls.appointmentsOfUser.apply(userId))
            if (pets.contains(intOf(a, "pet_id")) && consulted(a)) list.add(note(a));
        for (int p : pets) requestStatus(p);
        for (JsonObject n : clinicNotes)
            if (pets.contains(intOf(n, "pet_id"))) list.add(n);
        list.sort((x, y) -> strOf(y, "date").compareTo(strOf(x, "date")));
        return list;
    }

    private JsonObject petNotes(Req r) throws Exception {
        PetAction list = pet -> {
            JsonArray data = new JsonArray();
            for (JsonObject n : notes(r.userId(), r.num("pet_id"))) data.add(n);
            JsonObject resp = new JsonObject();
            resp.add("data", data);
            return StubServer.ok(data.size() == 0 ? "No consultations yet" : "", resp);
        };
        return r.num("pet_id") == 0 ? list.run(null) : withPet(r, list);
    }

    private JsonObject appointmentNotes(Req r) {
        JsonObject a = Calls.appointmentById.apply(r.num("new_appointment_id"));
        if (a == null) return StubServer.fail("Appointment not found");
        JsonArray data = new JsonArray();
        if (consulted(a) && intOf(a, "appointment_status") != 3 && intOf(a, "appointment_status") != 4) data.add(note(a));
        JsonObject resp = new JsonObject();
        resp.add("data", data);
        return StubServer.ok("", resp);
    }
}
