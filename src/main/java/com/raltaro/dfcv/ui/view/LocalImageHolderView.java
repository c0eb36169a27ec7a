/*
 * Banner page holder: createView makes one ImageView stretched to fill its bounds (FIT_XY), and
 * UpdateUI later sets that same view's image from the Integer resource id, so createView must run
 * before UpdateUI.
 */
package com.raltaro.dfcv.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 广告栏的一页：显示一张本地图片（资源 id）。
 */
public class LocalImageHolderView implements Holder<Integer> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        imageView.setImageResource(data);
    }
}
