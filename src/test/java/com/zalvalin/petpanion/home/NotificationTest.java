/*
 * Tests the dashboard bell and NotificationActivity. Twelve stored notifications must show as a
 * badge count of 12. Tapping the bell hides the badge and opens the list, which loads ten rows at
 * first and the remaining two on scrolling, with the newest at the top.
 */
package com.zalvalin.petpanion.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.NotificationActivity;

import org.junit.Test;

import stubserver.Home;

/** Notifications: the dashboard bell and NotificationActivity's pages. */
public class NotificationTest extends AppTest {

    @Test
    public void bellOpensTheNotificationsNewestFirstPageByPage() throws Exception {
        signedIn();
        // Stores "Message 1" to "Message 12", which makes a first page of 10 and a second page of
        // 2.
        for (int i = 1; i <= 12; i++) server.area(Home.class).notify(user, note("Message " + i));
        DashboardActvity a = launch(DashboardActvity.class);
        View badge = a.findViewById(R.id.tv_notifi_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("12", text(a, R.id.tv_notifi_count));

        a.findViewById(R.id.fl_notification).performClick();
        assertEquals(View.GONE, badge.getVisibility());
        // Other intents may be started first, so intents are consumed until the one for
        // NotificationActivity.
        Intent open = nextStarted();
        while (!NotificationActivity.class.getName().equals(open.getComponent().getClassName())) open = nextStarted();
        NotificationActivity list = launch(NotificationActivity.class, open);
        RecyclerView rows = list.findViewById(R.id.rv_notification);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Reading down to the last row asks for the next page.
        waitFor(() -> {
            rows.scrollBy(0, 500);
            return rows.getAdapter().getItemCount() == 12;
        });
        // Back at the top, after idling, child 0 is the first row, which must be the last message
        // stored.
        rows.scrollToPosition(0);
        idle();
        assertTrue(texts(rows.getChildAt(0)).contains("Message 12"));
    }

    /**
     * Payload of one notification with type 0.
     */
    private static JsonObject note(String message) {
        JsonObject n = new JsonObject();
        n.addProperty("message", message);
        n.addProperty("notification_type", 0);
        return n;
    }
}
