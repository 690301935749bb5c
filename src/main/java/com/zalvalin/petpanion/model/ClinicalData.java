package com.zalvalin.petpanion.model;

/**
 * One row of a clinical note list: a copied term (name, id, VeNom code), or a blank row that
 * shows a hint. The type tells which list of the note the row belongs to.
 */
public class ClinicalData extends Diagnosis {

    int type;
    String hint;

    public void setType(int type) {
        this.type = type;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
