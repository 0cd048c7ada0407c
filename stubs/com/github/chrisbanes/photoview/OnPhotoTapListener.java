// Stand-in for PhotoView 2.x (not served by any registry): a tap on the photo, x and y as fractions of its shown width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
