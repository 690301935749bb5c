package com.zalvalin.petpanion.model.respDTO.respColor;

import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetColors;

/**
 * A colour of the colour list or of a pet; the same record as PetColors, so it can be read as
 * either.
 */
public class ColorListDto extends PetColors {
}
