/*
 * Shows the signed-in user's reminders and lets a left swipe delete one after confirmation. The
 * list is fetched again in onPostResume, so it refreshes every time the screen comes back to the
 * foreground. The fetch result arrives through OnServerListener. A swipe stores the row's index
 * and opens a confirm dialog whose OK and Cancel callbacks call back into this activity. OK posts
 * the reminder back with status 2 and reloads the list on success. Cancel or a failed request
 * rebinds the row so it slides back into place.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.ReminderAdapter;
import com.zalvalin.petpanion.interfaceListener.OnDialogClicklistener;
import com.zalvalin.petpanion.interfaceListener.OnServerListener;
import com.zalvalin.petpanion.model.respDTO.reminderListRes.ReminderList;
import com.zalvalin.petpanion.model.respDTO.reminderListRes.ReminderListAllRes;
import com.zalvalin.petpanion.network.ApiCall;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.ReminderItemTouchHelper;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReminderActivity extends AppCompatActivity implements OnServerListener, ReminderItemTouchHelper.RecyclerItemTouchHelperListener, OnDialogClicklistener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_reminder_list)
    RecyclerView rvReminderList;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    ReminderAdapter reminderAdapter;
    /**
     * Current server rows; null until the first onSuccess, and replaced, not merged, on every
     * load.
     */
    ArrayList<ReminderList> reminderList;
    SharedPreference sharedPreference;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Index of the row waiting for confirmation; set in onSwiped and read by both dialog
     * callbacks.
     */
    int deletedIndex;
    ReminderList deletedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(ReminderActivity.this,getClass().getSimpleName());
        sharedPreference = SharedPreference.getInstance(this);

        rvReminderList.setLayoutManager(new LinearLayoutManager(this));
        // Local list that shadows the field; it only seeds the adapter until the server list
        // arrives in onSuccess.
        ArrayList<String> reminderList = new ArrayList<>();
        reminderList.add(getString(R.string.one_hour));
        reminderList.add(getString(R.string.one_day));
        reminderList.add(getString(R.string.one_week));
        reminderList.add("At time of event");
        reminderList.add("None");
        rvReminderList.setItemAnimator(new DefaultItemAnimator());

        reminderAdapter = new ReminderAdapter(this, reminderList);
        rvReminderList.setAdapter(reminderAdapter);

        // Only left swipes and no drag directions; swipe events come back through onSwiped.
        ReminderItemTouchHelper itemTouchHelperCallback = new ReminderItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvReminderList);

    }

    /**
     * Reloads every time the screen resumes, so reminders added in PetListForReminderActivity
     * appear on return.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        callReminderListApi();
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                startActivity(new Intent(this, PetListForReminderActivity.class));
                break;
        }
    }

    void callReminderListApi() {
        // Shown here and hidden in onSuccess or onError, which ApiCall invokes with the result.
        progressbar.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", sharedPreference.getString("user_id"));

        Call<ResponseBody> call = ApiClient.getClient(ReminderActivity.this).
                create(ApiInterface.class).getReminderList(jsonObject);
        // ApiCall runs the request and reports to this activity through the OnServerListener
        // callbacks.
        ApiCall apiCall = new ApiCall(ReminderActivity.this);
        apiCall.onRequestM(call);
    }

    @Override
    public void onSuccess(String res) {
        progressbar.setVisibility(View.GONE);
        Gson gson = new GsonBuilder().create();
        ReminderListAllRes reminderListAllRes = gson.fromJson(res, ReminderListAllRes.class);
        // Reset first so a failed load hands the adapter an empty list rather than the old rows.
        reminderList = new ArrayList<>();
        if (reminderListAllRes.getSuccess()) {
            reminderList = reminderListAllRes.getReminderRes().getReminderList();
        } else {
            DialogUtil.showOkClickDialogDismiss(this, reminderListAllRes.getMessage());
        }

        // Runs on both branches, so the adapter always matches the reminderList field that
        // onSwiped and deleteReminder index into.
        reminderAdapter.setPetList(reminderList);
    }

    @Override
    public void onError(String msg) {
        // Only hides the spinner; the rows already shown stay as they were.
        progressbar.setVisibility(View.GONE);
    }


    @Override
    public void onClickOk() {
        // The confirmed deletion acts on the index stored by onSwiped.
        deleteReminder(deletedIndex);
    }

    /**
     * Posts the whole reminder back to the add/update endpoint with status 2. The other fields are
     * copied from the row so the server receives the complete record.
     */
    private void deleteReminder(int position) {

        progressbar.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        // Bounds check: if the list changed and the index is past its end, no request is sent and
        // the whole list is redrawn to restore the swiped row.
        if (position <= reminderList.size() - 1) {
            jsonObject.addProperty("pet_reminder_id", reminderList.get(position).getPetReminderId());
            jsonObject.addProperty("user_id", sharedPreference.getString("user_id"));
            jsonObject.addProperty("pet_id", reminderList.get(position).getPetId());
            jsonObject.addProperty("category_id", reminderList.get(position).getCategoryId());
            jsonObject.addProperty("schedule_date", reminderList.get(position).getScheduleDate());
            jsonObject.addProperty("schedule_time", reminderList.get(position).getScheduleTime());
            jsonObject.addProperty("alert", reminderList.get(position).getAlert());
            jsonObject.addProperty("repeat", reminderList.get(position).getRepeat());
            jsonObject.addProperty("status", 2);

            ApiInterface apiInterface = ApiClient.getClient(ReminderActivity.this).create(ApiInterface.class);
            apiInterface.addUpdateReminder(jsonObject).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // On success the list is reloaded, so the deleted row disappears through the
                    // new data, not through a local removal.
                    if (response.isSuccessful() && response.body() != null) {
                        String res = null;
                        try {
                            res = response.body().string();
                            JSONObject jsonObject = new JSONObject(res);
                            boolean success = jsonObject.optBoolean("success");
                            String message = jsonObject.optString("message");
                            Log.e("TAG", "onResponse: " + message);
                            if (success) {
                                callReminderListApi();
                            } else {
                                Toast.makeText(ReminderActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ReminderActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            callReminderListApi();
                        }
                    } else {
                        // HTTP error or empty body: rebinding the row brings it back from its
                        // swiped-away state.
                        reminderAdapter.notifyItemChanged(position);
                    }
                    progressbar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(ReminderActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e("error", t.getMessage() + "===");
                    // Network failure: the row is restored the same way as an HTTP error.
                    reminderAdapter.notifyItemChanged(position);
                }
            });
        } else {
            progressbar.setVisibility(View.GONE);
            reminderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickCancel() {

        Log.e("TAG", "onClickCancel: " + deletedIndex);
        Log.e("TAG", "onClickCancel: " + deletedIndex);
        // Cancel leaves the data unchanged; rebinding the swiped row slides it back into view.
        reminderAdapter.notifyItemChanged(deletedIndex);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Ignores swipes on holders of other types.
        if (viewHolder instanceof ReminderAdapter.ViewHolder) {
            reminderList.get(viewHolder.getAdapterPosition()).getPetName();

            deletedItem = reminderList.get(viewHolder.getAdapterPosition());
            // The stored index is what onClickOk and onClickCancel later use.
            deletedIndex = position;
            Log.e("TAG", "onSwiped: " + position);
            // Passes this activity as the dialog listener, so the answer comes back as onClickOk
            // or onClickCancel.
            DialogUtil.showOkCancelCallbackDialog(ReminderActivity.this, getString(R.string.are_sure_you_want_to_delte), this);
        }
    }

}
