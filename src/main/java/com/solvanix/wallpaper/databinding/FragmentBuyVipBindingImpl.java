/*
 * Concrete binding for fragment_buy_vip. mapBindings fills a five-slot array with the root
 * NestedScrollView in slot 0 and the four id'd views in the slots set by the static block. The
 * constructor passes them to the parent in its parameter order. It then clears the root's tag,
 * stores itself with setRootTag and marks itself dirty. The layout has no expressions, so every
 * rebind only resets dirtyFlags to 0.
 */
package com.solvanix.wallpaper.databinding;

import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

/**
 * 赞助会员
 */
public class FragmentBuyVipBindingImpl extends FragmentBuyVipBinding {

    /**
     * The layout has no include tags, so mapBindings gets null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so 4 ids plus the root give the 5 passed to mapBindings.
        viewsWithIds.put(R.id.iv_ali_pay, 1);
        viewsWithIds.put(R.id.et_ali_pay, 2);
        viewsWithIds.put(R.id.tv_submit, 3);
        viewsWithIds.put(R.id.fl_view, 4);
    }

    /**
     * -1 sets all 64 bits, so the binding counts as pending from creation; invalidateAll then
     * narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public FragmentBuyVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // An id absent from the inflated tree leaves its slot null, which breaks the parent's
        // @NonNull fields, so the layout must keep all four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private FragmentBuyVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts index by slot, not argument order.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        // Clear the root's layout tag before setRootTag stores this binding on it.
        this.nslRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough; hasPendingBindings only tests for nonzero.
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
        // No variables are declared, so every id reports success and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so returning false never requests a rebind.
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
