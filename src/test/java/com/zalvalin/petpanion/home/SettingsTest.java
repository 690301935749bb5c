/*
 * Tests SettingActivity and the screens and forms its rows open. Server-side results are checked
 * through the Account area and local ones through prefs(). Forms are filled by setting EditText
 * text directly and submitted with click. Refusals are read from field errors or from the latest
 * toast. confirmedToLogin, passwordForm and field hold the steps that several tests share.
 */
package com.zalvalin.petpanion.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ybs.countrypicker.CountryPicker;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.AllCallRecordingActivity;
import com.zalvalin.petpanion.activity.ArchiveActivity;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.EditUserProfileActivity;
import com.zalvalin.petpanion.activity.LoginActivity;
import com.zalvalin.petpanion.activity.ReminderActivity;
import com.zalvalin.petpanion.activity.SettingActivity;
import com.zalvalin.petpanion.activity.TermOfUseActivity;
import com.zalvalin.petpanion.activity.WebViewActivity1;
import com.zalvalin.petpanion.utils.AppUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;

/** Settings, opened from the dashboard's gear, and what its rows do. */
public class SettingsTest extends AppTest {

    /**
     * After each row click, awaitStarted must find the screen that row opens.
     */
    @Test
    public void gearOpensSettingsWhoseRowsOpenTheirScreens() throws Exception {
        signedIn();
        DashboardActvity d = launch(DashboardActvity.class);
        waitFor(() -> text(d, R.id.tv_name).equals("Hello, Jane Doe"));
        click(d.findViewById(R.id.iv_setting));
        SettingActivity s = launch(SettingActivity.class, awaitStarted(SettingActivity.class));

        click(s.findViewById(R.id.rl_terms_of_use));
        WebView terms = launch(TermOfUseActivity.class, awaitStarted(TermOfUseActivity.class)).findViewById(R.id.webView);
        // Terms load the server's terms page directly, while the privacy row instead passes its
        // page as the "url" extra.
        assertEquals(server.url() + "terms", shadowOf(terms).getLastLoadedUrl());
        click(s.findViewById(R.id.rl_privacy_policy));
        assertEquals(server.url() + "privacy", awaitStarted(WebViewActivity1.class).getStringExtra("url"));
        click(s.findViewById(R.id.rl_reminder));
        awaitStarted(ReminderActivity.class);
        click(s.findViewById(R.id.rl_archive));
        awaitStarted(ArchiveActivity.class);
        click(s.findViewById(R.id.rl_recordings));
        awaitStarted(AllCallRecordingActivity.class);
    }

