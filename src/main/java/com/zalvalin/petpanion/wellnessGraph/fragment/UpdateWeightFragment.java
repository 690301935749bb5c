/*
 * Lets the user edit the pet's weight and passes the entered text, or a back request, to a
 * SwitchWeightListener. The host sets the listener, the current weight and a unit type before the
 * view is created. onViewCreated then fills the field and picks the unit icon.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;

public class UpdateWeightFragment extends Fragment implements View.OnClickListener {

    TextView tvUpdate, tvBack;
    EditText etWeight;
    /**
     * 2 selects the pound icon in onViewCreated; any other value shows the default weight icon.
     */
    int weightType;
    ImageView ivWeight;
    SwitchWeightListener switchWeightListener;
    private double petWeight;

    public UpdateWeightFragment() {
        // Required empty public constructor
    }

    public void setSwitchWeightListener(SwitchWeightListener switchWeightListener) {
        this.switchWeightListener = switchWeightListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_weight_third, container, false);
        // The fields below are filled by findViewById, not by binding annotations.
        ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());
        tvUpdate = view.findViewById(R.id.tv_update_weight);
        ivWeight = view.findViewById(R.id.iv_weight);
        etWeight = view.findViewById(R.id.et_weight);
        tvBack = view.findViewById(R.id.tv_back);
        // The fragment handles the back tap itself: it goes to onClick and from there to the
        // listener's onBack.
        tvBack.setOnClickListener(this);
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected, with a toast. Any other text, numeric or not,
                // is passed unchanged to updateWeight, so the listener must parse it.
                if (TextUtils.isEmpty(etWeight.getText().toString())) {
                    Toast.makeText(getActivity(), "Please enter weight value", Toast.LENGTH_LONG).show();
                } else {
                    switchWeightListener.updateWeight(etWeight.getText().toString());
                }
            }
        });
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (weightType == 2) {
            ivWeight.setImageResource(R.mipmap.lbs);
        } else {
            ivWeight.setImageResource(R.drawable.ic_weight_tool);
        }
        // Joining a double into a string always adds a decimal part, so a weight of 12 shows as
        // "12.0" and 12.5 shows as "12.5".
        etWeight.setText("" + petWeight);
    }

    @Override
    public void onClick(View view) {
        switchWeightListener.onBack();
    }

    public interface SwitchWeightListener {
        void updateWeight(String weight);

        void onBack();
    }

    public void setPetWeight(double petWeight) {
        this.petWeight = petWeight;
    }

    public void setWeightType(int weightType) {
        this.weightType = weightType;
    }
}
