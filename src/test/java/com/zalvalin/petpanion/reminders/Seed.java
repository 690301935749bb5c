package com.zalvalin.petpanion.reminders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.utils.SharedPreference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** A signed-up user with one pet, made through the server's own Account and Pets routes, logged in as LoginActivity leaves it. */
class Seed {
    int userId;
    int petId;

    Seed(StubServer server) throws Exception {
        JsonObject user = post(server, "register", "{\"f_name\":\"Jane\",\"l_name\":\"Doe\",\"email_id\":\"jane@example.com\",\"password\":\"x\"}")
                .getAsJsonObject("response").getAsJsonObject("user");
        userId = user.get("user_id").getAsInt();
        petId = post(server, "user/add-pet", "{\"user_id\":" + userId + ",\"pet_name\":\"Rex\",\"pet_type\":1,\"gender\":1,\"breed_id\":1,"
                + "\"date_of_birth\":\"2020-01-01\",\"pets_health\":{\"weight\":\"12\",\"weight_type\":1},"
                + "\"pets_activity_behaviour\":{\"active_type\":2,\"trained_type\":1},\"pets_additional_detail\":{\"isUK\":1}}")
                .getAsJsonObject("response").get("pet_id").getAsInt();
        // ButterKnife ignores taps until its main-looper post runs; a looper reset by an earlier test drops it.
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        SharedPreference prefs = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        prefs.clearData();
        prefs.putString("authToken", user.get("token").getAsString());
        prefs.putString("user_id", String.valueOf(userId));
        prefs.putString("user_name", "Jane Doe");
        prefs.putString("firstName", "Jane");
        prefs.putInt("no_of_pets", 1);
        prefs.putBoolean("pets_added", true);
        prefs.putBoolean("login", true);
    }

    static JsonObject post(StubServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes no second tap until it has). */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays the list out and taps its row. */
    static void tapRow(RecyclerView list, int position) {
        AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first view of the type in the latest dialog. */
    @SuppressWarnings("unchecked")
    static <T extends View> T inDialog(Class<T> type, int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        java.util.List<View> found = new java.util.ArrayList<>();
        find(d.getWindow().getDecorView(), type, found);
        return (T) found.get(index);
    }

    private static void find(View v, Class<?> type, java.util.List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
    }
}
