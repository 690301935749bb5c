/*
 * Drives the app's account screens under Robolectric against the stub server, then checks both
 * sides: the user records in the server's Account area and the session values the app wrote to
 * shared preferences. Each screen is launched by hand from the intent the app started, so a test
 * follows the same hops a user would. awaitApp waits for intents that come only after a network
 * answer.
 */
package com.zalvalin.petpanion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.JsonObject;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.AppUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;

/** Account jobs: sign up, log in (email, Google, Facebook), forgot password, experience and pets. */
public class AccountTest extends AppTest {

    /**
     * GraphRequest.meForTests, the current access token and the current profile are static.
     * Without this, a Facebook login in one test would carry over into the next.
     */
    @After
    public void signOutOfFacebook() {
        GraphRequest.meForTests = null;
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    @Test
    public void signUpStoresUserAndOpensRegistration() {
        Activity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.ll_sign_up));
        SignUpActivity signUp = launch(SignUpActivity.class, next(SignUpActivity.class));
        CheckBox terms = signUp.findViewById(R.id.isRememberCheck);
        // The terms link is built from the stub server's URL. This waits until the first URLSpan
        // in the checkbox text points at that terms page before filling the form.
        waitFor(() -> (server.url() + "terms").equals(((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class)[0].getURL()));
        fill(signUp);
        terms.setChecked(true);
        click(signUp.findViewById(R.id.tv_sign_up));

        // awaitApp passes over system intents and keeps waiting, since the registration screen
        // opens only after the server answers.
        assertEquals(RegistrationActivity.class.getName(), awaitApp().getComponent().getClassName());
        // No user exists before this sign-up, so index 0 is Jane.
        JsonObject user = account().users.get(0);
        assertEquals("Doe", user.get("l_name").getAsString());
        // The server holds the MD5 of the typed password, not the password itself.
        assertEquals(AppUtil.getMd5("secret123"), user.get("password").getAsString());
        assertEquals(user.get("user_id").getAsString(), prefs().getString("user_id"));
        assertEquals("Jane Doe", prefs().getString("user_name"));
        assertTrue(prefs().getBoolean("login"));
    }

    @Test
    public void signUpRefusesUntickedTermsAndATakenEmail() throws Exception {
        // The email is taken first, so the later ticked attempt is refused.
        registered("jane@example.com", "secret123");
        click(launch(LoginActivity.class).findViewById(R.id.ll_sign_up));
        SignUpActivity signUp = launch(SignUpActivity.class, next(SignUpActivity.class));
        fill(signUp);
        click(signUp.findViewById(R.id.tv_sign_up));
        // With the box unticked, the app stops at a toast.
        assertEquals("Agree to the terms & conditions", ShadowToast.getTextOfLatestToast());

        ((CheckBox) signUp.findViewById(R.id.isRememberCheck)).setChecked(true);
        click(signUp.findViewById(R.id.tv_sign_up));
        waitFor(() -> dialogShows("This email is already registered"));
        // Still one user: the refused sign-up added no second record.
        assertEquals(1, account().users.size());
    }

    @Test
    public void loginWithEmailStoresSessionAndOpensRegistration() throws Exception {
        registered("jane@example.com", "secret123");
        logIn("secret123");

        assertEquals(RegistrationActivity.class.getName(), awaitApp().getComponent().getClassName());
        JsonObject user = account().users.get(0);
        // The stored session token is the one the server issued at registration.
        assertEquals(user.get("token").getAsString(), prefs().getString("authToken"));
        assertEquals("jane@example.com", prefs().getString("user_email"));
        assertTrue(prefs().getBoolean("login"));
    }

    @Test
    public void loginRefusesEmptyEmailAndShowsServersMessageForWrongPassword() throws Exception {
        registered("jane@example.com", "secret123");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_password, "secret123");
        click(login.findViewById(R.id.tv_sign_in));
        // An empty email is caught on the form as a field error.
        assertEquals("Email field is empty", ((EditText) login.findViewById(R.id.et_email)).getError().toString());

