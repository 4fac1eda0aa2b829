// Stand-in for Kongzue DialogV3 MessageDialog (not served here): title, message and up to three buttons.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {

    protected String title;
    protected String message;
    protected String okButton;
    protected String cancelButton;
    protected String otherButton;
    protected int buttonOrientation = LinearLayout.HORIZONTAL;
    protected OnDialogButtonClickListener onOkButtonClickListener;
    protected OnDialogButtonClickListener onCancelButtonClickListener;
    protected OnDialogButtonClickListener onOtherButtonClickListener;

    protected MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message) {
        return show(context, title, message, context.getString(android.R.string.ok), null, null);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message,
            String okButton, String cancelButton) {
        return show(context, title, message, okButton, cancelButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message,
            String okButton, String cancelButton, String otherButton) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.init(title, message, okButton, cancelButton, otherButton);
        return dialog.show();
    }

    protected void init(String title, String message, String okButton, String cancelButton, String otherButton) {
        this.title = title;
        this.message = message;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.otherButton = otherButton;
    }

    public MessageDialog show() {
        showDialog();
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applyCancelable();
        return this;
    }

    public int getButtonOrientation() {
        return buttonOrientation;
    }

    public MessageDialog setButtonOrientation(int buttonOrientation) {
        this.buttonOrientation = buttonOrientation;
        return this;
    }

    public MessageDialog setOkButton(String okButton) {
        this.okButton = okButton;
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        onCancelButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnOtherButtonClickListener(OnDialogButtonClickListener listener) {
        onOtherButtonClickListener = listener;
        return this;
    }

    /**
     * DialogSettings.style is never read here, so every style gives this one layout, while
     * DialogV3 builds a different layout for each style.
     */
    @Override
    protected View createView(Context c) {
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(20), dp(24), dp(8));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(c);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(c);
            messageView.setText(message);
            messageView.setTextSize(15);
            messageView.setPadding(0, dp(12), 0, 0);
            root.addView(messageView);
        }
        View input = createInputView(c);
        if (input != null) {
            root.addView(input);
        }
        LinearLayout bar = new LinearLayout(c);
        bar.setOrientation(buttonOrientation);
        bar.setGravity(Gravity.END);
        bar.setPadding(0, dp(16), 0, 0);
        if (buttonOrientation == LinearLayout.VERTICAL) {
            addButton(c, bar, okButton, 0);
            addButton(c, bar, cancelButton, 1);
            addButton(c, bar, otherButton, 2);
        } else {
            addButton(c, bar, otherButton, 2);
            addButton(c, bar, cancelButton, 1);
            addButton(c, bar, okButton, 0);
        }
        root.addView(bar);
        return root;
    }

    protected View createInputView(Context c) {
        return null;
    }

    private void addButton(Context c, LinearLayout bar, String text, int which) {
        if (text == null) {
            return;
        }
        Button button = new Button(c, null, android.R.attr.buttonBarButtonStyle);
        button.setText(text);
        button.setOnClickListener(v -> {
            boolean keep;
            if (which == 0) {
                keep = onOkClick(v);
            } else {
                OnDialogButtonClickListener listener = which == 1 ? onCancelButtonClickListener : onOtherButtonClickListener;
                keep = listener != null && listener.onClick(this, v);
            }
            if (!keep) {
                doDismiss();
            }
        });
        bar.addView(button);
    }

    /** Calls the ok listener; true keeps the dialog open. */
    protected boolean onOkClick(View v) {
        return onOkButtonClickListener != null && onOkButtonClickListener.onClick(this, v);
    }
}
