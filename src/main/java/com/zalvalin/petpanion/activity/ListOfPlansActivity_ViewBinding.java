/*
 * Connects ListOfPlansActivity's annotated view fields to the views in its layout, wires the back
 * button to onViewClicked, and clears all of this on unbind. The one-argument constructor searches
 * the window's decor view; the two-argument form searches any root it is given. unbind works once;
 * a second call throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class ListOfPlansActivity_ViewBinding implements Unbinder {
  private ListOfPlansActivity target;

  /**
   * Keeps the back-button view so unbind can detach the listener it was given.
   */
  private View view7f0a01f7;

  public ListOfPlansActivity_ViewBinding(ListOfPlansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListOfPlansActivity_ViewBinding(final ListOfPlansActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // layout or the view has another type.
    target.rvPlans = Utils.findRequiredViewAsType(source, R.id.rv_plans, "field 'rvPlans'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes the back-button click to the activity's handler, which finishes it.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.tv_not_found, "field 'tvNotFound'", TextView.class);
  }

  @Override
  public void unbind() {
    ListOfPlansActivity target = this.target;
    // A null target means unbind already ran, so calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlans = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.progressBar = null;
    target.tvNotFound = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
  }
}
