/*
 * Lists nearby places with a name, an address, an icon and a distance from the user's stored
 * position, and opens a contact dialog when a place is tapped. At bind time each row reads the
 * current latitude and longitude as strings from SharedPreference and passes them, with the
 * place's coordinates, to HelperClass to get the distance. setServiceDto supplies the object that
 * is forwarded to the dialog; until it is called, null is forwarded. Each tap also reports a
 * screen event through SegmentUtils.
 */
package com.zalvalin.petpanion.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.Place;
import com.zalvalin.petpanion.model.respDTO.ServiceDto;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.HelperClass;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class PlaceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Double>mylist = new ArrayList<Double>();
    /**
     * Overwritten on each bind with the coordinates of the row bound last, not the row that was
     * tapped.
     */
    Double DestinationLatitude = null;
    Double DestinationLongitude = null;
    int selectedPosition;
    ServiceDto serviceDto;
    private Context mContext;

    /**
     * The constructor replaces this empty list with the caller's list, kept by reference.
     */
    private ArrayList<Place> mNearByPlaceArrayList = new ArrayList<>();
    SharedPreference sharedPreference;

        public PlaceListAdapter(Context context, ArrayList<Place> nearByPlaceArrayList) {
        mContext = context;
        mNearByPlaceArrayList = nearByPlaceArrayList;
        sharedPreference=SharedPreference.getInstance(context);

    }

    public void setServiceDto(ServiceDto serviceDto) {
        this.serviceDto = serviceDto;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_place_list_layout, parent, false);
        return new PlaceListAdapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PlaceListAdapterViewHolder
        // instances.
        PlaceListAdapterViewHolder viewHolder = (PlaceListAdapterViewHolder) holder;
        viewHolder.bindView(position);
    }


    @Override
    public int getItemCount() {
        return mNearByPlaceArrayList.size();
    }

    private class PlaceListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mPlaceNameTextView;
        private TextView mPlaceAddressTextView;
        private ImageView mLocationIcon;
        private TextView mPlaceDistanceTextView;
        /**
         * The position from the last bind; clicks use getLayoutPosition instead.
         */
        int mItemPosition;

        public PlaceListAdapterViewHolder(View itemView) {
            super(itemView);
            mPlaceDistanceTextView = itemView.findViewById(R.id.place_distance_text_view);
            mPlaceNameTextView = itemView.findViewById(R.id.place_name);
            mPlaceAddressTextView = itemView.findViewById(R.id.place_address);
            mLocationIcon = itemView.findViewById(R.id.iv_clinic);
            // The holder is its own click listener, attached once when the holder is created.
            itemView.setOnClickListener(this);
            // Runs before any bind, so the tag holds the field's default value of 0, and bindView
            // does not change it.
            itemView.setTag(mItemPosition);

        }

        private void bindView(int pos) {
            mItemPosition = pos;
            mPlaceNameTextView.setText(mNearByPlaceArrayList.get(mItemPosition).getPlaceName());
            mPlaceAddressTextView.setText(mNearByPlaceArrayList.get(mItemPosition).getPlaceAddress());
            Glide.with(mContext).load(mNearByPlaceArrayList.get(mItemPosition).getmIcon()).into(mLocationIcon);
            String cachedLocationStr = mContext.getSharedPreferences("shared_preference_key", 0).getString(
                    "current_location_data", null);
            // The stored latitude and longitude are joined with a comma and split again, so index
            // 0 is the latitude and index 1 the longitude. If either stored value is not a number,
            // parseDouble throws NumberFormatException.
            String oStr = sharedPreference.getString("latitude") + "," + sharedPreference.getString("longitude");
            String[] currentLocation = oStr.split(",");
            // The arguments are passed as current latitude, current longitude, then the place's
            // latitude and longitude.
            Double distanceBetweenLatLng = HelperClass.getDistanceFromLatLonInKm(Double.parseDouble(currentLocation[0]), Double.parseDouble(currentLocation[1]), mNearByPlaceArrayList.get(mItemPosition).getPlaceLatitude(), mNearByPlaceArrayList.get(mItemPosition).getPlaceLongitude());
            // The helper's result is already in metres.

            DestinationLatitude = mNearByPlaceArrayList.get(mItemPosition).getPlaceLatitude();
            DestinationLongitude = mNearByPlaceArrayList.get(mItemPosition).getPlaceLongitude();
            // Math.round on a double returns a long and rounds halves up, so 12.5 becomes 13. A
            // null distance would throw when it is unboxed.
            String placeDistance = String.valueOf(Math.round(distanceBetweenLatLng));
            // Rounds to whole metres and adds "m". For example, 523.4 becomes "523m" and 3750.0
            // becomes "3750m".
            mPlaceDistanceTextView.setText(placeDistance + "m");


        }


        @Override
        public void onClick(View view) {
            SegmentUtils.getInstance().callScreen(mContext,"navigationPopup");
            // Looks up the place by the holder's current layout position at tap time, not by the
            // position saved during binding.
            Place mCurrentPlace = mNearByPlaceArrayList.get(getLayoutPosition());
            // Passes the place with its own coordinates, null as the fourth argument, and
            // serviceDto, which is null if setServiceDto was never called.
            DialogUtil.getGoogleDataContact(mContext, mCurrentPlace, mCurrentPlace.getPlaceLatitude(), mCurrentPlace.getPlaceLongitude(), null,serviceDto);

        }

        /**
         * Returns false when there is no active network, and true only when one exists and is
         * connected or connecting.
         */
        private boolean isNetworkAvailable() {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
    }
}
