package com.solvanix.wallpaper.databinding;

import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

/**
 * 壁纸列表
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so 1 id plus the root give the 2 passed to mapBindings.
        // The <include> root is mapped as a plain view here and bound on its own below.
        viewsWithIds.put(R.id.refresh_list_view, 1);
    }

    private long dirtyFlags = -1;

    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The included layout keeps its own tag, so bind() builds its binding from that root;
        // its rlRefresh is that root (slot 0 there), whose id the <include> replaced.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , IncludeRefreshRecyclerViewBinding.bind((android.view.View) bindings[1])
        );
        // Clear the root's layout tag before setRootTag stores this binding on it.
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
