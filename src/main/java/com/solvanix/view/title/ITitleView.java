package com.solvanix.view.title;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A title bar with a left (back) image, a centre title and a right area holding a text and an
 * image. The right area is hidden until its view is made visible.
 */
public interface ITitleView {

    String getCenterTitle();

    void setCenterTitle(String title);

    String getRightText();

    void setRightText(String text);

    void setRightTextColor(int color);

    void setRightImg(Drawable drawable);

    void setLeftImg(Drawable drawable);

    void setOnLeftClickListener(View.OnClickListener listener);

    View.OnClickListener getOnRightClickListener();

    void setOnRightClickListener(View.OnClickListener listener);

    /**
     * The right area, holding both the right text and the right image.
     */
    View getRightView();

    ImageView getRightImageView();
}
