// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, pre-getLayoutId API) listener.OnItemClickListener: only the members the app calls.
package com.bigkoo.convenientbanner.listener;

/**
 * Told the position of a tapped banner page.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
