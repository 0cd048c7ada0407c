// Stand-in for android-pdfview 1.0.x (not served by any registry): the shown page changed (pages count from 1).
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
