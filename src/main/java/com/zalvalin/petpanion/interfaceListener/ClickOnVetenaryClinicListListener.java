/*
 * Callback delivering the int position of a clicked clinic list entry.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface ClickOnVetenaryClinicListListener {

    void clickOnVetenaryClinic(int position);
}
