/*
 * Connects PetListClinicRecordActivity's annotated fields to the views of a layout by looking each
 * one up by id and casting it. Only the back icon gets a DebouncingOnClickListener, which calls
 * the activity's no-argument onViewClicked. unbind nulls every bound field, detaches that one
 * listener, and can run only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class PetListClinicRecordActivity_ViewBinding implements Unbinder {
  private PetListClinicRecordActivity target;

  private View view2131362295;

  public PetListClinicRecordActivity_ViewBinding(PetListClinicRecordActivity target) {
    // Uses the window's decor view as the root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PetListClinicRecordActivity_ViewBinding(final PetListClinicRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    target.rvPetList = Utils.findRequiredViewAsType(source, R.id.rv_pet_list, "field 'rvPetList'", RecyclerView.class);
    target.tvBookAppointment = Utils.findRequiredViewAsType(source, R.id.tv_book_appointment, "field 'tvBookAppointment'", TextViewPetPanionRegular.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_cyclic, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PetListClinicRecordActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.rl = null;
    target.rvPetList = null;
    target.tvBookAppointment = null;
    target.progressBar = null;

    // Clears the back icon's listener so the view no longer holds the activity through it.
    view2131362295.setOnClickListener(null);
    view2131362295 = null;
  }
}
