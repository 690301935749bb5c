/*
 * Shows the static fragment_b screen, with no state, arguments or listeners of its own.
 */
package com.zalvalin.petpanion.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalvalin.petpanion.R;

public class walkthrough_b extends Fragment {

    public walkthrough_b() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; container only supplies
        // the layout parameters.
        return inflater.inflate(R.layout.fragment_b, container, false);
    }
}
