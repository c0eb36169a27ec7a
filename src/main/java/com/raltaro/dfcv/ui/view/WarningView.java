/*
 * Thin wrapper that shows a short Toast, either from a ready string or from a string resource id.
 */
package com.raltaro.dfcv.ui.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class WarningView {

    public void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
