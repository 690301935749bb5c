/*
 * Same clickOnDelete(int) signature as DeleteAllergyListener and DeleteColorListener, so a class
 * implementing several of them shares one method for all.
 */
package com.zalvalin.petpanion.interfaceListener;

public interface DeleteListListener {
    void clickOnDelete(int itemPosition);
}
