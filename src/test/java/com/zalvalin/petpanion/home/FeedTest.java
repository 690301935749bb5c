/*
 * Tests the feed page of DashboardActvity, reached through ll_feed, and its For you, Events and
 * News sub-tabs. Each list loads asynchronously, so the tests poll on the adapter's item count
 * before touching rows. The main test follows a post through ReadMoreActivity to its link, opens
 * an Events row in WebViewActivity and checks that News pages in more items. The second test
 * checks For you with no pet.
 */
package com.zalvalin.petpanion.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.ReadMoreActivity;
import com.zalvalin.petpanion.activity.WebViewActivity;
import com.zalvalin.petpanion.model.respDTO.feedRes.Row;

import org.junit.Test;

/** The feed (tab 4): For you with read more, Events and News rows opening their links, News paging. */
public class FeedTest extends AppTest {

    @Test
    public void feedListsPostsOpensThemAndPagesNews() throws Exception {
        // A pet is added first, since without one For you shows the add-pet prompt instead of
        // posts.
        signedIn();
        addPet("Rex", DashboardTest.DUE_DOG);
        DashboardActvity a = launch(DashboardActvity.class);
        a.findViewById(R.id.ll_feed).performClick();

        // For you: the newest post first; read more opens the whole post.
        a.findViewById(R.id.tv_for_you).performClick();
        RecyclerView forYou = a.findViewById(R.id.rv_feeds_foryou);
        waitFor(() -> forYou.getAdapter().getItemCount() == 5);
        // Position 0 is the newest post, whose title is asserted below.
        forYou.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_read_more).performClick();
        Intent readMore = nextStarted();
        assertEquals(ReadMoreActivity.class.getName(), readMore.getComponent().getClassName());
        Row post = (Row) readMore.getSerializableExtra("row");
        assertEquals("Five signs your dog needs a dental check", post.getTitle());
        // Robolectric only records the started intent, so the test launches ReadMoreActivity with
        // it by hand.
        ReadMoreActivity full = launch(ReadMoreActivity.class, readMore);
        assertTrue(texts(full.getWindow().getDecorView()).contains(post.getDescription()));
        full.findViewById(R.id.tv_link).performClick();
        assertEquals(post.getWebsiteLink(), nextStarted().getStringExtra("link"));

        // Events: a row opens its link in the web view.
        a.findViewById(R.id.tv_events).performClick();
        RecyclerView events = a.findViewById(R.id.rv_feed_events);
        waitFor(() -> events.getAdapter().getItemCount() == 6);
        events.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent link = nextStarted();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        WebView page = launch(WebViewActivity.class, link).findViewById(R.id.webView);
        // The web view must load exactly the link that the row passed in its extra.
        assertEquals(link.getStringExtra("link"), shadowOf(page).getLastLoadedUrl());

        // News: ten a page; scrolling to the end asks for the next page.
        a.findViewById(R.id.tv_news).performClick();
        RecyclerView news = a.findViewById(R.id.rv_feeds_news);
        waitFor(() -> news.getAdapter().getItemCount() == 10);
        // Each poll scrolls a further 500 pixels until the end is reached; a count of 11 means the
        // next page was appended after the first ten.
        waitFor(() -> {
            news.scrollBy(0, 500);
            return news.getAdapter().getItemCount() == 11;
        });
    }

    @Test
    public void forYouWithoutPetsOffersToAddOne() throws Exception {
        signedIn();
        DashboardActvity a = launch(DashboardActvity.class);
        a.findViewById(R.id.ll_feed).performClick();
        a.findViewById(R.id.tv_for_you).performClick();
        RecyclerView forYou = a.findViewById(R.id.rv_feeds_foryou);
        // Searching from the list's parent, not the activity, picks the feed's own rl_pet rather
        // than the dashboard's view with the same id.
        waitFor(() -> forYou.getVisibility() == View.GONE);
        View addPet = ((View) forYou.getParent()).findViewById(R.id.rl_pet);
        assertEquals(View.VISIBLE, addPet.getVisibility());
    }
}
