/*
 * Handles swipe gestures on reminder rows by sliding only the ReminderAdapter.ViewHolder
 * foreground layout through the default UI util, from selection through per-frame drawing to
 * clearing, and passes each completed swipe with its adapter position to the listener. Every
 * holder it receives is cast to ReminderAdapter.ViewHolder, so attaching it to a list with other
 * holders throws ClassCastException.
 */
package com.zalvalin.petpanion.utils;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalin.petpanion.adapter.ReminderAdapter;

public class ReminderItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private RecyclerItemTouchHelperListener listener;

    public ReminderItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Null arrives when the selection is cleared; only a live holder has a foreground to mark.
        if (viewHolder != null) {
            RelativeLayout viewForeground = ((ReminderAdapter.ViewHolder) viewHolder).viewForeground;

            getDefaultUIUtil().onSelected(viewForeground);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                              RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                              int actionState, boolean isCurrentlyActive) {
        RelativeLayout viewForeground = ((ReminderAdapter.ViewHolder) viewHolder).viewForeground;
        getDefaultUIUtil().onDrawOver(c, recyclerView, viewForeground, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RelativeLayout viewForeground = ((ReminderAdapter.ViewHolder) viewHolder).viewForeground;
        getDefaultUIUtil().clearView(viewForeground);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                          float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout viewForeground = ((ReminderAdapter.ViewHolder) viewHolder).viewForeground;
        getDefaultUIUtil().onDraw(c, recyclerView, viewForeground, dX,
                dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position may be RecyclerView.NO_POSITION (-1) if the row left the adapter before
        // this callback ran.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int i, int i1) {
        return super.convertToAbsoluteDirection(i, i1);
    }

    /**
     * A separate type from the listener nested in RecyclerItemTouchHelper despite the identical
     * signature; a class must implement this one to be passed to the constructor.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
