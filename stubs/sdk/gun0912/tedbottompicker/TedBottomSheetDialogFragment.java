// Stand-in for TedBottomPicker (gun0912.tedbottompicker): not served by any registry; holds only the members this app calls.
package gun0912.tedbottompicker;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The chooser: a fragment without a view that opens the system's image chooser
 * (ACTION_GET_CONTENT, image/*), hands the chosen image's Uri to the listener and removes
 * itself. Nothing is reported when the user backs out.
 */
public class TedBottomSheetDialogFragment extends Fragment {

    static final String TAG = "TedBottomPicker";

    /** Receives the chosen image. */
    public interface OnImageSelectedListener {
        void onImageSelected(Uri uri);
    }

    private OnImageSelectedListener listener;

    private final ActivityResultLauncher<String> chooser = registerForActivityResult(
            new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    if (uri != null && listener != null) {
                        listener.onImageSelected(uri);
                    }
                    if (isAdded()) {
                        getParentFragmentManager().beginTransaction()
                                .remove(TedBottomSheetDialogFragment.this)
                                .commitAllowingStateLoss();
                    }
                }
            });

    void setOnImageSelectedListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the chooser is already open; its answer comes back to this fragment.
        if (savedInstanceState == null) {
            chooser.launch("image/*");
        }
    }
}
