/*
 * Lists pet services with a name and an image. A tap opens PlaceListActivity with the service and
 * a location label worked out from its id. Rows appear only after setData supplies a list; while
 * the list is null the count is zero.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.PlaceListActivity;
import com.zalvalin.petpanion.interfaceListener.OnClickPosition;
import com.zalvalin.petpanion.model.respDTO.ServiceDto;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ViewHolder> {

    List<ServiceDto> serviceList;
    Context mContext;
    OnClickPosition onClickPosition;
    int selectPos;

    public ServiceListAdapter(Context mContext) {
        this.mContext = mContext;
        this.onClickPosition = onClickPosition;
    }

    public void setData(List<ServiceDto> serviceListDto) {
        this.serviceList = serviceListDto;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ServiceDto serviceDto = serviceList.get(position);

        holder.tvServiceName.setText(serviceDto.getServiceName());
        Glide.with(mContext).load(serviceList.get(position).getServiceImage()).into(holder.ivService);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids 1 to 6 map to fixed labels. Any other id takes the service name, replaces
                // spaces with underscores and lowercases it, e.g. "Dog Spa" becomes "dog_spa".
                String locationType = null;
                Integer serviceId = serviceList.get(position).getServiceId();
                if (serviceId == 1) {
                    locationType = "Pet Store";
                } else if (serviceId == 2) {
                    locationType = "Pet Boarding";
                } else if (serviceId == 3) {
                    locationType = "Pet Walker";
                }else if (serviceId == 4) {
                    locationType = "Pet Groomers";
                }else if (serviceId == 5) {
                    locationType = "Pet Trainer";
                }else if (serviceId == 6) {
                    locationType = "Pet Rescue";
                } else {
                    locationType = serviceDto.getServiceName().replace(' ', '_').toLowerCase();
                }

                Intent intent = new Intent(mContext, PlaceListActivity.class);
                // Putting a ServiceDto as an extra compiles only because it is Serializable or
                // Parcelable, and PlaceListActivity reads it back under the key "object".
                intent.putExtra("object", serviceDto);
                // The same label is sent under both keys.
                intent.putExtra("location_name", locationType);
                intent.putExtra("location_type", locationType);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (serviceList != null) {
            return serviceList.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvServiceName, tvAddress;
        ImageView ivService;

        public ViewHolder(View itemView) {
            super(itemView);

            tvServiceName = (TextView) itemView.findViewById(R.id.tv_service_name);
            ivService = (ImageView) itemView.findViewById(R.id.iv_service);

        }
    }
}
