/*
 * Concrete binding for the free trial layout. The public constructor lets mapBindings fill a
 * 22-slot array from the id table, and the private one casts slots 1 to 21 into the base class
 * fields. With no variables and no expressions, its only state is one dirty bit, 0x1, which
 * invalidateAll sets and executeBindings clears. setVariable refuses every id.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.shop.R;

/**
 * Binding of activity_free_trial: slot 0 is the root, slots 1-21 the id'd views; no variables.
 */
public class ActivityFreeTrialBindingImpl extends ActivityFreeTrialBinding {
    /**
     * Each put pairs a layout id with a slot, and the private constructor's cast for that slot
     * must match the view's type. For example, iv_android_v is slot 7 and is cast to TextView for
     * osNameFirst.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fit_game_des, 1);
        sViewsWithIds.put(R.id.fitGame, 2);
        sViewsWithIds.put(R.id.free_magic_country, 3);
        sViewsWithIds.put(R.id.freeTime, 4);
        sViewsWithIds.put(R.id.goFreeTrial, 5);
        sViewsWithIds.put(R.id.goFreeTrialText, 6);
        sViewsWithIds.put(R.id.iv_android_v, 7);
        sViewsWithIds.put(R.id.iv_bit, 8);
        sViewsWithIds.put(R.id.iv_core, 9);
        sViewsWithIds.put(R.id.iv_ram, 10);
        sViewsWithIds.put(R.id.iv_rom, 11);
        sViewsWithIds.put(R.id.magic_combination, 12);
        sViewsWithIds.put(R.id.phonePreview, 13);
        sViewsWithIds.put(R.id.triangle0, 14);
        sViewsWithIds.put(R.id.triangle1, 15);
        sViewsWithIds.put(R.id.triangle2, 16);
        sViewsWithIds.put(R.id.tv_android_v, 17);
        sViewsWithIds.put(R.id.tv_bit, 18);
        sViewsWithIds.put(R.id.tv_core, 19);
        sViewsWithIds.put(R.id.tv_ram, 20);
        sViewsWithIds.put(R.id.tv_rom, 21);
    }

    private long mDirtyFlags = -1L;

    public ActivityFreeTrialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for included layouts directly, since this class keeps no sIncludes field. 22
        // is the root plus twenty-one id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ActivityFreeTrialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
        );
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, after the root's own tag was cleared, so the
        // binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used here, because there is no variable bit to reserve.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so any id, viewModel included, is refused and the object
        // is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole rebind, which makes hasPendingBindings false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
