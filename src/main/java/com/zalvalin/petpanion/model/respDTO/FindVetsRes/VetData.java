package com.zalvalin.petpanion.model.respDTO.FindVetsRes;

import com.zalvalin.petpanion.model.FindVetData;

/**
 * The vet profile read by the chat screen. It is the FindVetData shape under the name the chat
 * screen uses.
 */
public class VetData extends FindVetData {
}
