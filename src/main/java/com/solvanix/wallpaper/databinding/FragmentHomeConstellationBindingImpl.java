/*
 * Binds the home constellation layout: the constructor maps its views into an eight-slot array,
 * passes the seven id'd views to the parent binding and keeps the root ConstraintLayout as its own
 * field. With no variables or observed fields, rebinding only clears the dirty flag, so the
 * binding gives typed access to the views.
 */
package com.solvanix.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvanix.wallpaper.R;

/**
 * 首页星座
 */
public class FragmentHomeConstellationBindingImpl extends FragmentHomeConstellationBinding {

    /**
     * 包含的布局
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * 控件id集合
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers 1 to 7 must match the constructor's casts; slot 0 is reserved for the root.
        viewsWithIds.put(R.id.cl_constellation, 1);
        viewsWithIds.put(R.id.iv_constellation_image, 2);
        viewsWithIds.put(R.id.tv_constellation_name, 3);
        viewsWithIds.put(R.id.iv_exchange, 4);
        viewsWithIds.put(R.id.key_view_title, 5);
        viewsWithIds.put(R.id.rv_ul, 6);
        viewsWithIds.put(R.id.tv_to_more, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;
    public FragmentHomeConstellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FragmentHomeConstellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (com.solvanix.view.KeyValueView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        // The root is kept here rather than in the parent; its mapping tag is cleared and
        // setRootTag then stores this binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there are no variables; requestRebind schedules
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
