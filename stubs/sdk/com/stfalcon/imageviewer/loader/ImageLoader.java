// Stand-in for StfalconImageViewer (com.stfalcon.imageviewer): not served by any registry; holds only the members this app calls.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Puts one image of the viewer into its ImageView. */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
