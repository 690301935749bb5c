package com.zalvalin.petpanion.model.respDTO.respCatBreed;

import com.zalvalin.petpanion.model.respDTO.respBreed.BreedDtoList;

/**
 * A cat breed; the same record as BreedDtoList.
 */
public class ResponseCatList extends BreedDtoList {
}
