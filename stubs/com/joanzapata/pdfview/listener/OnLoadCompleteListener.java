// Stand-in for android-pdfview 1.0.x (not served by any registry): the document is open.
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
