/*
 * Lists strings in one of two modes, chosen by which constructor is used. In multi-select mode
 * (single_selection 0), a tap toggles a check mark and adds the row's position, as text, to
 * SelectedItemList or removes it. In single mode (any other value), a tap stores the row's text in
 * singleSelName and passes it to the ClickListener. Binding also checks rows whose text matches,
 * ignoring case, an entry in ActivityFragment.behaviourSelectedList, and records them in the
 * selection. Both selection fields are static, so they are shared by every instance.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.fragment.ActivityFragment;

import java.util.ArrayList;

public class List_Spinner_Adapter extends RecyclerView.Adapter<List_Spinner_Adapter.ViewHolder> implements View.OnClickListener{

    Context context;
    ArrayList<String> RecievedList;
    /**
     * Entries are row indexes written as strings, for example row 2 is stored as "2", not as the
     * item's text.
     */
    public static ArrayList<String> SelectedItemList=new ArrayList<>();
    /**
     * 0 selects multi-select mode; any other value selects single mode.
     */
    int single_selection=0;
    /**
     * The text of the row tapped last in single mode; it starts as "no name".
     */
    public static String singleSelName="no name";

    /**
     * Held per instance, so each adapter reports clicks to the listener it was built with.
     */
    private ClickListener clickListener;

    public interface ClickListener{
        void onItemClick(String name);
    }


    /**
     * Resets the shared selection, keeps the caller's list object, and leaves single_selection at
     * 0 and clickListener null.
     */
    public List_Spinner_Adapter(Context context, ArrayList<String> RecievedList) {
        this.context = context;
        this.RecievedList = RecievedList;
        SelectedItemList= new ArrayList<>();
    }

    /**
     * Copies the incoming list and does not reset the static selection, so any entries left from
     * earlier stay in it.
     */
    public List_Spinner_Adapter(Context context, ArrayList<String> RecievedList, int single_selection, ClickListener clickListener) {
        this.context = context;
        this.RecievedList=new ArrayList<>();
        this.RecievedList.addAll(RecievedList);
        this.single_selection = single_selection;
        this.clickListener = clickListener;
    }

    /**
     * When the first constructor was used, this list is the caller's own object, so clearing and
     * refilling it changes the caller's list as well.
     */
    public void setData(ArrayList<String> data){
        this.RecievedList.clear();
        this.RecievedList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.allergyspinnerlistadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(RecievedList.get(position));
        boolean selected = SelectedItemList.contains(""+position);

        for (int j=0; j<ActivityFragment.behaviourSelectedList.size(); j++)
        {
            if (ActivityFragment.behaviourSelectedList.get(j).getTextviewname().equalsIgnoreCase(RecievedList.get(position)))
            {
                // The guard stops the same index from being added twice when a row is bound again.
                if (!selected)
               SelectedItemList.add(""+position);
                selected = true;

            }

        }
        holder.ivCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.i = selected ? 1 : 0;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(single_selection==0) {
                    if (holder.i==0)

                    {
                        SelectedItemList.add(""+position);
                        holder.ivCheck.setVisibility(View.VISIBLE);
                        holder.i=1;
                    }

                    else {
                        // Passing a String calls remove(Object), which removes the matching entry
                        // rather than the entry at an index.
                        SelectedItemList.remove(""+position);
                        holder.ivCheck.setVisibility(View.GONE);
                        holder.i=0;
                    }
                }
                else {
                    singleSelName = RecievedList.get(position);
                    // clickListener is set only by the second constructor, so single mode relies
                    // on that constructor.
                    clickListener.onItemClick(singleSelName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return RecievedList.size();
    }

    @Override
    public void onClick(View v) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        Integer i=0;
        ImageView ivCheck;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_allergy_spinner_adapter);
            ivCheck = itemView.findViewById(R.id.img_blue_right_sign);
        }
    }
}
