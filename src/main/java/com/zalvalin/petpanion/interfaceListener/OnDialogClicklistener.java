/*
 * Two-button dialog callback with separate no-argument methods for OK and cancel.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface OnDialogClicklistener {

    void onClickOk();

    void onClickCancel();
}
