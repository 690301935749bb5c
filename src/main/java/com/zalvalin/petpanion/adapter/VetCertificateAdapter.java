/*
 * Lists a vet's documents by title, one text row each. The list is given at construction and can
 * be replaced through setDocList, which redraws all rows. It is stored as passed, so changes the
 * caller makes to it appear on the next redraw.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.FindVetsRes.VetUserDocList;

import java.util.List;

public class VetCertificateAdapter extends RecyclerView.Adapter<VetCertificateAdapter.ViewHolder> {

    Context mContext;
    List<VetUserDocList> vetUserDocList;

    public VetCertificateAdapter(Context mContext, List<VetUserDocList> vetUserDocList) {
        this.mContext = mContext;
        this.vetUserDocList = vetUserDocList;
    }

    public void setDocList( List<VetUserDocList> vetUserDocList){
        this.vetUserDocList = vetUserDocList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VetCertificateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        return new VetCertificateAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_certificate_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VetCertificateAdapter.ViewHolder holder, int position) {
        // Concatenating with "" turns the title into text whatever its type, and a null title
        // shows as "null".
        holder.tvCertificate.setText( "" + vetUserDocList.get(position).getTitle() );
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list given to the constructor or setDocList must not be
        // null.
        return vetUserDocList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCertificate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCertificate = itemView.findViewById(R.id.tv_certificate);
        }
    }
}
