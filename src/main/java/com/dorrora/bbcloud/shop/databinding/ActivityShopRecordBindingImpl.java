/*
 * Maps the root and the records list into a two-slot array and puts slot 1 into the parent's
 * field. Setting the view model only stores it: no dirty bit is set and no rebind is requested.
 * executeBindings clears the flags, so the only passes come from construction or invalidateAll.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.module_shop.viewmodel.ShopRecordViewModel;
import com.dorrora.bbcloud.shop.R;

import binding.BindingIds;

/**
 * Binding of activity_shop_record: slot 0 is the root, slot 1 the list. The view model is only
 * kept (the layout reads nothing from it).
 */
public class ActivityShopRecordBindingImpl extends ActivityShopRecordBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvShopRecord, 1);
    }

    /**
     * 0x2 is the only bit ever set after construction, by invalidateAll; -1 keeps bindings pending
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus rvShopRecord. null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityShopRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidate bit and schedules a pass, which only clears it again.
            mDirtyFlags = 0x2L;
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
        // Returns true only for the viewModel id, after casting the value to ShopRecordViewModel;
        // other ids return false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((ShopRecordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShopRecordViewModel viewModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind, so
        // hasPendingBindings is unaffected.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this only resets the flags to zero.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
