/*
 * Callback invoked with the int position whose cancel action was clicked.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface CancelAppointmentClickListener {
    void onClickCancel(int position);
}