        type(login, R.id.et_email, "jane@example.com");
        type(login, R.id.et_password, "wrong-one");
        click(login.findViewById(R.id.tv_sign_in));
        waitFor(() -> dialogShows("Invalid email or password"));
        // After the server's refusal, no session is stored and no app screen opens.
        assertFalse(prefs().getBoolean("login"));
        assertNull(nextApp());
    }

    @Test
    public void googleSignInLogsInWithGoogleId() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.iv_google));
        // The Google button starts the sign-in intent. receiveResult answers it with the account
        // extras a signed-in Google client returns.
        Intent signIn = nextWithAction(GoogleSignInClient.ACTION_SIGN_IN);
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_ID, "g-42")
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, "gina@example.com")
                .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Gina Green"));

        assertEquals(RegistrationActivity.class.getName(), awaitApp().getComponent().getClassName());
        JsonObject user = account().users.get(0);
        assertEquals("g-42", user.get("google_id").getAsString());
        assertEquals("gina@example.com", user.get("email_id").getAsString());
        assertEquals("Gina Green", prefs().getString("user_name"));
        assertEquals(user.get("user_id").getAsString(), prefs().getString("user_id"));
    }

    @Test
    public void facebookLoginLogsInWithGraphId() throws Exception {
        // meForTests supplies the profile the app's Graph request for the current user receives.
        // Its id, name and email are checked below against the server's user.
        GraphRequest.meForTests = new JSONObject().put("id", "fb-7").put("name", "Finn Fox").put("email", "finn@example.com");
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.iv_facebook));
        Intent fb = nextWithAction(LoginButton.ACTION_LOGIN);
        // The login result carries only a token and a user id. The name and email reach the server
        // from the Graph profile set above.
        shadowOf(login).receiveResult(fb, Activity.RESULT_OK, new Intent()
                .putExtra(LoginResult.EXTRA_ACCESS_TOKEN, "token-1")
                .putExtra(LoginResult.EXTRA_USER_ID, "fb-7"));

        assertEquals(RegistrationActivity.class.getName(), awaitApp().getComponent().getClassName());
        JsonObject user = account().users.get(0);
        assertEquals("fb-7", user.get("facebook_id").getAsString());
        assertEquals("Finn Fox", user.get("f_name").getAsString());
        assertEquals("finn@example.com", prefs().getString("user_email"));
    }

    @Test
    public void forgotPasswordShowsServersMessage() throws Exception {
        registered("jane@example.com", "secret123");
        Activity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tv_forgot_password));
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, next(ForgotPasswordActivity.class));
        type(forgot, R.id.et_email, "jane@example.com");
        click(forgot.findViewById(R.id.tv_continue));
        // The message names the email that was typed.
        waitFor(() -> dialogShows("A link to reset your password has been sent to jane@example.com"));
    }

    @Test
    public void experienceAndPetCountAreStoredThenAddPetOpens() throws Exception {
        // Only the user id and name are stored, so RegistrationActivity opens for a known user.
        prefs().putString("user_id", registered("jane@example.com", "secret123").get("user_id").getAsString());
        prefs().putString("user_name", "Jane Doe");
        RegistrationActivity reg = launch(RegistrationActivity.class);
        click(reg.findViewById(R.id.tv_experienced));
        RecyclerView pets = reg.findViewById(R.id.rv_pets);
        // The row at position 2 is sent as no_of_pets 3, and tv_experienced as isExperienced 2, as
        // asserted below.
        pets.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(reg.findViewById(R.id.tv_submit));
        waitFor(() -> dialogShows("Let’s bring your pet onboard, one at a time!"));
        // Answering yes on the onboarding dialog opens AddPetActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        assertEquals(AddPetActivity.class.getName(), awaitApp().getComponent().getClassName());
        JsonObject user = account().users.get(0);
        assertEquals(3, user.get("no_of_pets").getAsInt());
        assertEquals(2, user.get("isExperienced").getAsInt());
        assertTrue(prefs().getBoolean("no-of_pet"));

        // The server remembers the count: the next login goes straight to adding a pet.
        logIn("secret123");
        assertEquals(AddPetActivity.class.getName(), awaitApp().getComponent().getClassName());
    }

    /** Types Jane's name, email and password into the sign-up form. */
    private static void fill(SignUpActivity signUp) {
        type(signUp, R.id.et_First_name, "Jane");
        type(signUp, R.id.et_last_name, "Doe");
        type(signUp, R.id.et_email, "jane@example.com");
        type(signUp, R.id.et_password, "secret123");
    }

    /** Logs in as Jane on the login screen. */
    private static void logIn(String password) {
        // Each call launches a fresh login screen.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_email, "jane@example.com");
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.tv_sign_in));
    }

    /**
     * The server's account area holds every user registered through it in this test.
     */
    private Account account() {
        return server.area(Account.class);
    }

    /**
     * Works like awaitStarted, but passes over intents with no component, such as system screens.
     * The one-slot array carries the intent out of the lambda, which cannot assign a local.
     */
    private static Intent awaitApp() {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = nextApp()) != null);
        return got[0];
    }

    /**
     * For hops that start at once on a click: takes the next app intent without waiting and checks
     * that it targets the type before it is launched.
     */
    private static Intent next(Class<?> type) {
        Intent next = nextApp();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Passes over started intents with another action. Answers null if none is left with this one.
     */
    private static Intent nextWithAction(String action) {
        Intent next = nextStarted();
        while (next != null && !action.equals(next.getAction())) next = nextStarted();
        return next;
    }
}
