/*
 * Creates the concrete ActivityWallpaperDetailListBinding by collecting eight id'd views below a
 * FrameLayout root and casting them into the parent's fields. The captured views include a
 * ViewPager2, a BarrageView, a TitleView, an EditText, a TextView, two LinearLayouts and a
 * FrameLayout. mapBindings fills a nine-slot array from the static id table, and the private
 * constructor passes slots 6, 8, 5, 3, 7, 4, 2, 1 in that order. It then clears the root's plain
 * tag, attaches the binding and marks it dirty; with no variables, a pass only resets mDirtyFlags
 * under this object's lock.
 */
package com.solvanix.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

public class ActivityWallpaperDetailListBindingImpl extends ActivityWallpaperDetailListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 8 follow document order and slot 0 holds the root, giving the count of 9
        // passed to mapBindings.
        sViewsWithIds.put(R.id.vp_list, 1);
        sViewsWithIds.put(R.id.view_danmanku, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.v_title, 4);
        sViewsWithIds.put(R.id.ll_danmu_root, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.tv_send, 7);
        sViewsWithIds.put(R.id.fl_keyboard, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;

    public ActivityWallpaperDetailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must exceed the highest slot in the id table, which is 8, because the array is
        // sized by it and index 8 is read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWallpaperDetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must stay paired with the id table: slot 7 is tv_send and is cast to TextView,
        // while slots 5 and 3 are both LinearLayouts and would still compile and cast if swapped,
        // silently exchanging llDanmuRoot-style fields with the title row.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.solvanix.view.title.TitleView) bindings[4]
            , (com.orient.tea.barragephoto.ui.BarrageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions reach the views, so a pass only clears the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
