// Stand-in for Kongzue DialogV3 BaseDialog (not served here): base of the stand-in dialogs, built on AppCompatDialog.
package com.kongzue.dialog.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

public abstract class BaseDialog {

    protected final AppCompatActivity context;
    protected AppCompatDialog dialog;
    protected boolean cancelable = true;
    private boolean shown;
    private boolean dismissed;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /** Builds and shows the dialog on the next main-loop turn, so setters chained after show() still apply. */
    protected void showDialog() {
        if (shown) {
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dismissed || context.isFinishing()) {
                return;
            }
            // The dialog is a plain AppCompatDialog here, where DialogV3 hosts its dialogs in a
            // DialogFragment.
            dialog = new AppCompatDialog(context);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(createView(dialog.getContext()));
            applyCancelable();
            dialog.show();
            setupWindow(dialog.getWindow());
        });
    }

    protected abstract View createView(Context c);

    protected void setupWindow(Window window) {
    }

    protected void applyCancelable() {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    protected int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public void doDismiss() {
        dismissed = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
