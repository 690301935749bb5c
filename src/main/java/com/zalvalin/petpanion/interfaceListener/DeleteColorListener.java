/*
 * Same contract as DeleteAllergyListener: clickOnDelete receives the clicked item's position.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface DeleteColorListener {
    void clickOnDelete(int itemPosition);
}
