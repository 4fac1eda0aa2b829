// Stand-in for Kongzue DialogV3 BottomMenu (not served here): a list of choices at the bottom of the screen.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class BottomMenu extends BaseDialog {

    private String title;
    private String[] items;
    private OnMenuItemClickListener onMenuItemClickListener;

    private BottomMenu(AppCompatActivity context) {
        super(context);
    }

    public static BottomMenu show(AppCompatActivity context, String[] items, OnMenuItemClickListener listener) {
        return show(context, null, items, listener);
    }

    public static BottomMenu show(AppCompatActivity context, String title, String[] items,
            OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(context);
        menu.title = title;
        menu.items = items;
        menu.onMenuItemClickListener = listener;
        menu.showDialog();
        return menu;
    }

    public String getTitle() {
        return title;
    }

    public BottomMenu setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The rows are plain TextViews whatever DialogSettings.style says, unlike DialogV3, whose
     * BottomMenu takes its look from that style.
     */
    @Override
    protected View createView(Context c) {
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(c, title);
            titleView.setTextSize(13);
            titleView.setEnabled(false);
            root.addView(titleView);
        }
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView item = row(c, items[i]);
            item.setOnClickListener(v -> {
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onClick(items[index], index);
                }
                doDismiss();
            });
            root.addView(item);
        }
        TextView cancel = row(c, c.getString(android.R.string.cancel));
        cancel.setOnClickListener(v -> doDismiss());
        root.addView(cancel);
        return root;
    }

    private TextView row(Context c, String text) {
        TextView view = new TextView(c);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), dp(14), dp(16), dp(14));
        return view;
    }

    @Override
    protected void setupWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
