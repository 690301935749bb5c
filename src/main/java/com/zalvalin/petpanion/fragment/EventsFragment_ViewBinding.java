/*
 * Connects EventsFragment's four view fields to views in its inflated layout and clears them again
 * on unbind. Each lookup is required, so a layout lacking one of the ids makes binding throw an
 * exception that names the field. unbind may run only once: a second call throws because target
 * has already been set to null.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    target.rvFeedEvents = Utils.findRequiredViewAsType(source, R.id.rv_feed_events, "field 'rvFeedEvents'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeedEvents = null;
    target.progressBar = null;
    target.pbLoadMore = null;
    target.swipe_refresh = null;
  }
}
