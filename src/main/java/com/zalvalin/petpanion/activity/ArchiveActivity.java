/*
 * Lists the user's archived pets and lets a left swipe unarchive one after confirmation. onCreate
 * installs an empty adapter and a swipe helper, then posts the archive request through ApiCall;
 * onSuccess fills petsList and the adapter from the reply. A swipe stores the row and its index,
 * then opens an OK/Cancel dialog with this activity as the callback. onClickOk sends the unarchive
 * request, and onClickCancel redraws the row. petsList and the adapter must stay in the same
 * order, because swipe positions index into petsList.
 */
package com.zalvalin.petpanion.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.PetFragmentAdapter;
import com.zalvalin.petpanion.interfaceListener.OnDialogClicklistener;
import com.zalvalin.petpanion.interfaceListener.OnServerListener;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.UserPetListAllRes;
import com.zalvalin.petpanion.network.ApiCall;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.RecyclerItemTouchHelper;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArchiveActivity extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, OnDialogClicklistener, OnServerListener {

  @BindView(R.id.rv_pet_fragment)
  RecyclerView rv_pet_fragment;
  PetFragmentAdapter adapter;
  Context context;
  String userId;
  /**
   * Index and item of the most recently swiped row, read later by the dialog callbacks and the
   * unarchive reply; a new swipe overwrites them.
   */
  int deletedIndex;
  PetsList deletedItem;
  ArrayList<PetsList> petsList;
  @BindView(R.id.archiveProgress)
  ProgressBar archiveProgress;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_archive);
    ButterKnife.bind(this);
    context = this;


    SegmentUtils.getInstance().callScreen(ArchiveActivity.this, this.getClass().getSimpleName());

    // user_id is sent as the stored string, unlike the integer pet_id in unArchivePet.
    userId = SharedPreference.getInstance(ArchiveActivity.this)
        .getString("user_id");
    rv_pet_fragment.setLayoutManager(new LinearLayoutManager(this));

    // Starts with an empty list so the RecyclerView has an adapter before the reply arrives.
    adapter = new PetFragmentAdapter(ArchiveActivity.this, new ArrayList<>(), false);
    rv_pet_fragment.setAdapter(adapter);

    // Drag directions are 0 and the swipe direction is LEFT, so rows can only be swiped left, and
    // each swipe is reported to onSwiped.
    ItemTouchHelper.SimpleCallback simpleCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
    new ItemTouchHelper(simpleCallback).attachToRecyclerView(rv_pet_fragment);

    callArchiveM();
  }

  @OnClick(R.id.iv_back)
  public void onClickM(View View) {
    finish();
  }

  private void callArchiveM() {
    archiveProgress.setVisibility(View.VISIBLE);
    final JsonObject input = new JsonObject();
    input.addProperty("user_id", userId);

    Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).getArchivePet(input);
    // ApiCall receives this activity, which implements OnServerListener through onSuccess and
    // onError below.
    new ApiCall(ArchiveActivity.this).onRequestM(call);
  }

  @Override
  public void onSuccess(String response) {
    archiveProgress.setVisibility(View.GONE);
    Gson gson = new GsonBuilder().create();
    // The whole reply string is mapped onto UserPetListAllRes; on success petsList becomes the
    // backing list for swipe lookups.
    UserPetListAllRes userPetListAllRes = gson.fromJson(response, UserPetListAllRes.class);
    if (userPetListAllRes.getSuccess()) {
      petsList = userPetListAllRes.getUserPetListRes().getPetsList();
      adapter.setData(petsList, 0);
    } else {
      // When the success flag is false, the server message is shown in a dialog and the adapter
      // keeps its earlier rows.
      DialogUtil.showOkClickDialogDismiss(this, userPetListAllRes.getMessage());
    }
  }

  @Override
  public void onError(String error) {
    // Errors only hide the spinner; no message is shown and the list is left unchanged.
    archiveProgress.setVisibility(View.GONE);
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
    // Only pet rows react. Swiping the third row stores index 2 and that PetsList item.
    if (viewHolder instanceof PetFragmentAdapter.ViewHolder) {
      String name = petsList.get(viewHolder.getAdapterPosition()).getPetName();
      deletedItem = petsList.get(viewHolder.getAdapterPosition());
      deletedIndex = viewHolder.getAdapterPosition();
      DialogUtil.showOkCancelCallbackDialog(context, getString(R.string.areYourSureWanttoUnarchive), this);
    }
  }

  @Override
  public void onClickOk() {
    // Uses the index saved at swipe time.
    unArchivePet(deletedIndex);
  }

  @Override
  public void onClickCancel() {
    // Redraws every row so the swiped row slides back into place.
    adapter.notifyDataSetChanged();
  }


  private void unArchivePet(int position) {
    // The body holds pet_id and status 1; with deletedIndex 2 it sends petsList.get(2).getPetId().
    HashMap<String, Integer> input = new HashMap<>();
    Integer petId1 = petsList.get(position).getPetId();
    input.put("pet_id", petId1);
    input.put("status", 1);

    // Dismissed first thing in both callbacks.
    ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.setMessage("Unarchive...");
    progressDialog.show();
    ApiClient.getClient(context).create(ApiInterface.class).getSendToArchivePet(input)
        .enqueue(new Callback<Object>() {
          @Override
          public void onResponse(Call<Object> call, Response<Object> response) {
            progressDialog.dismiss();
            // Only a 2xx response removes the row; other status codes redraw the swiped row.
            if (response.isSuccessful()) {
              Properties properties = new Properties();
              properties.put("pet_id", petId1);
              // Sends an analytics track event with pet_id, plus a screen event, before the row is
              // removed.
              SegmentUtils.getInstance().callTrack(context, SegmentUtils.TRACK.PET_ARCHIVED, properties);
              SegmentUtils.getInstance().callScreen(context, "archivedPet");

              adapter.removeItem(deletedIndex);
            } else {
              adapter.notifyDataSetChanged();
              Toast.makeText(context, "Some problem occurred on send to archive.", Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onFailure(Call<Object> call, Throwable t) {
            progressDialog.dismiss();
            // A transport failure puts the saved item back at its old index, while a non-2xx reply
            // only redraws the list.
            adapter.restoreItem(deletedItem, deletedIndex);
            Toast.makeText(context, "Some problem occurred on send to archive.", Toast.LENGTH_SHORT).show();
          }
        });
  }
}
