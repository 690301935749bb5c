package com.zalvalin.petpanion.model.respDTO.privacyPolicy;

/**
 * Reply of the terms and privacy pages. Nothing reads it yet, so it declares no members.
 */
public class PrivacyAndTermsRes {
}
