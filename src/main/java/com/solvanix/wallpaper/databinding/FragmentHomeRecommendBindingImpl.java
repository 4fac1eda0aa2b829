/*
 * Builds the recommend binding by mapping the layout's five views into an array and handing the
 * root plus four id'd views to the parent in its parameter order. The dirty flag is the only
 * state, and executeBindings only clears it because the layout has no variables.
 */
package com.solvanix.wallpaper.databinding;

import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

/**
 * 首页推荐
 */
public class FragmentHomeRecommendBindingImpl extends FragmentHomeRecommendBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root ConstraintLayout and the ids take slots 1 to 4, which the
        // constructor's casts rely on; for example rl_refresh in slot 1 is passed as rlRefresh.
        viewsWithIds.put(R.id.rl_refresh, 1);
        viewsWithIds.put(R.id.home_nsv, 2);
        viewsWithIds.put(R.id.home_view_today, 3);
        viewsWithIds.put(R.id.rv_list, 4);
    }

    private long dirtyFlags = -1;

    public FragmentHomeRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private FragmentHomeRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.solvanix.wallpaper.view.HomeTodayRecommendView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // Clears the root's mapping tag after mapBindings has read it, then registers this binding
        // on the root view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting one bit and calling requestRebind schedules a pass; hasPendingBindings stays
            // true until executeBindings resets the flag to 0.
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
            this.dirtyFlags = 0;
        }
    }
}
