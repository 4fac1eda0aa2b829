/*
 * Builds a title bar in code with three parts: a 48dp-wide left image at the start, a single-line
 * centre title, and a right LinearLayout at the end that holds a text and an image. Each setter
 * writes straight to one child view. The right text and the right image each show only while they
 * have content, but no setter changes the right container's own visibility. The right click
 * listener is kept in a field as well as set on the container, so getOnRightClickListener can
 * return it.
 */
package com.solvanix.view.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Default {@link ITitleView}, built in code. In a layout, android:src sets the left image.
 */
public class TitleView extends FrameLayout implements ITitleView {
    /**
     * The centre title and the right text share this opaque ARGB colour. setRightTextColor can
     * replace it for the right text only.
     */
    private static final int TEXT_COLOR = 0xFF333333;

    private final ImageView leftView;
    private final TextView centerView;
    private final LinearLayout rightView;
    private final TextView rightTextView;
    private final ImageView rightImageView;
    private View.OnClickListener onRightClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is a minimum, not a fixed height. At density 2.625, 48dp gives 126px; a parent can
        // still make the bar taller.
        setMinimumHeight(dp(48));

        leftView = new ImageView(context);
        // CENTER draws the image at its own size without scaling, centred in the 48dp-wide,
        // full-height slot.
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        addView(leftView, new LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        centerView = new TextView(context);
        centerView.setTextColor(TEXT_COLOR);
        centerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerView.setSingleLine();
        centerView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The 64dp side margins keep the centred title out of the 48dp left slot with a 16dp gap.
        // A title that is still too long is cut with an ellipsis at the end, because it is
        // single-line.
        centerParams.leftMargin = dp(64);
        centerParams.rightMargin = dp(64);
        addView(centerView, centerParams);

        rightView = new LinearLayout(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(dp(12), 0, dp(12), 0);
        // The container, the text and the image all start GONE. setRightText and setRightImg only
        // toggle the children, so a caller must still call getRightView().setVisibility(VISIBLE)
        // before either one appears.
        rightView.setVisibility(GONE);
        rightTextView = new TextView(context);
        rightTextView.setTextColor(TEXT_COLOR);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setVisibility(GONE);
        rightView.addView(rightTextView);
        rightImageView = new ImageView(context);
        rightImageView.setVisibility(GONE);
        rightView.addView(rightImageView);
        addView(rightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // Reads android:src from the layout attributes. With no src value, getDrawable gives null
        // and the left image stays empty. recycle must come after the read, because the array is
        // released.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        setLeftImg(array.getDrawable(0));
        array.recycle();
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds to the nearest pixel. For example, 12dp at density
        // 2.625 is 31.5, plus 0.5 gives 32.0, which truncates to 32px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public View getLeftView() {
        return leftView;
    }

    @Override
    public String getCenterTitle() {
        return centerView.getText().toString();
    }

    @Override
    public void setCenterTitle(String title) {
        centerView.setText(title);
    }

    @Override
    public String getRightText() {
        return rightTextView.getText().toString();
    }

    @Override
    public void setRightText(String text) {
        rightTextView.setText(text);
        // Null or empty text hides the text view so it takes no room, and any other text shows it
        // again.
        rightTextView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    @Override
    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    @Override
    public void setRightImg(Drawable drawable) {
        rightImageView.setImageDrawable(drawable);
        // A null drawable hides the image view, so the right area then shrinks to the text alone.
        rightImageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    @Override
    public void setLeftImg(Drawable drawable) {
        leftView.setImageDrawable(drawable);
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    @Override
    public View.OnClickListener getOnRightClickListener() {
        return onRightClickListener;
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        onRightClickListener = listener;
        // The listener goes on the whole right container. The text and image set no listeners of
        // their own, so a tap on either one reaches it.
        rightView.setOnClickListener(listener);
    }

    @Override
    public View getRightView() {
        return rightView;
    }

    @Override
    public ImageView getRightImageView() {
        return rightImageView;
    }
}
