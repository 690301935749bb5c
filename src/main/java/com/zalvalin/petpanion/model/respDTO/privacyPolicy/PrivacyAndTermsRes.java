package com.zalvalin.petpanion.model.respDTO.privacyPolicy;

/**
 * Reply of the terms and privacy pages. Nothing reads its members, so it declares none.
 */
public class PrivacyAndTermsRes {
}
