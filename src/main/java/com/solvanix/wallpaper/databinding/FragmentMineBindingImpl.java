/*
 * Builds the mine binding: mapBindings walks the inflated layout into a 22-slot array, and the
 * constructor casts each slot and hands it to the parent in that class's parameter order. It then
 * tags the root and schedules a first rebind. The layout has no variables or observed fields, so
 * the dirty flag is the only state, and executeBindings just resets it under the same lock the
 * other methods use.
 */
package com.solvanix.wallpaper.databinding;

import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

/**
 * 我的 fragment_mine
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers run 1 to 21 in layout order; slot 0 is reserved for the root, a
        // SmartRefreshLayout, which has no entry here.
        viewsWithIds.put(R.id.cl_root, 1);
        viewsWithIds.put(R.id.cl_user_info, 2);
        viewsWithIds.put(R.id.iv_user_head, 3);
        viewsWithIds.put(R.id.tv_user_name, 4);
        viewsWithIds.put(R.id.tv_balance, 5);
        viewsWithIds.put(R.id.iv_user_info_arrow, 6);
        viewsWithIds.put(R.id.ll_mine_reward, 7);
        viewsWithIds.put(R.id.view_mine_reward, 8);
        viewsWithIds.put(R.id.view_mine_punch_card, 9);
        viewsWithIds.put(R.id.view_mine_vip, 10);
        viewsWithIds.put(R.id.ll_mine_mine, 11);
        viewsWithIds.put(R.id.view_mine_message, 12);
        viewsWithIds.put(R.id.view_mine_wallpaper, 13);
        viewsWithIds.put(R.id.view_live_wallpaper, 14);
        viewsWithIds.put(R.id.view_mine_ad_push, 15);
        viewsWithIds.put(R.id.ll_setting, 16);
        viewsWithIds.put(R.id.view_mine_strategy, 17);
        viewsWithIds.put(R.id.view_mine_help_feedback, 18);
        viewsWithIds.put(R.id.view_mine_about_us, 19);
        viewsWithIds.put(R.id.view_mine_share, 20);
        viewsWithIds.put(R.id.tv_login_out, 21);
    }

    /**
     * The initial -1 sets every bit, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 22 is the root plus the 21 ids above; a new id needs a new slot, a larger count and a
        // cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts are ordered by the parent's parameters, so slot numbers jump: slot 11
        // (ll_mine_mine) comes fifth as llMineMine, and slot 0 comes eighth as rlRefresh.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[16]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (com.solvanix.view.KeyValueView) bindings[14]
                , (com.solvanix.view.KeyValueView) bindings[19]
                , (com.solvanix.view.KeyValueView) bindings[15]
                , (com.solvanix.view.KeyValueView) bindings[18]
                , (com.solvanix.view.KeyValueView) bindings[12]
                , (com.solvanix.view.KeyValueView) bindings[9]
                , (com.solvanix.view.KeyValueView) bindings[8]
                , (com.solvanix.view.KeyValueView) bindings[20]
                , (com.solvanix.view.KeyValueView) bindings[17]
                , (com.solvanix.view.KeyValueView) bindings[10]
                , (com.solvanix.view.KeyValueView) bindings[13]
        );
        // rlRefresh is the root here, so this clears the root's mapping tag before setRootTag
        // stores the binding on it.
        this.rlRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // requestRebind after setting the flag queues executeBindings, which clears the flag
            // again.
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
