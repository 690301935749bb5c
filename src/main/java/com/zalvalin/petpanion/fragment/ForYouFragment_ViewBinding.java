/*
 * Connects ForYouFragment's annotated fields and click handler to its inflated layout through
 * ButterKnife's Unbinder contract. The constructor looks up the list and the add-pet layout by id,
 * failing if either is missing or of the wrong type, and routes add-pet button clicks to
 * onViewClicked through a debouncing listener. unbind reverses these steps.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class ForYouFragment_ViewBinding implements Unbinder {
  private ForYouFragment target;

  /**
   * Kept so unbind can detach the listener from the same button.
   */
  private View view7f0a004b;

  public ForYouFragment_ViewBinding(final ForYouFragment target, View source) {
    this.target = target;

    View view;
    target.rvFeedsForyou = Utils.findRequiredViewAsType(source, R.id.rv_feeds_foryou, "field 'rvFeedsForyou'", RecyclerView.class);
    target.rlPet = Utils.findRequiredViewAsType(source, R.id.rl_pet, "field 'rlPet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addPet_btn, "method 'onViewClicked'");
    view7f0a004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForYouFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeedsForyou = null;
    target.rlPet = null;

    view7f0a004b.setOnClickListener(null);
    view7f0a004b = null;
  }
}
