package com.zalvalin.petpanion.model.respDTO.wellness;

/**
 * The "PetHealthIssueName" object of a pet health issue. No member of it is read.
 */
public class PetHealthIssueName {
}
