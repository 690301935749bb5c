package com.zalvalin.petpanion.home;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvalin.petpanion.utils.AppUtil;
import com.zalvalin.petpanion.utils.Constant;
import com.zalvalin.petpanion.utils.SharedPreference;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** A user who is logged in: registered through the server's Account area, with the preferences LoginActivity stores. */
final class Session {

    static final String PASSWORD = "Secret#123";

    private Session() {
    }

    /** Registers Jane Doe and stores what a successful login stores; answers her user_id. */
    static int logIn(StubServer server, String email) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("f_name", "Jane");
        body.addProperty("l_name", "Doe");
        body.addProperty("email_id", email);
        body.addProperty("password", AppUtil.getMd5(PASSWORD));
        JsonObject user = post(server, "register", body).getAsJsonObject("response").getAsJsonObject("user");
        SharedPreference p = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        p.clearData();
        p.putString("authToken", user.get("token").getAsString());
        p.putString("user_name", "Jane Doe");
        p.putString("user_email", email);
        p.putString("user_contact", "");
        p.putString("user_id", user.get("user_id").getAsString());
        p.putBoolean("no-of_pet", true);
        p.putInt("no_of_pets", 0);
        p.putInt("signin_type", Constant.SIGNIN_TYPE_NORMAL);
        p.putString("firstName", "Jane");
        p.putBoolean("login", true);
        return user.get("user_id").getAsInt();
    }

    /** Adds a pet (next vaccination in 30 days) through the server's Pets area; answers its pet_id. */
    static int addPet(StubServer server, int userId, String name) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        body.addProperty("pet_name", name);
        body.addProperty("pet_type", 1);
        body.addProperty("gender", 1);
        body.addProperty("breed_id", 1);
        body.addProperty("age", "3,0");
        JsonObject health = new JsonObject();
        health.addProperty("next_vaccination_date", java.time.LocalDate.now().plusDays(30).toString());
        body.add("pets_health", health);
        return post(server, "user/add-pet", body).getAsJsonObject("response").get("pet_id").getAsInt();
    }

    static JsonObject post(StubServer server, String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!answer.get("success").getAsBoolean()) throw new AssertionError(path + ": " + answer);
            return answer;
        }
    }
}
