/*
 * Drives swipe gestures on list rows from two adapters, moving only each row's foreground layout
 * while whatever lies behind it stays in place. ItemTouchHelper calls onSelectedChanged when a
 * swipe starts, onChildDraw and onChildDrawOver on each frame, onSwiped once the row passes the
 * threshold, and clearView when the gesture ends. Each of these hands the default UI util the
 * foreground view rather than the whole item, and a completed swipe goes to the listener with the
 * row's adapter position.
 */
package com.zalvalin.petpanion.utils;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.adapter.HealthListAdapter;
import com.zalvalin.petpanion.adapter.PetFragmentAdapter;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Must be non-null, since onSwiped calls it with no check.
     */
    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Accepts every drag target without changing adapter data; a drag only starts at all if
        // dragDirs was non-zero.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null here when the selection is cleared, so there is no
        // foreground to mark.
        if (viewHolder != null) {
            RelativeLayout viewForeground = null;
            if (viewHolder instanceof PetFragmentAdapter.ViewHolder) {
                viewForeground = ((PetFragmentAdapter.ViewHolder) viewHolder).viewForeground;
            } else {
                // Every holder that is not a PetFragmentAdapter.ViewHolder is taken as a
                // HealthListAdapter.MyViewHolder; a row from any other adapter throws
                // ClassCastException here and in the three methods below.
                viewForeground = ((HealthListAdapter.MyViewHolder) viewHolder).viewForeground;
            }

            getDefaultUIUtil().onSelected(viewForeground);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                              RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                              int actionState, boolean isCurrentlyActive) {
        RelativeLayout viewForeground = null;
        if (viewHolder instanceof PetFragmentAdapter.ViewHolder) {
            viewForeground = ((PetFragmentAdapter.ViewHolder) viewHolder).viewForeground;
        } else {
            viewForeground = ((HealthListAdapter.MyViewHolder) viewHolder).viewForeground;
        }
        getDefaultUIUtil().onDrawOver(c, recyclerView, viewForeground, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RelativeLayout viewForeground = null;
        if (viewHolder instanceof PetFragmentAdapter.ViewHolder) {
            viewForeground = ((PetFragmentAdapter.ViewHolder) viewHolder).viewForeground;
        } else {
            viewForeground = ((HealthListAdapter.MyViewHolder) viewHolder).viewForeground;
        }
        getDefaultUIUtil().clearView(viewForeground);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                          float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout viewForeground = null;
        if (viewHolder instanceof PetFragmentAdapter.ViewHolder) {
            viewForeground = ((PetFragmentAdapter.ViewHolder) viewHolder).viewForeground;
        } else {
            viewForeground = ((HealthListAdapter.MyViewHolder) viewHolder).viewForeground;
        }
        getDefaultUIUtil().onDraw(c, recyclerView, viewForeground, dX,
                dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has already left
        // the adapter or a layout is pending, so the listener must check it before indexing its
        // data.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int i, int i1) {
        // Only delegates: the base class turns relative START and END flags into LEFT and RIGHT
        // for the list's layout direction.
        return super.convertToAbsoluteDirection(i, i1);
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
