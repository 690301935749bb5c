/*
 * Connects ShareCategoryListActivity to its layout by looking up four required views under a root
 * and assigning them to the activity's fields. A click listener on the back view forwards to
 * onViewClicked(). unbind clears those fields and the listener, and throws if it is called a
 * second time.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class ShareCategoryListActivity_ViewBinding implements Unbinder {
  private ShareCategoryListActivity target;

  /**
   * The back view is kept here so that unbind can remove its click listener.
   */
  private View view7f0a01f7;

  public ShareCategoryListActivity_ViewBinding(ShareCategoryListActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareCategoryListActivity_ViewBinding(final ShareCategoryListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked; the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws if the id is missing or if the view is not a RecyclerView.
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvCategoryList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewMedium.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextViewPetPanionRegular.class);
  }

  @Override
  public void unbind() {
    ShareCategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvCategoryList = null;
    target.tvTitle = null;
    target.tvName = null;

    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
  }
}
