// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, pre-getLayoutId API) holder.Holder: only the members the banner calls.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: creates its view, then shows the item at a position.
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
