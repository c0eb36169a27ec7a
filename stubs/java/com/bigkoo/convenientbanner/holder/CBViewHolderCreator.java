// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, pre-getLayoutId API) holder.CBViewHolderCreator: only the members the app calls.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes one page holder; the banner expects a Holder.
 */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
