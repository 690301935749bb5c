package com.zalvalin.petpanion.model;

/**
 * A "presenting_complaint" term of a clinical note (term_id, term_name, venom_code).
 */
public class PresentingComplaint extends Diagnosis {
}
