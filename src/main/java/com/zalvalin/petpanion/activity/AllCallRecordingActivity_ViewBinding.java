/*
 * Wires AllCallRecordingActivity to its layout: the constructor looks up the recording list and
 * the back button and routes back-button clicks to onClickback, and unbind undoes this.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class AllCallRecordingActivity_ViewBinding implements Unbinder {
  private AllCallRecordingActivity target;

  private View view7f0a01f8;

  /**
   * Uses the activity window's decor view as the root to search for the views.
   */
  public AllCallRecordingActivity_ViewBinding(AllCallRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCallRecordingActivity_ViewBinding(final AllCallRecordingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if the id is absent from the layout, so a layout that drops
    // either view fails at bind time.
    target.rvCallRecordingList = Utils.findRequiredViewAsType(source, R.id.rv_call_recording_list, "field 'rvCallRecordingList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_, "method 'onClickback'");
    view7f0a01f8 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickback();
      }
    });
  }

  @Override
  public void unbind() {
    AllCallRecordingActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCallRecordingList = null;

    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
  }
}
