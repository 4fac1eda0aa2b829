/*
 * A ProgressBar subclass that adds no behaviour. Both constructors pass straight to ProgressBar,
 * so its look comes from the theme or from layout attributes.
 */
package com.solvanix.view.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate loading spinner.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
