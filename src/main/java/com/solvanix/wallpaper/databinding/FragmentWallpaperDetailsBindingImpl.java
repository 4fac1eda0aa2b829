/*
 * Ties fragment_wallpaper_details to the sixteen view fields of its parent. The public constructor
 * has mapBindings walk the root's tree into a seventeen-slot array keyed by viewsWithIds. The
 * private constructor casts each slot into the matching parent argument, keeps slot 0 as the root,
 * tags it and calls invalidateAll. dirtyFlags, guarded by this object's lock, tracks pending work,
 * and with no variables or expressions executeBindings only clears it.
 */
package com.solvanix.wallpaper.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

/**
 * 壁纸详情
 */
public class FragmentWallpaperDetailsBindingImpl extends FragmentWallpaperDetailsBinding {

    /**
     * The layout has no include tags, so no included-layout table is needed.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so 16 ids plus the root give the 17 passed to mapBindings.
        viewsWithIds.put(R.id.iv_image_small, 1);
        viewsWithIds.put(R.id.iv_image, 2);
        viewsWithIds.put(R.id.ll_time, 3);
        viewsWithIds.put(R.id.tv_time, 4);
        viewsWithIds.put(R.id.tv_date, 5);
        viewsWithIds.put(R.id.cl_action, 6);
        viewsWithIds.put(R.id.tv_image_wh, 7);
        viewsWithIds.put(R.id.tv_image_size, 8);
        viewsWithIds.put(R.id.tv_image_copyright, 9);
        viewsWithIds.put(R.id.tv_image_num, 10);
        viewsWithIds.put(R.id.tv_image_introduction, 11);
        viewsWithIds.put(R.id.tv_setting_action, 12);
        viewsWithIds.put(R.id.iv_user_avatar, 13);
        viewsWithIds.put(R.id.tv_collection, 14);
        viewsWithIds.put(R.id.ll_title, 15);
        // v_title takes slot 16, the highest, which must stay below the 17 passed to mapBindings.
        viewsWithIds.put(R.id.v_title, 16);
    }

    /**
     * The ConstraintLayout root carries no id and so has no public field; it comes from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public FragmentWallpaperDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 17 sizes the bindings array. Adding a view needs a new viewsWithIds slot, this count
        // raised by one and a cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    /**
     * Each argument follows the parent's field order while its index follows viewsWithIds:
     * clAction first reads slot 6, where cl_action was put, then ivImage reads slot 2 and
     * ivImageSmall slot 1.
     */
    private FragmentWallpaperDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts index by slot, not argument order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (com.solvanix.view.title.TitleView) bindings[16]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clear the root's layout tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit; any nonzero value counts as pending in hasPendingBindings.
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
        // No expressions exist, so a rebind only clears the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
