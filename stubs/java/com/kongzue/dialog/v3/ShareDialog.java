// Stand-in for Kongzue DialogV3 ShareDialog (not served here): a row of share targets at the bottom of the screen.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.kongzue.dialog.util.BaseDialog;

import java.util.List;

public class ShareDialog extends BaseDialog {

    public interface OnItemClickListener {
        /** Returns true to keep the dialog open. */
        boolean onClick(ShareDialog dialog, int index, Item item);
    }

    public static class Item {
        private final Drawable icon;
        private final String text;

        public Item(Context context, int iconRes, String text) {
            this.icon = ContextCompat.getDrawable(context, iconRes);
            this.text = text;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }
    }

    private List<Item> items;
    private OnItemClickListener onItemClickListener;

    private ShareDialog(AppCompatActivity context) {
        super(context);
    }

    public static ShareDialog show(AppCompatActivity context, List<Item> items, OnItemClickListener listener) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.items = items;
        dialog.onItemClickListener = listener;
        dialog.showDialog();
        return dialog;
    }

    /**
     * Items share one row of equal-width cells, and DialogSettings.style is ignored, unlike
     * DialogV3, whose ShareDialog takes its look from that style.
     */
    @Override
    protected View createView(Context c) {
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(c);
        row.setPadding(dp(8), dp(16), dp(8), dp(8));
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            Item item = items.get(i);
            TextView view = new TextView(c);
            view.setText(item.getText());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablePadding(dp(6));
            if (item.getIcon() != null) {
                int size = dp(48);
                Drawable icon = item.getIcon().mutate();
                icon.setBounds(0, 0, size, size);
                view.setCompoundDrawables(null, icon, null, null);
            }
            view.setOnClickListener(v -> {
                boolean keep = onItemClickListener != null && onItemClickListener.onClick(this, index, item);
                if (!keep) {
                    doDismiss();
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        TextView cancel = new TextView(c);
        cancel.setText(c.getString(android.R.string.cancel));
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(16);
        cancel.setPadding(0, dp(14), 0, dp(14));
        cancel.setOnClickListener(v -> doDismiss());
        root.addView(cancel);
        return root;
    }

    @Override
    protected void setupWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
