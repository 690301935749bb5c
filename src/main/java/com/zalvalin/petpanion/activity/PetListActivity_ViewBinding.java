/*
 * Connects PetListActivity's annotated fields and click handlers to the views of a layout. The
 * constructor looks up each required view by id, casts it, and assigns it to the activity. It also
 * attaches DebouncingOnClickListener wrappers that send clicks on the back icon and book button to
 * onViewClicked, and on the add-pet button to onView. The view fields keep the clicked views so
 * that unbind can detach their listeners after it nulls every bound field of the activity.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class PetListActivity_ViewBinding implements Unbinder {
  private PetListActivity target;

  private View view2131362295;

  private View view2131363091;

  private View view2131361867;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  public PetListActivity_ViewBinding(PetListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PetListActivity_ViewBinding(final PetListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    target.rvPetList = Utils.findRequiredViewAsType(source, R.id.rv_pet_list, "field 'rvPetList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_appointment, "field 'tvBookAppointment' and method 'onViewClicked'");
    target.tvBookAppointment = Utils.castView(view, R.id.tv_book_appointment, "field 'tvBookAppointment'", TextViewPetPanionRegular.class);
    view2131363091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_cyclic, "field 'progressBar'", ProgressBar.class);
    target.rlPet = Utils.findRequiredViewAsType(source, R.id.rl_pet, "field 'rlPet'", RelativeLayout.class);
    target.llPetList = Utils.findRequiredViewAsType(source, R.id.ll_pet_list, "field 'llPetList'", LinearLayout.class);
    // The add-pet button only gets a click handler. No activity field holds it.
    view = Utils.findRequiredView(source, R.id.addPet_btn, "method 'onView'");
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PetListActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.rl = null;
    target.rvPetList = null;
    target.tvBookAppointment = null;
    target.progressBar = null;
    target.rlPet = null;
    target.llPetList = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // wrappers.
    view2131362295.setOnClickListener(null);
    view2131362295 = null;
    view2131363091.setOnClickListener(null);
    view2131363091 = null;
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}
