// Stand-in for Kongzue DialogV3 InputDialog (not served here): a MessageDialog with a text field.
package com.kongzue.dialog.v3;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends MessageDialog {

    private String inputText = "";
    private InputInfo inputInfo;
    private OnInputDialogButtonClickListener onInputOkButtonClickListener;
    private EditText editText;

    protected InputDialog(AppCompatActivity context) {
        super(context);
    }

    public static InputDialog show(AppCompatActivity context, String title, String message,
            String okButton, String cancelButton) {
        InputDialog dialog = new InputDialog(context);
        dialog.init(title, message, okButton, cancelButton, null);
        dialog.show();
        return dialog;
    }

    public InputDialog setInputText(String inputText) {
        this.inputText = inputText;
        if (editText != null) {
            editText.setText(inputText);
        }
        return this;
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        this.inputInfo = inputInfo;
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        onInputOkButtonClickListener = listener;
        return this;
    }

    @Override
    protected View createInputView(Context c) {
        editText = new EditText(c);
        if (inputInfo != null && inputInfo.getMAX_LENGTH() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.getMAX_LENGTH())});
        }
        editText.setText(inputText);
        return editText;
    }

    @Override
    protected boolean onOkClick(View v) {
        if (onInputOkButtonClickListener != null) {
            String text = editText == null ? "" : editText.getText().toString();
            return onInputOkButtonClickListener.onClick(this, v, text);
        }
        return super.onOkClick(v);
    }
}
