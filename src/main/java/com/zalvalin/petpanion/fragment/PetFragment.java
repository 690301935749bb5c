/*
 * Shows the user's pets in a list, reloaded from the server on every onResume, with petsList kept
 * beside the adapter. A swipe records its row and direction and opens a confirmation whose answer
 * comes back to onClickOk or onClickCancel. Archiving calls the server directly and removes the
 * row from both lists on success. Deleting goes through adapter.deletePet, and the data observer
 * removes the row from petsList once the adapter's count drops. showEmptyIfNoPets switches between
 * the list and the empty panel after each change.
 */
package com.zalvalin.petpanion.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.AddPetActivity;
import com.zalvalin.petpanion.adapter.PetFragmentAdapter;
import com.zalvalin.petpanion.interfaceListener.OnDialogClicklistener;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.UserPetListAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.RecyclerItemTouchHelper;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard tab 0: the user's pet cards. A left swipe archives a pet and a right swipe deletes
 * it, each after a confirmation; the add button and the empty panel lead to AddPetActivity.
 */
public class PetFragment extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, OnDialogClicklistener {

    RecyclerView rvPetFragment;
    ProgressBar progressBar;
    RelativeLayout rlPet;
    PetFragmentAdapter adapter;
    SharedPreference sharedPreference;
    /**
     * The same rows as the adapter's own copy; it supplies the pet ids for archiving.
     */
    ArrayList<PetsList> petsList = new ArrayList<>();
    /**
     * -1 means no confirmation is open; OK and Cancel both reset it.
     */
    int swipedIndex = -1;
    /**
     * Only LEFT is tested for; any other direction is treated as a delete.
     */
    int swipeDirection;
    /**
     * Index handed to adapter.deletePet, which drops the row only once the server accepts.
     */
    int pendingDeleteIndex = -1;

