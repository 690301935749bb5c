/*
 * Callback reporting the int position of the item whose delete was clicked.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface DeleteAllergyListener {
    void clickOnDelete(int itemPosition);
}
