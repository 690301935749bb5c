/*
 * Connects a VetChatActivity's annotated fields to the views in its layout and routes taps on the
 * back, send and attachment views to its onViewClicked. The constructor fills every field from the
 * source view tree and keeps the three clickable views so their listeners can be removed later.
 * unbind reverses both steps. It may run only once; after that the target is cleared and another
 * call throws.
 */
package com.zalvalin.petpanion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

public class VetChatActivity_ViewBinding implements Unbinder {
  private VetChatActivity target;

  private View ivBackView;

  private View ivSendView;

  private View ivAttachmentView;

  @UiThread
  public VetChatActivity_ViewBinding(VetChatActivity target) {
    // The decor view is used as the search root, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VetChatActivity_ViewBinding(final VetChatActivity target, View source) {
    this.target = target;

    View view;
    // Views that receive clicks are first found as plain Views, then cast and stored, so that the
    // listener can be attached to them and detached later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops rapid repeated taps before the click reaches the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are found and cast in one step; each lookup fails with an error
    // naming the field if the id or type does not match.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivVet = Utils.findRequiredViewAsType(source, R.id.iv_vet, "field 'ivVet'", ImageView.class);
    target.tvVetName = Utils.findRequiredViewAsType(source, R.id.tv_vet_name, "field 'tvVetName'", TextViewPetPanionBold.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextViewPetPanionRegular.class);
    target.etChatBox = Utils.findRequiredViewAsType(source, R.id.et_chat_box, "field 'etChatBox'", EditText.class);
    // The send view is stored so that unbind can detach its listener; the activity only toggles
    // its visibility.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onViewClicked'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attachment, "field 'ivAttachment' and method 'onViewClicked'");
    target.ivAttachment = Utils.castView(view, R.id.iv_attachment, "field 'ivAttachment'", ImageView.class);
    ivAttachmentView = view;
    // The attachment tap goes to the same handler, which opens the image picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VetChatActivity target = this.target;
    // A null target marks bindings that were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvChat = null;
    target.progressbar = null;
    target.ivVet = null;
    target.tvVetName = null;
    target.tvStatus = null;
    target.etChatBox = null;
    target.ivSend = null;
    target.ivAttachment = null;

    // Detaching each listener releases the anonymous class that holds the activity as its target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    ivAttachmentView.setOnClickListener(null);
    ivAttachmentView = null;
  }
}
