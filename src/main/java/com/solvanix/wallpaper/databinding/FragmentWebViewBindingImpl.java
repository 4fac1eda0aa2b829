/*
 * Connects the views of the fragment_web_view layout to this binding. The public constructor has
 * mapBindings scan the inflated tree into a three-slot array, and the private one passes the
 * progress bar and web view to the parent fields and keeps the ConstraintLayout root. One long
 * flag, read and written under synchronized(this), tracks pending work: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.solvanix.wallpaper.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

/**
 * 网页
 */
public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so 2 ids plus the root give the 3 passed to mapBindings.
        viewsWithIds.put(R.id.load_progress, 1);
        viewsWithIds.put(R.id.wv_web_view, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll then lowers it to 1, and
     * executeBindings lowers it to 0.
     */
    private long dirtyFlags = -1;

    public FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts index by slot, not argument order.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[1]
                , (com.solvanix.web.BridgeWebView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clear the root's layout tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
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
