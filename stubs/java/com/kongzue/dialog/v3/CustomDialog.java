// Stand-in for Kongzue DialogV3 CustomDialog (not served here): shows a given layout bound by the caller.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutRes;
    private final OnBindView onBindView;
    private boolean fullScreen;

    private CustomDialog(AppCompatActivity context, int layoutRes, OnBindView onBindView) {
        super(context);
        this.layoutRes = layoutRes;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity context, int layoutRes, OnBindView onBindView) {
        return new CustomDialog(context, layoutRes, onBindView);
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applyCancelable();
        return this;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public CustomDialog show() {
        showDialog();
        return this;
    }

    @Override
    protected View createView(Context c) {
        FrameLayout box = new FrameLayout(c);
        View view = LayoutInflater.from(c).inflate(layoutRes, box, false);
        box.addView(view);
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        return box;
    }

    @Override
    protected void setupWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (fullScreen) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
