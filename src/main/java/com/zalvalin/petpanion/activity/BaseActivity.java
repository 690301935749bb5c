package com.zalvalin.petpanion.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the sign-in screens (LoginActivity, SignUpActivity). They use only what
 * AppCompatActivity already offers, so it adds nothing of its own.
 */
public class BaseActivity extends AppCompatActivity {
}