    public PetFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pet, container, false);
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getName());
        sharedPreference = SharedPreference.getInstance(getActivity());

        rvPetFragment = view.findViewById(R.id.rv_pet_fragment);
        progressBar = view.findViewById(R.id.progress_bar);
        rlPet = view.findViewById(R.id.rl_pet);

        rvPetFragment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; onResume's load fills it.
        adapter = new PetFragmentAdapter(getActivity(), new ArrayList<>(), true);
        rvPetFragment.setAdapter(adapter);
        // Example: with three pets and a pending delete at 1, the adapter drops to two rows and
        // signals a change, so petsList.remove(1) runs and the pending index clears.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // deletePet redraws only after a successful delete; keep petsList in step.
                if (pendingDeleteIndex >= 0 && adapter.getItemCount() < petsList.size()) {
                    petsList.remove(pendingDeleteIndex);
                    pendingDeleteIndex = -1;
                    showEmptyIfNoPets();
                }
            }
        });

        // Zero drag directions: rows can be swiped left or right but never dragged; each swipe
        // reaches onSwiped.
        ItemTouchHelper.SimpleCallback simpleCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(rvPetFragment);

        // Both the header add button and the empty panel's button open the same add screen.
        View.OnClickListener addPet = v -> startActivity(new Intent(getActivity(), AddPetActivity.class));
        view.findViewById(R.id.iv_add).setOnClickListener(addPet);
        view.findViewById(R.id.addPetBtn).setOnClickListener(addPet);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, e.g. after editing a pet or adding one.
        callUserPetListApi();
    }

    public void callUserPetListApi() {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", sharedPreference.getString("user_id"));
        ApiClient.getClient(getContext()).create(ApiInterface.class).getUserPetList(map).enqueue(new Callback<UserPetListAllRes>() {
            @Override
            public void onResponse(Call<UserPetListAllRes> call, Response<UserPetListAllRes> response) {
                // The answer can arrive after the fragment has left its activity, when its views
                // and context must not be used.
                if (!isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                UserPetListAllRes res = response.body();
                // A null body, as for a non-2xx reply, hides the spinner but keeps the previous
                // list.
                if (res == null)
                    return;
                if (res.getSuccess() && res.getUserPetListRes() != null && res.getUserPetListRes().getPetsList() != null) {
                    petsList = res.getUserPetListRes().getPetsList();
                    // Indices from before the reload no longer match the new list, so a pending
                    // delete is dropped.
                    pendingDeleteIndex = -1;
                    adapter.setData(petsList, res.getUserPetListRes().getIsShowPaymentPage());
                } else {
                    // The server answers "no pets" with success false.
                    petsList = new ArrayList<>();
                    // 0 is passed as the payment-page flag when there are no pets.
                    adapter.setData(petsList, 0);
                }
                showEmptyIfNoPets();
            }

            @Override
            public void onFailure(Call<UserPetListAllRes> call, Throwable t) {
                if (!isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    private void showEmptyIfNoPets() {
        if (petsList.isEmpty()) {
            rlPet.setVisibility(View.VISIBLE);
            rvPetFragment.setVisibility(View.GONE);
        } else {
            rlPet.setVisibility(View.GONE);
            rvPetFragment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // A position outside the current list, for example after a reload, is ignored and no
        // dialog opens.
        if (viewHolder instanceof PetFragmentAdapter.ViewHolder && position >= 0 && position < petsList.size()) {
            swipedIndex = position;
            swipeDirection = direction;
            String name = petsList.get(position).getPetName();
            if (direction == ItemTouchHelper.LEFT) {
                // Passing this routes the dialog's OK and Cancel to onClickOk and onClickCancel.
                DialogUtil.showOkCancelCallbackDialog(getContext(), getString(R.string.pet_archive_confirm, name), this);
            } else {
                DialogUtil.showOkCancelCallbackDialog(getContext(), getString(R.string.pet_delete_confirm, name), this);
            }
        }
    }

    @Override
    public void onClickOk() {
        // Guards against an OK with no swipe pending.
        if (swipedIndex < 0)
            return;
        if (swipeDirection == ItemTouchHelper.LEFT) {
            archivePet(swipedIndex);
        } else {
            // Set before deletePet so the observer already knows the index when the adapter
            // changes.
            pendingDeleteIndex = swipedIndex;
            adapter.deletePet(swipedIndex);
            // Until the server answers, the swiped row is drawn back in place.
            adapter.notifyItemChanged(swipedIndex);
        }
        swipedIndex = -1;
    }

    @Override
    public void onClickCancel() {
        swipedIndex = -1;
        // ItemTouchHelper leaves the swiped row off screen; a refresh draws it back.
        adapter.notifyDataSetChanged();
    }

    /**
     * Status 2 archives; ArchiveActivity sends 1 to bring a pet back.
     */
    private void archivePet(int position) {
        // The pet id is read now, while position still points at the swiped row.
        Integer petId = petsList.get(position).getPetId();
        HashMap<String, Integer> input = new HashMap<>();
        input.put("pet_id", petId);
        input.put("status", 2);

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Archive...");
        progressDialog.show();
        ApiClient.getClient(getContext()).create(ApiInterface.class).getSendToArchivePet(input)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // Dismissed before the isAdded check so the dialog closes even if the
                        // fragment has gone.
                        progressDialog.dismiss();
                        if (!isAdded())
                            return;
                        // Any 2xx reply counts as archived; the body is not read.
                        if (response.isSuccessful()) {
                            Properties properties = new Properties();
                            properties.put("pet_id", petId);
                            SegmentUtils.getInstance().callTrack(getContext(), SegmentUtils.TRACK.PET_ARCHIVED, properties);
                            // The same position is removed from both lists to keep them in step.
                            petsList.remove(position);
                            adapter.removeItem(position);
                            showEmptyIfNoPets();
                        } else {
                            // Redraws the swiped row back in place after a refusal.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        progressDialog.dismiss();
                        if (!isAdded())
                            return;
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getContext(), "Some problem occurred on send to archive.", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
