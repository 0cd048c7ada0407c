// Stand-in for ConvenientBanner 2.x (not served by any registry): makes a new holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
