/*
 * Binds ListActivity's load-more footer from a root view and clears it on unbind, throwing if
 * unbind is called twice. Binding through the activity alone uses its decor view, so the content
 * view must already be set.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;

public class ListActivity_ViewBinding implements Unbinder {
  private ListActivity target;

  public ListActivity_ViewBinding(ListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListActivity_ViewBinding(ListActivity target, View source) {
    this.target = target;

    // The ll_loadmore id must exist in the layout, or the lookup fails.
    target.llLoadmore = Utils.findRequiredViewAsType(source, R.id.ll_loadmore, "field 'llLoadmore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoadmore = null;
  }
}
