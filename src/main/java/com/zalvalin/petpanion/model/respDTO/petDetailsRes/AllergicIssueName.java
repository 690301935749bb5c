package com.zalvalin.petpanion.model.respDTO.petDetailsRes;

import com.zalvalin.petpanion.model.respDTO.respAllergy.RespAllergyDto;

/**
 * An allergy of the pet; the same record as RespAllergyDto.
 */
public class AllergicIssueName extends RespAllergyDto {

    public AllergicIssueName() {
        super(null);
    }
}
