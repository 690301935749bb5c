/*
 * Lists the user's pets as cards, and each card offers a view-and-upload screen and a request for
 * that pet's medical record. A request passes through a confirmation dialog, stores the chosen pet
 * id in the shared mPetId field, and then calls requestToMR. requestToMR posts user_id and pet_id
 * with Retrofit and shows a success or message dialog based on the reply. requestMedicalRecord
 * offers the same flow from outside the list by passing this adapter to
 * DialogUtil.requestNewDialog as its OnDialogClicklistener, so onClickOk sends the request. Rows
 * appear only after setData supplies a list; until then getItemCount returns zero.
 */
package com.zalvalin.petpanion.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.ViewUploadActivity;
import com.zalvalin.petpanion.interfaceListener.OnClickPosition;
import com.zalvalin.petpanion.interfaceListener.OnDialogClicklistener;
import com.zalvalin.petpanion.model.respDTO.commonResp.RespCommon;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetClinicRecordAdapter extends RecyclerView.Adapter<PetClinicRecordAdapter.ViewHolder> implements OnDialogClicklistener {

    List<PetsList> petList;
    Context mContext;
    OnClickPosition onClickPosition;
    int selectPos;
    HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    List<Integer> selectedPetList = new ArrayList<>();
    WhiteProgressDialog progressDialog;
    String userDetails = null;
    int mPetId;
    private final SharedPreference sharedPreference;

    public PetClinicRecordAdapter(Context mContext) {
        this.mContext = mContext;
        this.onClickPosition = onClickPosition;
        sharedPreference = SharedPreference.getInstance(mContext);
        // One progress dialog is reused for every request; requestToMR shows it, and both Retrofit
        // callbacks dismiss it.
        progressDialog=new WhiteProgressDialog(mContext, 1);
    }

    /**
     * Replaces the list reference and the click listener, then redraws every row.
     */
    public void setData(List<PetsList> petList,OnClickPosition onClickPosition){
        this.petList =petList;
        this.onClickPosition=onClickPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pet_clinic_record,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PetClinicRecordAdapter.ViewHolder holder, int position) {
        PetsList petsList1 = petList.get(position);

        // A photo loads only for a non-null, non-empty URL; otherwise the image view is left
        // unchanged.
        if(petList.get(position).getPetImage()!=null && !petList.get(position).getPetImage().isEmpty()) {
            Glide.with(mContext).load(petList.get(position).getPetImage()).into(holder.ivPet);

        }
        holder.tvPetName.setText(petList.get(position).getPetName());

        holder.cvViewNUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ViewUploadActivity.class);
                // The position is read at tap time, so the pet sent as "petData" matches the row's
                // current place in the list.
                intent.putExtra("petData", petList.get(holder.getAdapterPosition()));
                mContext.startActivity(intent);
            }
        });
        holder.cvRequestNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = String.valueOf(sharedPreference.getString("user_name"));
                String petName = petList.get(position).getPetName();
                String clinicName = "Clinic name";
                // The text comes from the certifyMsg resource, filled with the stored user name,
                // the pet name and the literal "Clinic name"; String.valueOf turns a missing user
                // name into "null".
                userDetails = mContext.getString(R.string.certifyMsg, username, petName, clinicName);
                // The first listener confirms and the second cancels; each one casts its view's
                // tag to the Dialog and dismisses it.
                DialogUtil.dialogMedical(mContext, userDetails, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Dialog) view.getTag()).dismiss();
                        // mPetId must be set before requestToMR runs, because requestToMR reads it
                        // to build the request.
                        mPetId = petList.get(position).getPetId();
                        requestToMR();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Dialog) view.getTag()).dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        if(petList !=null) {
            return petList.size();
        } else {
            return 0;
        }
    }

    public List<Integer> getSelectedPetList() {
        return selectedPetList;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPet;
        TextView tvPetName, tvPetBreed, tvPetWeight, tvCount;
        FrameLayout flSelected;
        CardView cvRequestNew, cvViewNUpload;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPet = itemView.findViewById(R.id.iv_pet);
            tvPetName = itemView.findViewById(R.id.tv_pet_name);
            cvRequestNew = itemView.findViewById(R.id.cv_request_new);
            cvViewNUpload = itemView.findViewById(R.id.cv_view_n_upload);
        }
    }


    /**
     * This is the confirm button of requestNewDialog; it sends the request for the mPetId that
     * requestMedicalRecord stored.
     */
    @Override
    public void onClickOk() {
        requestToMR();
    }

    public void requestMedicalRecord(int petId) {
        // The id is stored before the dialog appears, so a later onClickOk requests for this pet.
        mPetId = petId;
        // userDetails is rebuilt here for the given pet when that pet is in the list.
        if (petList != null) {
            for (PetsList pet : petList) {
                if (pet.getPetId() == petId) {
                    userDetails = mContext.getString(R.string.certifyMsg, String.valueOf(sharedPreference.getString("user_name")), pet.getPetName(), "Clinic name");
                    break;
                }
            }
        }
        DialogUtil.requestNewDialog(mContext, userDetails, this);
    }

    @Override
    public void onClickCancel() {

    }

    private void requestToMR() {
        progressDialog.show();
        // The map becomes the request body, with user_id read from shared preferences and pet_id
        // taken from mPetId.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", sharedPreference.getString("user_id"));
        params.put("pet_id", mPetId);
        // mPetId is a shared field that another tap can overwrite before the reply arrives, so the
        // local copy keeps the id this call actually sent.
        final int requestedPetId = mPetId;

        ApiInterface apiInterface = ApiClient.getClient(mContext).create(ApiInterface.class);

        Call<RespCommon> call = apiInterface.requestMedicalRecord(params);

        call.enqueue(new Callback<RespCommon>() {
            @Override
            public void onResponse(Call<RespCommon> call, Response<RespCommon> response) {
                RespCommon respAppOpen = response.body();
                progressDialog.dismiss();
                // A null body, as for an error status, only dismisses the progress dialog. A
                // successful reply is tracked as RECORD_REQUESTED and its message appears in a
                // congratulation dialog. A reply with success false shows its message in an OK
                // dialog.
                if(respAppOpen != null && respAppOpen.getSuccess()) {
                    Properties p = new Properties();
                    // The pet id captured when the request was sent is the one tracked.
                    p.put("pet_id", requestedPetId);
                    SegmentUtils.getInstance().callTrack(mContext, SegmentUtils.TRACK.RECORD_REQUESTED, p);
                    DialogUtil.congratulationDialog(mContext, response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((Dialog) view.getTag()).dismiss();
                        }
                    });
                }else if (respAppOpen != null) {
                    DialogUtil.showOkClickDialogDismiss(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RespCommon> call, Throwable t) {
                // On a network failure the error is logged and the progress dialog is dismissed;
                // no dialog tells the user.
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
            }
        });
    }
}
