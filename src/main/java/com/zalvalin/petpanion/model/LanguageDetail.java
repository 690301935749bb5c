/*
 * Gson holder of a single value, language_name, exposed through its getter; it stays null when the
 * key is absent.
 */
package com.zalvalin.petpanion.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "language_detail" of a vet's language entry.
 */
public class LanguageDetail implements Serializable {

    @SerializedName("language_name")
    @Expose
    private String languageName;

    public String getLanguageName() {
        return languageName;
    }
}
