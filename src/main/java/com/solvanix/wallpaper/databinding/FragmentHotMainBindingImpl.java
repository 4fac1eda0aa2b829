/*
 * Maps the hot main layout into a four-slot array, passes the views to the parent binding, then
 * marks itself dirty so a first rebind is scheduled. No variables or observed fields exist, so
 * setVariable stores nothing, onFieldChange reports no change and executeBindings only clears the
 * flag.
 */
package com.solvanix.wallpaper.databinding;

import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

/**
 * 热门主页面fragment
 */
public class FragmentHotMainBindingImpl extends FragmentHotMainBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots: 0 is the root, 1 the tab layout, 2 the more icon and 3 the pager; the
        // constructor's casts depend on these numbers.
        viewsWithIds.put(R.id.view_tab_layout, 1);
        viewsWithIds.put(R.id.iv_more, 2);
        viewsWithIds.put(R.id.view_pager, 3);
    }

    private long dirtyFlags = -1;

    public FragmentHotMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FragmentHotMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
                , (com.solvanix.wallpaper.view.SlidingPager2TabLayout) bindings[1]
        );
        // The root's tag is cleared after mapBindings has read it, and setRootTag puts this
        // binding on the root view instead.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, counts as pending.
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
            this.dirtyFlags = 0;
        }
    }
}
