/*
 * Callback reporting the clicked item's position through clickOnDeleteHealth instead of
 * clickOnDelete.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface DeleteHealthListener {
    void clickOnDeleteHealth(int itemPosition);
}
