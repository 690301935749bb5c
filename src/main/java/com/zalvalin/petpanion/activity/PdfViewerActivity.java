/*
 * Only shows the activity_pdf_viewer layout; it reads no intent data and holds no state.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvalin.petpanion.R;

public class PdfViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
    }
}
