/*
 * Concrete binding for view_wallpaper_details that locates its ConstraintLayout root and nineteen
 * child views once, at construction, and keeps a single dirty bit. The static block assigns each
 * child id a slot from 1 to 19, and mapBindings fills a twenty-entry array from those ids. The
 * private constructor casts the slots into the parent's fields and stores slot 0 as the root
 * before calling invalidateAll. The layout declares no variables or observed fields, so
 * setVariable stores nothing and executeBindings only clears the flag.
 */
package com.solvanix.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

public class ViewWallpaperDetailsBindingImpl extends ViewWallpaperDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must agree with the cast that reads it in the private constructor.
        // For example, tv_image_title is slot 9, and that slot is cast to TextView for
        // tvImageTitle.
        sViewsWithIds.put(R.id.iv_image_small, 1);
        sViewsWithIds.put(R.id.lv_loading, 2);
        sViewsWithIds.put(R.id.sv_scrollview, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.ll_time, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.cl_action, 8);
        sViewsWithIds.put(R.id.tv_image_title, 9);
        sViewsWithIds.put(R.id.tv_image_wh, 10);
        sViewsWithIds.put(R.id.tv_image_size, 11);
        sViewsWithIds.put(R.id.tv_image_copyright, 12);
        sViewsWithIds.put(R.id.tv_image_num, 13);
        sViewsWithIds.put(R.id.tv_image_introduction, 14);
        sViewsWithIds.put(R.id.ll_setting_action, 15);
        sViewsWithIds.put(R.id.tv_setting_danmanku, 16);
        sViewsWithIds.put(R.id.tv_setting_action, 17);
        sViewsWithIds.put(R.id.iv_user_avatar, 18);
        sViewsWithIds.put(R.id.tv_collection, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ViewWallpaperDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is slot 0 for the root plus the nineteen slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewWallpaperDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order rather than slot order:
        // clAction comes first but reads slot 8, and tvTime comes last but reads slot 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solvanix.view.load.LoadingView) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value that
            // stands before invalidateAll runs.
            if (mDirtyFlags != 0) {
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
            // Resetting to 0 is the only binding work done, and hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
