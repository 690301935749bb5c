package com.zalvalin.petpanion.model;

/**
 * Response type of ApiInterface.callForConsultationHistory (user/consultation-history). No caller
 * reads it.
 */
public class ConsultationHistoryRes {
}
