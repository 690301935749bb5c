package com.zalvalin.petpanion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.StubServer;

/** Base of the app's tests: a fresh replacement server per test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The password signedIn() registers. */
    public static final String PASSWORD = "Secret#123";

    protected StubServer server;
    /** The user_id of the user signedIn() registered. */
    protected int user;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("petpanion.api.url", server.url());
        // Install-time permissions, granted as a device grants them on install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        // Each test is a fresh start of the app: process-wide statics start over.
        resetStatic("com.zalvalin.petpanion.utils.SharedPreference", "mRef", null);
        resetStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        // Analytics keeps its client, and the client's tag, for the process.
        resetStatic("com.segment.analytics.Analytics", "singleton", null);
        ((List<?>) staticField("com.segment.analytics.Analytics", "INSTANCES").get(null)).clear();
        // An installed app is signed; Robolectric's package has no signature of its own.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("0102030405")};
    }

    private static void resetStatic(String type, String field, Object value) throws Exception {
        staticField(type, field).set(null, value);
    }

    private static java.lang.reflect.Field staticField(String type, String field) throws Exception {
        java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
        f.setAccessible(true);
        return f;
    }

    /** Draws the activity's window into a PNG at path (a test run with native graphics). */
    public static void savePng(Activity screen, File png) throws Exception {
        View root = screen.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fetches a URL of the replacement server: its bytes (a status other than 2xx throws). */
    public static byte[] fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openConnection().getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Posts a JSON body to the replacement server as the app would; answers its envelope. */
    public JsonObject call(String path, JsonObject body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            if (!answer.get("success").getAsBoolean()) throw new AssertionError(path + ": " + answer);
            return answer;
        }
    }

    /** Posts a JSON text to the replacement server (see call(path, body)). */
    public JsonObject call(String path, String json) throws Exception {
        return call(path, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Registers Jane Doe on the server as the sign-up screen does (MD5 password); answers the user. */
    public JsonObject registered(String email, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("f_name", "Jane");
        body.addProperty("l_name", "Doe");
        body.addProperty("email_id", email);
        body.addProperty("password", com.zalvalin.petpanion.utils.AppUtil.getMd5(password));
        return call("register", body).getAsJsonObject("response").getAsJsonObject("user");
    }

    public JsonObject signedIn() throws Exception {
        return signedIn("jane@example.com");
    }

    /** Registers Jane Doe with this email and stores what the app's login stores; sets user to her user_id and answers the user. */
    public JsonObject signedIn(String email) throws Exception {
        JsonObject u = registered(email, PASSWORD);
        user = u.get("user_id").getAsInt();
        SharedPreference p = prefs();
        p.putString("authToken", u.get("token").getAsString());
        p.putString("user_id", String.valueOf(user));
        p.putString("user_name", "Jane Doe");
        p.putString("user_email", email);
        p.putBoolean("login", true);
        return u;
    }

    /** Adds a pet of the signed-in user through user/add-pet, with more fields as JSON text (",\"pet_type\":1..."); answers its pet_id. */
    public int addPet(String name, String fields) throws Exception {
        return call("user/add-pet", "{\"user_id\":" + user + ",\"pet_name\":\"" + name + "\"" + fields + "}")
                .getAsJsonObject("response").get("pet_id").getAsInt();
    }

    public int addPet(String name) throws Exception {
        return addPet(name, "");
    }

    /** Asks for quick advice (the body names user_id, pet_id, consultation_type...); answers its quick_advice_appointment_id. */
    public int quickAdvice(JsonObject request) throws Exception {
        return call("user/create-quickAdvice-appointment", request).getAsJsonObject("response")
                .getAsJsonObject("data").get("quick_advice_appointment_id").getAsInt();
    }

    /** Sends the quick-advice request to the vets online, and the first one asked takes it; answers the push data the server sent. */
    public JsonObject accepted(int quick) throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("quick_advice_appointment_id", quick);
        call("user/send-quick-advice-request-to-vet", q);
        stubserver.Vets vets = server.area(stubserver.Vets.class);
        return vets.acceptQuickAdvice(quick, vets.quickAdvice(quick).getAsJsonArray("requested_vets").get(0).getAsInt());
    }

    /** The app sets up its image host when it starts: start it again pointed at this server. */
    public void uploadsToServer() {
        System.setProperty("petpanion.cloudinary.url", server.url().replaceAll("/$", ""));
        RuntimeEnvironment.getApplication().onCreate();
    }

    public static SharedPreference prefs() {
        return SharedPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(Duration.ZERO, condition);
    }

    /** The same, the main looper's clock moving on by step each turn (timers and animations run meanwhile). */
    public static void waitFor(Duration step, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle(step);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Runs the main looper's tasks that are due. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running the tasks that come due. */
    public static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** A finger's tap on the view at (x, y) in its own coordinates: down, then up 50 ms later. */
    public static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the view and lets the main looper run (ButterKnife takes the next tap only after that). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** Lays the list out as a screen would and taps its row at that position. */
    public static void tapRow(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Measures and lays the view out at 1000 × 3000 pixels. */
    public static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 3000);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Sets the date on the showing date picker and confirms it; answers the picker. */
    public static DatePickerDialog pickDate(LocalDate d) {
        DatePickerDialog picker = (DatePickerDialog) shownDialog(shown -> shown instanceof DatePickerDialog);
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        return picker;
    }

    /** The newest showing dialog that passes the test (other screens' dialogs may show meanwhile), or null. */
    public static Dialog shownDialog(Predicate<Dialog> which) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && which.test(d)) found = d;
        return found;
    }

    /** Whether the latest dialog shows and holds this text. */
    public static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity of the app's own started, or null (system screens such as the permission request skipped). */
    public static Intent nextApp() {
        Intent next = nextStarted();
        while (next != null && next.getComponent() == null) next = nextStarted();
        return next;
    }

    /** Waits until the app starts an activity and answers its intent. */
    public static Intent awaitStarted() {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = nextStarted()) != null);
        return got[0];
    }

    /** Waits until the app starts an activity of that type (others started meanwhile are passed over); answers its intent. */
    public static Intent awaitStarted(Class<?> type) {
        Intent i = awaitStarted();
        while (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName())) i = awaitStarted();
        return i;
    }

    /** Every visible text on the screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
