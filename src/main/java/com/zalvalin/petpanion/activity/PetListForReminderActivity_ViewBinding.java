/*
 * Connects PetListForReminderActivity's annotated view fields and its click handler to views found
 * in a layout tree, and detaches them again. The constructor looks up each required view by id and
 * assigns it to the activity. The back icon, the proceed text and the add-pet button also get a
 * debouncing listener that calls onViewClicked. These three views are kept in fields so that
 * unbind can remove their listeners after nulling the activity's fields, and unbind may run only
 * once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class PetListForReminderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private PetListForReminderActivity target;

  private View view7f0a01f7;

  private View view7f0a05d9;

  private View view7f0a004a;

  /**
   * Uses the window's decor view as the search root, so it must be called after setContentView has
   * installed the layout.
   */
  public PetListForReminderActivity_ViewBinding(PetListForReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PetListForReminderActivity_ViewBinding(final PetListForReminderActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or has another type, the lookup fails, and the quoted text names the
    // field in that error.
    target.rlPet = Utils.findRequiredViewAsType(source, R.id.rl_pet, "field 'rlPet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01f7 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPetList = Utils.findRequiredViewAsType(source, R.id.rv_pet_list, "field 'rvPetList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_proceed, "field 'tvProceed' and method 'onViewClicked'");
    target.tvProceed = Utils.castView(view, R.id.tv_proceed, "field 'tvProceed'", TextViewPetPanionRegular.class);
    view7f0a05d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // addPetBtn is looked up only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.addPetBtn, "method 'onViewClicked'");
    view7f0a004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PetListForReminderActivity target = this.target;
    // A second unbind call throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPet = null;
    target.ivBack = null;
    target.rvPetList = null;
    target.tvProceed = null;
    target.progressBar = null;

    // Removing each listener breaks the reference from the view back to the activity through the
    // anonymous listener.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a05d9.setOnClickListener(null);
    view7f0a05d9 = null;
    view7f0a004a.setOnClickListener(null);
    view7f0a004a = null;
  }
}
