/*
 * Callback passing a selected int position along with a screen string.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface OnClickPosition {
    void onSelectitem(int itemPosition, String screen);
}
