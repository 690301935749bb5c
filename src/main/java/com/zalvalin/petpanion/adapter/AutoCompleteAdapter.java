package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.FirstAnswerModel;

import java.util.ArrayList;

/**
 * Autocomplete over FirstAnswerModel that matches options by a case-insensitive prefix.
 */
public class AutoCompleteAdapter extends ArrayAdapter<FirstAnswerModel> {
    private final String MY_DEBUG_TAG = "CustomerAdapter";
    // the values shown to the user, as provided by the constructor
    private ArrayList<FirstAnswerModel> items;
    // the subset of values that match the current prefix (filter)
    private ArrayList<FirstAnswerModel> suggestions;
    // a copy of all values, used as the source for filtering
    private ArrayList<FirstAnswerModel> itemsAll;
    // the resource ID of the layout of the item in the list
    private int viewResourceId;


    public AutoCompleteAdapter(Context context, int textViewResourceId, ArrayList<FirstAnswerModel> _items) {
        super(context, textViewResourceId, _items);
        this.items = _items;
        // The snapshot is taken before any filtering. publishResults calls clear() on the
        // adapter's backing list, which is the same list as items, so filtering must read this
        // copy.
        this.itemsAll = (ArrayList<FirstAnswerModel>) _items.clone();
        this.suggestions = new ArrayList<>();
        this.viewResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (view == null)
        {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(viewResourceId, null);
        }
        // Reads items, the list that publishResults refills, so positions follow the current
        // suggestions.
        FirstAnswerModel firstAnswerModel = items.get(position);
        if (firstAnswerModel!= null)
        {
            TextView tvOption = view.findViewById(R.id.textview);
            if (tvOption != null)
            {
                tvOption.setText(firstAnswerModel.getOption());
            }
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    Filter nameFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue)
        {
            // On selection the field receives the option text shown in the row.
            String str = ((FirstAnswerModel)(resultValue)).getOption();
            return str;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results, and publishResults then leaves the list as
            // it is.
            if (constraint != null) {
                // A new suggestions list is created per call, so results.values is never changed
                // after it is published.
                suggestions = new ArrayList<>();
                for (FirstAnswerModel firstAnswerModel : itemsAll) {
                    // For example, "ca" matches both "Cat" and "cardio".
                    if (firstAnswerModel.getOption().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(firstAnswerModel);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        /**
         * The framework will take care of calling convertResultToString()
         * to convert the value of FilterResults into a CharSequence.
         */
        @Override
        protected void publishResults(CharSequence contraint, FilterResults results)
        {
            ArrayList<FirstAnswerModel> filterCustomerList = (ArrayList<FirstAnswerModel>)results.values;
            // With zero matches the previously shown entries stay in place.
            if(results != null && results.count > 0)
            {
                clear();
                for(FirstAnswerModel firstAnswerModel : filterCustomerList)
                {
                    add(firstAnswerModel);
                }
                notifyDataSetChanged();
            }
        }
    };
}
