// Stand-in for TedBottomPicker (gun0912.tedbottompicker): not served by any registry; holds only the members this app calls.
package gun0912.tedbottompicker;

import androidx.fragment.app.FragmentActivity;

/** Entry point: picks one image for an activity and hands its Uri to the listener. */
public class TedBottomPicker {

    private TedBottomPicker() {
    }

    public static Builder with(FragmentActivity activity) {
        return new Builder(activity);
    }

    /** Starts the chooser on its activity. */
    public static class Builder {
        private final FragmentActivity activity;

        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public void show(TedBottomSheetDialogFragment.OnImageSelectedListener listener) {
            TedBottomSheetDialogFragment chooser = new TedBottomSheetDialogFragment();
            chooser.setOnImageSelectedListener(listener);
            activity.getSupportFragmentManager().beginTransaction()
                    .add(chooser, TedBottomSheetDialogFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }
}
