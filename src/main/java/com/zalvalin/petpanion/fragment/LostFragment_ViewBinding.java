/*
 * Connects LostFragment's annotated fields and click handlers to views found by id in the inflated
 * layout, and undoes that on unbind. The constructor fills five fields and attaches two debounced
 * click listeners. unbind clears the fields and the listeners and may run only once.
 */
package com.zalvalin.petpanion.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class LostFragment_ViewBinding implements Unbinder {
  private LostFragment target;

  private View tvMyPetLostView;

  private View addPetBtnView;

  /**
   * Each required lookup throws with a message naming the field or method if the id is missing or
   * the view has the wrong type, so layout mismatches surface at bind time.
   */
  public LostFragment_ViewBinding(final LostFragment target, View source) {
    this.target = target;

    View view;
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.rlPet = Utils.findRequiredViewAsType(source, R.id.rl_pet, "field 'rlPet'", RelativeLayout.class);
    target.rvPetList = Utils.findRequiredViewAsType(source, R.id.rv_pet_list, "field 'rvPetList'", RecyclerView.class);
    // tv_my_pet_lost gets both a field and a click listener; the listener calls the no-argument
    // onViewClicked, which starts the lost-pet flow.
    view = Utils.findRequiredView(source, R.id.tv_my_pet_lost, "field 'tvMyPetLost' and method 'onViewClicked'");
    target.tvMyPetLost = Utils.castView(view, R.id.tv_my_pet_lost, "field 'tvMyPetLost'", TextViewPetPanionRegular.class);
    tvMyPetLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    // addPetBtn has no field, only a listener, and that listener calls the overload that takes a
    // View.
    view = Utils.findRequiredView(source, R.id.addPetBtn, "method 'onViewClicked'");
    addPetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LostFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llList = null;
    target.rlPet = null;
    target.rvPetList = null;
    target.tvMyPetLost = null;
    target.scroll_view = null;

    // The listeners are removed too, so the views no longer hold references back into the
    // fragment.
    tvMyPetLostView.setOnClickListener(null);
    tvMyPetLostView = null;
    addPetBtnView.setOnClickListener(null);
    addPetBtnView = null;
  }
}
