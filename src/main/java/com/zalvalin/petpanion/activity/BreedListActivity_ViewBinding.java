/*
 * Fills BreedListActivity's view fields from the layout and wires its back button. The constructor
 * looks up each view by id under source and casts it to the field's type. It then attaches a
 * debouncing click listener to the back button that calls onViewClicked. unbind reverses both
 * steps and may run only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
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

/**
 * Binds BreedListActivity's views and its back button, as ButterKnife's processor would.
 */
public class BreedListActivity_ViewBinding implements Unbinder {
  private BreedListActivity target;

  /**
   * Kept so unbind can still remove the listener after the activity's fields are cleared.
   */
  private View viewBack;

  public BreedListActivity_ViewBinding(BreedListActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public BreedListActivity_ViewBinding(final BreedListActivity target, View source) {
    this.target = target;

    target.rvBreedList = Utils.findRequiredViewAsType(source, R.id.rv_breed_list, "field 'rvBreedList'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_cyclic_breed, "field 'progressBar'", ProgressBar.class);
    // Reuses the ImageView already found instead of looking the id up a second time.
    viewBack = target.ivBack;
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BreedListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBreedList = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.etSearch = null;
    target.emptyView = null;
    target.progressBar = null;

    // Removing the listener drops the view's hold on the activity through the anonymous class.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
