/*
 * Holds the refresh-list include: mapBindings finds the SmartRefreshLayout root and its
 * RecyclerView, and the constructor hands both to the base class as typed fields. The layout has
 * no variables or observed fields. Binding only tracks a dirty flag: the constructor sets it,
 * requestRebind schedules a pass, and executeBindings clears it without touching any view.
 */
package com.solvanix.wallpaper.databinding;

import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

/**
 * 刷新列表 include
 */
public class IncludeRefreshRecyclerViewBindingImpl extends IncludeRefreshRecyclerViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so 1 id plus the root give the 2 passed to mapBindings.
        viewsWithIds.put(R.id.rv_list, 1);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the single bit 0x1.
     * Any nonzero value means a bind is pending.
     */
    private long dirtyFlags = -1;

    public IncludeRefreshRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private IncludeRefreshRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts index by slot, not argument order.
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rlRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A long write is not atomic in Java, so the flag is only read and written under this
            // lock, here and in the other two methods.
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
        // The base class gets 0 local fields, so nothing is ever observed and no change can ask
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
