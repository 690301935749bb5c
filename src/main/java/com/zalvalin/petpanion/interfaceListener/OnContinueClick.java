/*
 * Callback handing an AddPetReq together with a screen string to its implementer.
 */
package com.zalvalin.petpanion.interfaceListener;

import com.zalvalin.petpanion.model.reqDTO.addPetReq.AddPetReq;

public interface OnContinueClick {
    void onSelectitem(AddPetReq addPetReq, String screen);
}
