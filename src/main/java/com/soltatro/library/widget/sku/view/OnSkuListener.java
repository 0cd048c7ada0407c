package com.soltatro.library.widget.sku.view;

import com.soltatro.library.widget.sku.bean.Sku;
import com.soltatro.library.widget.sku.bean.SkuAttribute;

/** Told as the buyer picks attribute values in a SkuSelectScrollView. */
public interface OnSkuListener {
    /** A value was deselected (key and the value it had). */
    void onUnselected(SkuAttribute unselectedAttribute);

    /** A value was picked but some attribute is still open. */
    void onSelect(SkuAttribute selectAttribute);

    /** Every attribute has a value: the matching SKU (null when none matches). */
    void onSkuSelected(Sku sku);
}
