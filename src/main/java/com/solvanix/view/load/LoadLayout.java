package com.solvanix.view.load;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Root of the state views that StateLayoutManager builds. It fills its parent on top of the
 * content, with the window background so the content below is hidden, and swallows touches so
 * that content is not used while a state view shows.
 */
public class LoadLayout extends FrameLayout {
    public static final int CONTENT = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int LOADING = 3;

    @IntDef({CONTENT, EMPTY, ERROR, LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {
    }

    public LoadLayout(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(true);
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        setBackground(array.getDrawable(0));
        array.recycle();
    }
}
