package com.zalvalin.petpanion.model.respDTO.FindVetsRes;

import java.io.Serializable;

/**
 * The "doc_detail" object of a vet document. No member of it is read.
 */
public class DocDetail implements Serializable {
}
