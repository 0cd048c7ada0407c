// Stand-in for android-pdfview 1.0.x (not served by any registry): draws on top of a rendered page.
package com.joanzapata.pdfview.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
