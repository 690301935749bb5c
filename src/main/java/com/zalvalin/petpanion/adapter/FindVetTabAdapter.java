/*
 * Draws a single card with two choices, immediate advice and scheduling an appointment, plus a
 * link to consultation history. The two flags from the constructor decide how each choice looks
 * when bound: an unavailable choice is faded to half opacity with an apology text shown, and the
 * schedule card is also disabled. A tap reports to the vetTabListener, records the choice in
 * isImmediateAdvice, highlights the tapped card and opens the matching screen. A delayed task on
 * the main thread then turns the highlight off again. With no vets online, the immediate-advice
 * tap asks the listener to show a dialog instead.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.ConsultationHistoryActivity;
import com.zalvalin.petpanion.activity.FindVetActivity;
import com.zalvalin.petpanion.activity.ImmediateServicesActivity;

public class FindVetTabAdapter extends RecyclerView.Adapter<FindVetTabAdapter.ViewHolder> {
    Context mContext;
    boolean vetsOnline,availableSchedule;
    vetTabListener vetTabListener;

    /**
     * It is 0 until a card is tapped, then 1 for immediate advice or 2 for scheduling; it keeps
     * the last tap and is never reset here.
     */
    public int isImmediateAdvice = 0;

    public FindVetTabAdapter(Context context,
                             boolean _vetOnline,
                             boolean _availableSchedule,
                             vetTabListener vetTabListener){
        this.mContext = context;
        this.vetsOnline = _vetOnline;
        this.availableSchedule = _availableSchedule;
        this.vetTabListener = vetTabListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_vet_tab_adapter,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // The immediate-advice card stays enabled even when vets are offline, because its tap must
        // still reach the listener's dialog branch.
        if (vetsOnline){
            viewHolder.tvSorry.setVisibility(View.GONE);
            viewHolder.rlSeekAdvice.setAlpha(1.0f);
        }else{
            viewHolder.tvSorry.setVisibility(View.VISIBLE);
            viewHolder.rlSeekAdvice.setAlpha(0.5f);
        }
        if (availableSchedule){
            viewHolder.tvSorrySchedule.setVisibility(View.GONE);
            viewHolder.rlScheduleApp.setAlpha(1.0f);
            viewHolder.cardViewScheduleAppointment.setEnabled(true);
        }else{
            viewHolder.tvSorrySchedule.setVisibility(View.VISIBLE);
            viewHolder.rlScheduleApp.setAlpha(0.5f);
            // A disabled card does not run its click handler, so the dialog path exists only for
            // immediate advice.
            viewHolder.cardViewScheduleAppointment.setEnabled(false);
        }


        viewHolder.cardViewImmediateAdvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener hears about the tap first, before any state changes or navigation.
                vetTabListener.onItemTap();
                // Set to 1 even when vets are offline and only the dialog follows.
                isImmediateAdvice = 1;
                if (vetsOnline) {
                    // Highlights this card and resets the other card, so only one choice looks
                    // selected while the next screen opens.
                    viewHolder.cardViewImmediateAdvice.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                    viewHolder.cardViewScheduleAppointment.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                    viewHolder.checkBoxImmediateAdvice.setImageResource(R.mipmap.ic_checkbox_right);
                    viewHolder.checkBoxScheduleAppointment.setImageResource(R.mipmap.ic_checkbox_blue_circle);
                    mContext.startActivity(new Intent(mContext, ImmediateServicesActivity.class).putExtra("isImmediateAdvice", true));
                    // Reset the selection highlight shortly after opening the next screen
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 100 milliseconds only this card's colour and icon are reset;
                            // the other card was already set to white above.
                            viewHolder.cardViewImmediateAdvice.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                            viewHolder.checkBoxImmediateAdvice.setImageResource(R.mipmap.ic_checkbox_blue_circle);
                        }
                    }, 100);
                }
                else{
                    vetTabListener.onVetTabShowDialog();
                }
            }
        });

        viewHolder.cardViewScheduleAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vetTabListener.onItemTap();
                isImmediateAdvice = 2;
                viewHolder.cardViewImmediateAdvice.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                viewHolder.cardViewScheduleAppointment.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                viewHolder.checkBoxScheduleAppointment.setImageResource(R.mipmap.ic_checkbox_right);
                viewHolder.checkBoxImmediateAdvice.setImageResource(R.mipmap.ic_checkbox_blue_circle);
                // Opens FindVetActivity with isImmediateAdvice false, while the immediate path
                // opens ImmediateServicesActivity with true.
                mContext.startActivity(new Intent(mContext, FindVetActivity.class).putExtra("isImmediateAdvice",false));
                // Same 100 millisecond reset as the immediate-advice path, posted on the main
                // looper so it runs on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        viewHolder.cardViewScheduleAppointment.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                        viewHolder.checkBoxScheduleAppointment.setImageResource(R.mipmap.ic_checkbox_blue_circle);
                    }
                },100);
            }
        });

        viewHolder.tvConsultationHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the history screen directly, without notifying the listener or changing
                // isImmediateAdvice.
                mContext.startActivity(new Intent(mContext, ConsultationHistoryActivity.class));

            }
        });

    }

    @Override
    public int getItemCount() {
        // Exactly one row is ever shown, so every bind uses the same flags and the position
        // argument is not read.
        return 1;
    }

    /**
     * onItemTap runs on each tap of either card; onVetTabShowDialog runs only when immediate
     * advice is tapped with no vets online.
     */
    public interface vetTabListener{
        void onItemTap();

        void onVetTabShowDialog();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardViewImmediateAdvice, cardViewScheduleAppointment;

        ImageView checkBoxImmediateAdvice,checkBoxScheduleAppointment;

        RelativeLayout rlSeekAdvice,rlScheduleApp;

        TextView tvSorry, tvConsultationHistory, tvSorrySchedule;
        public ViewHolder(View itemView) {
            super(itemView);

            rlSeekAdvice = itemView.findViewById(R.id.rl_seekAdvice);
            rlScheduleApp = itemView.findViewById(R.id.rl_schedule_app);

            tvSorry = itemView.findViewById(R.id.tv_sorry);
            tvConsultationHistory = itemView.findViewById(R.id.tv_consultation_history);
            tvSorrySchedule = itemView.findViewById(R.id.tv_sorry_schedule);
            cardViewImmediateAdvice = itemView.findViewById(R.id.cardview_immediate_advice);
            cardViewScheduleAppointment = itemView.findViewById(R.id.cardview_schedule_appointment);
            checkBoxImmediateAdvice = itemView.findViewById(R.id.iv_checkbox_immediate_advice);
            checkBoxScheduleAppointment = itemView.findViewById(R.id.iv_checkbox_schedule_appointment);
        }
    }
}