    @Test
    public void editProfileSavesTheFormWithTheCountryPicked() throws Exception {
        signedIn();
        // Stored beforehand so the test can check that picking a country in the form leaves it
        // unchanged.
        server.area(Account.class).user(user).addProperty("country", "United Kingdom");
        SettingActivity s = launch(SettingActivity.class);
        Intent[] edit = new Intent[1];
        // The click is retried until the started intent carries profile_data, that is, until the
        // settings screen has loaded the profile; an earlier click starts the editor without it.
        waitFor(() -> {
            click(s.findViewById(R.id.rl_profile));
            edit[0] = awaitStarted(EditUserProfileActivity.class);
            return edit[0].hasExtra("profile_data");
        });
        EditUserProfileActivity e = launch(EditUserProfileActivity.class, edit[0]);
        assertEquals("Jane Doe", field(e, R.id.et_user_name).getText().toString());
        assertEquals("jane@example.com", field(e, R.id.et_user_email).getText().toString());

        click(e.findViewById(R.id.tv_country_code));
        CountryPicker picker = (CountryPicker) e.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER");
        // The picker is found by its fragment tag, and its country list is the second child of its
        // root view.
        ListView countries = (ListView) ((ViewGroup) picker.getView()).getChildAt(1);
        for (int i = 0; i < countries.getCount(); i++)
            if (countries.getItemAtPosition(i).toString().contains("France")) shadowOf(countries).performItemClick(i);
        assertEquals("+33", text(e, R.id.tv_country_code));

        field(e, R.id.et_user_name).setText("Janet Smith");
        field(e, R.id.et_postal_code).setText("SW1A 1AA");
        field(e, R.id.et_city).setText("London");
        field(e, R.id.et_state).setText("Greater London");
        // "Janet Smith" must be stored split at the space into f_name "Janet" and l_name "Smith".
        click(e.findViewById(R.id.tv_save));
        waitFor(e::isFinishing);

        JsonObject stored = server.area(Account.class).user(user);
        assertEquals("Janet", stored.get("f_name").getAsString());
        assertEquals("Smith", stored.get("l_name").getAsString());
        assertEquals("London", stored.get("city").getAsString());
        // The stored country is still "United Kingdom", so picking France changed only the
        // dialling code.
        assertEquals("United Kingdom", stored.get("country").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // The saved name must also reach local prefs as the full "Janet Smith".
        assertEquals("Janet Smith", prefs().getString("user_name"));
    }

    @Test
    public void editProfileWithoutANameIsRefused() throws Exception {
        signedIn();
        EditUserProfileActivity e = launch(EditUserProfileActivity.class);
        field(e, R.id.et_user_email).setText("jane@example.com");
        click(e.findViewById(R.id.tv_save));
        // With no name, the error is set on the name field, the screen stays open, and the server
        // keeps f_name "Jane".
        assertEquals(e.getString(R.string.enter_name), field(e, R.id.et_user_name).getError().toString());
        assertFalse(e.isFinishing());
        assertEquals("Jane", server.area(Account.class).user(user).get("f_name").getAsString());
    }

    @Test
    public void changePasswordStoresTheNewOne() throws Exception {
        signedIn();
        SettingActivity s = launch(SettingActivity.class);
        Dialog form = passwordForm(s, PASSWORD, "Better#456", "Better#456");
        waitFor(() -> !form.isShowing());
        // The password is stored as an MD5 hash, so the test compares hashes made with the same
        // AppUtil.getMd5.
        assertEquals(AppUtil.getMd5("Better#456"), server.area(Account.class).user(user).get("password").getAsString());
        assertTrue(shownDialog(d -> texts(d.getWindow().getDecorView()).contains("Password changed successfully")) != null);
    }

    @Test
    public void changePasswordMistakesAreRefused() throws Exception {
        signedIn();
        SettingActivity s = launch(SettingActivity.class);
        // A mismatch is refused at once with a toast; a wrong old password needs a server reply,
        // hence the waitFor for the second toast.
        passwordForm(s, PASSWORD, "Better#456", "Better#789");
        assertEquals("Password do not match", ShadowToast.getTextOfLatestToast());
        passwordForm(s, "Wrong#123", "Better#456", "Better#456");
        waitFor(() -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        // The stored hash must still be the original PASSWORD's.
        assertEquals(AppUtil.getMd5(PASSWORD), server.area(Account.class).user(user).get("password").getAsString());
    }

    @Test
    public void contactUsSendsTheMessage() throws Exception {
        signedIn();
        SettingActivity s = launch(SettingActivity.class);
        click(s.findViewById(R.id.rl_contact_us));
        Dialog form = ShadowDialog.getLatestDialog();
        // Submitting the empty form is refused, and the subject is the first field checked.
        click(form.findViewById(R.id.tv_submit));
        assertEquals("Please enter subject", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_subject)).setText("Coins");
        ((EditText) form.findViewById(R.id.et_message)).setText("Where are my coins?");
        click(form.findViewById(R.id.tv_submit));
        waitFor(() -> !form.isShowing());
        JsonObject sent = server.area(Account.class).contactMessages.get(0);
        // user_id is compared as a string, so the check passes whether it was sent as a JSON
        // number or a string.
        assertEquals(user + "", sent.get("user_id").getAsString());
        assertEquals("Where are my coins?", sent.get("message").getAsString());
    }

    @Test
    public void deleteAccountRemovesTheUserAndGoesToLogin() throws Exception {
        // After deleting, the server no longer has the user and the "login" flag is false.
        confirmedToLogin(R.id.rl_delete_an_account);
        assertNull(server.area(Account.class).user(user));
        assertFalse(prefs().getBoolean("login"));
    }

    @Test
    public void logOutEndsTheSessionAndGoesToLogin() throws Exception {
        // Logging out blanks the server's token and the stored user_id, but keeps the account.
        confirmedToLogin(R.id.tv_logout);
        assertEquals("", server.area(Account.class).user(user).get("token").getAsString());
        assertEquals("", prefs().getString("user_id"));
    }

    /** Signed in, taps the settings row and confirms: the app goes to the login screen. */
    private void confirmedToLogin(int row) throws Exception {
        signedIn();
        SettingActivity s = launch(SettingActivity.class);
        click(s.findViewById(row));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        // The next started activity must be LoginActivity.
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /**
     * Returns the dialog so a caller can wait for it to close; getLatestDialog is the form that
     * the click just opened.
     */
    private static Dialog passwordForm(SettingActivity s, String old, String fresh, String confirm) {
        click(s.findViewById(R.id.rl_change_password));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) form.findViewById(R.id.et_new_password)).setText(fresh);
        ((EditText) form.findViewById(R.id.et_confirm_password)).setText(confirm);
        click(form.findViewById(R.id.tv_submit));
        return form;
    }

    private static EditText field(Activity a, int id) {
        return a.findViewById(id);
    }
}
