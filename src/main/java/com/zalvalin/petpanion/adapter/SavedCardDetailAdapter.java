/*
 * Shows saved payment cards as rows, each with a masked number, the holder's name, a CVV field and
 * a pay button, and highlights one row as the selected card. The adapter keeps the caller's list
 * reference, so the selection flags and CVVs it writes onto each CardDetail are visible to the
 * caller. Tapping a row moves selectedPosition, makes every card's selected flag match it and
 * redraws all rows so only that row gets the border. Tapping pay copies the typed CVV into that
 * card and passes the row's adapter position to PayClickListener.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.CardDetail;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.ArrayList;
import java.util.List;

public class SavedCardDetailAdapter extends RecyclerView.Adapter<SavedCardDetailAdapter.MyViewHolder> {

    List<CardDetail> cardDetailList = new ArrayList<>();
    PayClickListener payClickListener;
    Context context;
    /**
     * Starts at 0, so the first card is highlighted before any tap; getSelected treats -1 as no
     * selection.
     */
    private int selectedPosition = 0;

    public SavedCardDetailAdapter(List<CardDetail> cardDetailList, PayClickListener payClickListener, Context context) {
        this.cardDetailList = cardDetailList;
        this.payClickListener = payClickListener;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextViewMedium tvNameOnCard;
        TextViewPetPanionRegular tvCardNumber;
        EditText etCvvSavedCard;
        CheckBox radioCard;
        TextView tvPay;
        LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvNameOnCard = (TextViewMedium) itemView.findViewById(R.id.tv_name_on_card);
            tvCardNumber = (TextViewPetPanionRegular) itemView.findViewById(R.id.tv_card_number);
            etCvvSavedCard = (EditText) itemView.findViewById(R.id.et_cvv_saved_card);
            radioCard = (CheckBox) itemView.findViewById(R.id.radio_card);
            tvPay = (TextView) itemView.findViewById(R.id.tv_pay);
            llMain = (LinearLayout) itemView.findViewById(R.id.ll_main);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_card, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        CardDetail cardDetail = cardDetailList.get(position);

        // Keeps only the last four characters when the number has more than three, e.g.
        // "4111111111111111" becomes "1111"; a three-character number such as "123" is shown
        // whole.
        String actual = cardDetail.getCardNo();
        if (actual.length() > 3 ) {
            actual = actual.substring(actual.length() - 4);
        }

        holder.tvCardNumber.setText("Card no. xxxx xxxx xxx "  + actual);
        holder.tvNameOnCard.setText("Name On Card: " + cardDetail.getCardHolderName());
        holder.etCvvSavedCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes the trimmed CVV onto the card the row shows now as the user types; a
                // recycled row keeps the watchers of its earlier binds.
                cardDetailList.get(holder.getAdapterPosition()).setCvv(editable.toString().trim());
            }
        });
        // The model's selected flag is set to match the highlight drawn here, so the flags follow
        // whichever row selectedPosition names.
        if (selectedPosition == holder.getAdapterPosition()) {
            cardDetailList.get(position).setSelected(true);
            holder.llMain.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_border_round_corner));
        } else {
            holder.llMain.setBackground(null);
            cardDetailList.get(position).setSelected(false);
        }

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped row, brings every card's flag in line with it, then rebinds
                // all rows so the old row loses its border and the new row gains it.
                selectedPosition = holder.getAdapterPosition();
                unselectAll();
                notifyDataSetChanged();
            }
        });

        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, so the card passed on carries exactly what is in
                // the CVV box when pay is pressed.
                cardDetail.setCvv(holder.etCvvSavedCard.getText().toString().trim());
                payClickListener.onPayClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Despite its name, this marks the card at selectedPosition as selected and clears the flag on
     * every other card.
     */
    private void unselectAll() {
        for (int i1 = 0; i1 < cardDetailList.size(); i1++) {
            if (selectedPosition == i1) {
                cardDetailList.get(i1).setSelected(true);
            } else {
                cardDetailList.get(i1).setSelected(false);
            }
        }
    }

    /**
     * Toggles the flag of the card at checkPosition and clears all others, so tapping an already
     * selected card leaves no card selected.
     */
    private void setUncheckedAll(int checkPosition) {
        for (int i1 = 0; i1 < cardDetailList.size(); i1++) {
            if (i1 == checkPosition) {
                if (cardDetailList.get(i1).isSelected()) {
                    cardDetailList.get(i1).setSelected(false);
                } else {
                    cardDetailList.get(i1).setSelected(true);
                }
            } else {
                cardDetailList.get(i1).setSelected(false);
            }
        }
    }

    /**
     * Returns the card at selectedPosition, or null when the position is -1.
     */
    public CardDetail getSelected() {
        if (selectedPosition != -1) {
            return cardDetailList.get(selectedPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return cardDetailList == null ? 0 : cardDetailList.size();
    }

    public interface PayClickListener {
        void onPayClick(int pos);
    }

    public List<CardDetail> getCardDetailList() {
        return cardDetailList;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Removes from the shared list and notifies only that removal, so the rows below move up
     * instead of the whole list redrawing.
     */
    public void removeItem(int position){
        cardDetailList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Replaces the card at position with the given one, keeping the list size unchanged, and
     * redraws just that row.
     */
    public void restoreItem(CardDetail cardDetail, int position){
        cardDetailList.remove(position);
        cardDetailList.add(position,cardDetail);
        notifyItemChanged(position);
    }
}
