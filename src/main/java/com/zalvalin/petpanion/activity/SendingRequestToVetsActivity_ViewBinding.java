/*
 * Connects SendingRequestToVetsActivity to its layout: the constructor looks up each bound view by
 * id and stores it in the activity's matching field, then attaches click handlers that call
 * onViewRetry and onViewRefun. The two clickable views are kept in fields so that unbind can
 * detach their listeners; unbind also nulls every view field and may run only once.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewMedium;

import pl.droidsonroids.gif.GifImageView;

public class SendingRequestToVetsActivity_ViewBinding implements Unbinder {
  private SendingRequestToVetsActivity target;

  private View view7f0a05ed;

  private View view7f0a05e4;

  public SendingRequestToVetsActivity_ViewBinding(SendingRequestToVetsActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SendingRequestToVetsActivity_ViewBinding(final SendingRequestToVetsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here with an exception naming the field, and
    // the field is never left null.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextViewMedium.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
    target.llWaiting = Utils.findRequiredViewAsType(source, R.id.ll_waiting, "field 'llWaiting'", LinearLayout.class);
    target.tvTimerTime = Utils.findRequiredViewAsType(source, R.id.tv_timer_time, "field 'tvTimerTime'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_vp, "field 'viewPager'", ViewPager.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.loadingGif = Utils.findRequiredViewAsType(source, R.id.loading_gif, "field 'loadingGif'", GifImageView.class);
    target.rlRetryRefund = Utils.findRequiredViewAsType(source, R.id.rl_retry_refund, "field 'rlRetryRefund'", RelativeLayout.class);
    target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewRetry'");
    view7f0a05ed = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewRefun'");
    view7f0a05e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRefun();
      }
    });
  }

  @Override
  public void unbind() {
    SendingRequestToVetsActivity target = this.target;
    // A second unbind finds target null and throws, because the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.text = null;
    target.image = null;
    target.llTimer = null;
    target.llWaiting = null;
    target.tvTimerTime = null;
    target.viewPager = null;
    target.progressbar = null;
    target.cardView = null;
    target.loadingGif = null;
    target.rlRetryRefund = null;
    target.tv_schedule = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous click handlers.
    view7f0a05ed.setOnClickListener(null);
    view7f0a05ed = null;
    view7f0a05e4.setOnClickListener(null);
    view7f0a05e4 = null;
  }
}
