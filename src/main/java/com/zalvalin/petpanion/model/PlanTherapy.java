package com.zalvalin.petpanion.model;

/**
 * A "plan_therapy" term of a clinical note (term_id, term_name, venom_code).
 */
public class PlanTherapy extends Diagnosis {
}
