/*
 * Connects the live-wallpaper settings layout to the fields of
 * ActivityLiveWallpaperSettingBinding. Its views are two switches, their rows, a message label, a
 * KeyValueView and a RecyclerView. A single mapBindings walk fills slots 0 to 7, and the private
 * constructor casts each into place and marks the binding dirty. The rest of the class only tracks
 * that dirty state, because the layout has no variables or observed fields.
 */
package com.solvanix.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvanix.wallpaper.R;

public class ActivityLiveWallpaperSettingBindingImpl extends ActivityLiveWallpaperSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 7 follow document order and slot 0 holds the root, giving the count of 8
        // passed to mapBindings.
        sViewsWithIds.put(R.id.sb_switch_auto, 1);
        sViewsWithIds.put(R.id.ll_setting_day, 2);
        sViewsWithIds.put(R.id.sb_switch_day, 3);
        sViewsWithIds.put(R.id.tv_setting_day_message, 4);
        sViewsWithIds.put(R.id.ll_setting_auto_wallpaper, 5);
        sViewsWithIds.put(R.id.view_setting_live_wallpaper_image, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ActivityLiveWallpaperSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLiveWallpaperSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order differs from slot order: the two LinearLayouts come from slots 5
        // and 2, and the two Switches from slots 1 and 3. Swapping two slots of the same type
        // would still compile and run, but would bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.solvanix.view.KeyValueView) bindings[6]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 1 and requests a rebind. The later
        // executeBindings pass sets it to 0.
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
        // Returning false means no change notification leads to a rebind.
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
