/*
 * Keeps at most one blocking progress dialog for the whole process. showDialog first dismisses any
 * earlier dialog and then shows a new non-cancelable one, and dismissDialog closes it and forgets
 * it.
 */
package com.raltaro.dfcv.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载进度框管理: one progress dialog at a time.
 */
public class DialogManager {
    private static final DialogManager instance = new DialogManager();
    private ProgressDialog dialog;

    public static DialogManager getInstnce() {
        return instance;
    }

    public void showDialog(Context context) {
        // The earlier dialog is dismissed first so that it is not left on screen with no reference
        // to it.
        dismissDialog();
        // A finishing activity cannot show a window, so the field is left null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog == null) return;
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // its activity is already gone
        }
        // The field is cleared even when dismiss threw, so a later call does nothing.
        dialog = null;
    }
}
