// Stand-in for ConvenientBanner 2.x (not served by any registry): a tap on a page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
