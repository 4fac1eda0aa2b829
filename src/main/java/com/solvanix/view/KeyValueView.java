/*
 * Builds its three children in code in the constructor, with no inflated layout. The key text
 * takes the spare width, the value wraps its text, and the arrow is a stroked path drawable. The
 * getters let callers restyle or hide each child.
 */
package com.solvanix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: key text on the left, value text and an arrow on the right. In a layout,
 * android:text sets the key text.
 */
public class KeyValueView extends LinearLayout {
    private final TextView keyView;
    private final TextView valueView;
    private final ImageView ivArrow;

    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        // The 16dp side padding applies only when the layout set neither side; any explicit side
        // padding is kept.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(16), getPaddingTop(), dp(16), getPaddingBottom());
        }

        keyView = new TextView(context);
        keyView.setTextColor(0xFF333333);
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 gives the key all the leftover width, pushing the value and arrow
        // to the right end.
        addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        valueView = new TextView(context);
        valueView.setTextColor(0xFF999999);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ivArrow = new ImageView(context);
        ivArrow.setImageDrawable(createArrow());
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(4);
        addView(ivArrow, arrowParams);

        // Reads android:text from attrs. When it is unset, or with the one-argument constructor,
        // getText yields null and the key stays empty.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        keyView.setText(array.getText(0));
        array.recycle();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 4dp at density 2.625 is 10.5, and adding 0.5 gives 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A grey "›" chevron, 16dp square.
     */
    private ShapeDrawable createArrow() {
        // Points lie in a 16 by 16 box that PathShape scales to the drawable's bounds; the open
        // stroke forms the chevron.
        Path path = new Path();
        path.moveTo(6f, 3f);
        path.lineTo(11f, 8f);
        path.lineTo(6f, 13f);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 16f, 16f));
        Paint paint = arrow.getPaint();
        paint.setColor(0xFF999999);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        // At density 3 the 16dp size is 48 px, so each path unit is 3 px and the 1.5 stroke draws
        // 4.5 px wide.
        arrow.setIntrinsicWidth(dp(16));
        arrow.setIntrinsicHeight(dp(16));
        return arrow;
    }

    public TextView getKeyView() {
        return keyView;
    }

    public TextView getValueView() {
        return valueView;
    }

    public ImageView getIvArrow() {
        return ivArrow;
    }

    public String getTextValue() {
        return valueView.getText().toString();
    }

    public void setTextValue(String value) {
        valueView.setText(value);
    }
}
