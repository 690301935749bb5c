/*
 * Shows the user's pets in a selectable list and lets them start a lost-pet report for the chosen
 * one. The pet list is fetched with the stored user_id when the view is created and again when the
 * tab becomes visible. The response callback switches between the list and an empty-state layout.
 * The report button reads the adapter's selected position and hands that pet to LostPetActivity,
 * while the add-pet button sets a preference flag and opens the dashboard. View fields are bound
 * in onCreateView and cleared in onDestroyView, so late callbacks must check them.
 */
package com.zalvalin.petpanion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.LostPetActivity;
import com.zalvalin.petpanion.adapter.SelectPetAdapter;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.UserPetListAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LostFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.rv_pet_list)
    RecyclerView rvPetList;
    @BindView(R.id.rl_pet)
    RelativeLayout rlPet;
    SharedPreference sharedPreference;
    /**
     * Pet count read from preferences when the list call reports no success. It starts at -1,
     * meaning not yet read, so the empty state stays hidden until a stored count of 0 is seen.
     */
    int totalPets = -1;
    List<PetsList> petsList;
    SelectPetAdapter adapter;
    @BindView(R.id.tv_my_pet_lost)
    TextViewPetPanionRegular tvMyPetLost;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    public LostFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lost, container, false);
        // Binding must come before any use of the view fields below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        sharedPreference = SharedPreference.getInstance(getActivity());
        // Reports this screen to the analytics helper, using the class's simple name as the screen
        // name.
        SegmentUtils.getInstance().callScreen(getActivity(),this.getClass().getSimpleName());

        rvPetList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SelectPetAdapter(getActivity(), 1);
        rvPetList.setAdapter(adapter);
        petsList = new ArrayList<>();

        callUserPetListApi();

        return view;
    }

    @OnClick(R.id.addPetBtn)
    public void onViewClicked(View view) {
        // The flag is written before startActivity, so it is already stored when the dashboard
        // starts.
        sharedPreference.putBoolean("loadPet", true);
        startActivity(new Intent(getContext(), DashboardActvity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created. After unbind, every bound view
        // field is null.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called while the fragment is not attached, when getActivity() is null; in
        // that case no request is sent here, and onCreateView's own fetch covers the first load.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                // Refresh tab data:
                sharedPreference = SharedPreference.getInstance(getActivity());

                callUserPetListApi();
            }
        }
    }

    public void callUserPetListApi() {

        HashMap<String, Object> map = new HashMap<>();
        // sharedPreference is null if this runs before onCreateView or a visible-hint refresh has
        // set it; the request then goes out without a user_id.
        if (sharedPreference != null)
            map.put("user_id", sharedPreference.getString("user_id"));
        Call<UserPetListAllRes> call = ApiClient.getClient(getContext()).create(ApiInterface.class).getUserPetList(map);
        call.enqueue(new Callback<UserPetListAllRes>() {
            @Override
            public void onResponse(Call<UserPetListAllRes> call, Response<UserPetListAllRes> response) {
                UserPetListAllRes userPetListRes = response.body();
                // rvPetList is null once the view has been unbound, so a response that arrives
                // after onDestroyView is dropped.
                if (userPetListRes != null && rvPetList != null) {
                    if (userPetListRes.getSuccess()) {
                        petsList = userPetListRes.getUserPetListRes().getPetsList();
                        // Nested scrolling is off so the list moves with the surrounding
                        // NestedScrollView instead of scrolling on its own.
                        rvPetList.setNestedScrollingEnabled(false);
                        rvPetList.setHasFixedSize(true);
                        adapter.setData(petsList, null);
                        // A successful result shows the list and hides the empty-state layout.
                        rlPet.setVisibility(View.GONE);
                        llList.setVisibility(View.VISIBLE);
                        scroll_view.setVisibility(View.VISIBLE);
                    } else {
                        // On an unsuccessful result the empty state is shown only when the stored
                        // totalPet count is 0; any other count leaves the current visibility
                        // unchanged.
                        if (sharedPreference != null)
                            totalPets = sharedPreference.getInt("totalPet");
                        if (totalPets == 0) {
                            rlPet.setVisibility(View.VISIBLE);
                            llList.setVisibility(View.GONE);
                            scroll_view.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<UserPetListAllRes> call, Throwable t) {
                // Network failures are only logged; the layout keeps whatever state it had.
                Log.e("error", t.getMessage() + "===");

            }

        });
    }
    @OnClick(R.id.tv_my_pet_lost)
    public void onViewClicked() {
        // Both checks guard the launch: an empty list, or a selected position outside the list
        // such as -1, ends in the toast instead.
        if (adapter.getPetList().size() != 0 && getSelectedPet(adapter.getSelectedPosition()) != null) {
            int selectedIndex = adapter.getSelectedPosition();
            Intent intent = new Intent(getActivity(), LostPetActivity.class);
            PetsList petData = getSelectedPet(selectedIndex);
            intent.putExtra("petData", petData);
            startActivity(intent);
        }else
            Toast.makeText(getActivity(),"Please select pet first",Toast.LENGTH_LONG).show();



    }
    /**
     * Returns the list item at selectedIndex, or null when the index is negative or not below the
     * list size. For example, -1 yields null, which leads to the select-pet toast.
     */
    private PetsList getSelectedPet(int selectedIndex) {

        // Walking the indices instead of calling get directly turns an out-of-range index into
        // null rather than an exception.
        for (int i = 0; i < adapter.getList().size(); i++) {
            if (selectedIndex == i)
                return (PetsList) adapter.getList().get(i);
        }
        return null;
    }

}
