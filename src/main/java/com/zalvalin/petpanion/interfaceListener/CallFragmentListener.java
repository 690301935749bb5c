/*
 * Single-method callback that hands its implementer a selected fragment's int position.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface CallFragmentListener {
    void onSelectFragment(int itemPosition);
}
