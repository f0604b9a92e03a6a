/*
 * Binds the home fragment's layout to typed view references. The public constructor has
 * mapBindings fill a 26-slot array: slot 0 is the root ConstraintLayout, and slots 1–25 come from
 * the sViewsWithIds table. The private constructor casts each slot and passes it to the
 * superclass. Slot 1 is wrapped through ShopFragmentHomeEmptyBinding.bind. mDirtyFlags is read and
 * written only while synchronized on the instance. invalidateAll sets it and requests a rebind,
 * and executeBindings just clears it without touching any view.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.shop.R;

import binding.BindingIds;

public class ShopFragmentHomeBindingImpl extends ShopFragmentHomeBinding {

    /**
     * With no includes table, the nested layout at slot 1 is reached through its view ID in
     * sViewsWithIds, like any other view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view ID is mapped to the array slot the private constructor reads. For example,
     * R.id.tabGroup goes to slot 9 and is cast to a RelativeLayout. Slot 0 is left out because the
     * root is bound by position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyPhoneList, 1);
        sViewsWithIds.put(R.id.homeTitle, 2);
        sViewsWithIds.put(R.id.style_cloud_phone, 3);
        sViewsWithIds.put(R.id.homeShare, 4);
        sViewsWithIds.put(R.id.notifyMessage, 5);
        sViewsWithIds.put(R.id.noticeNumber, 6);
        sViewsWithIds.put(R.id.other_oper, 7);
        sViewsWithIds.put(R.id.middle_operation, 8);
        sViewsWithIds.put(R.id.tabGroup, 9);
        sViewsWithIds.put(R.id.group, 10);
        sViewsWithIds.put(R.id.group_detial, 11);
        sViewsWithIds.put(R.id.lableTag, 12);
        sViewsWithIds.put(R.id.bulk_operation, 13);
        sViewsWithIds.put(R.id.tabMonitor, 14);
        sViewsWithIds.put(R.id.monitor_btn, 15);
        sViewsWithIds.put(R.id.tabTag2, 16);
        sViewsWithIds.put(R.id.oneRefresh, 17);
        sViewsWithIds.put(R.id.oneRecyclerView, 18);
        sViewsWithIds.put(R.id.listRefresh, 19);
        sViewsWithIds.put(R.id.listviewRecyclerView, 20);
        sViewsWithIds.put(R.id.gridRefresh, 21);
        sViewsWithIds.put(R.id.gridviewRecyclerView, 22);
        sViewsWithIds.put(R.id.holdplace, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.add_new_cloud_phone, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShopFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 26 is the root plus the 25 mapped IDs. Any new slot number must stay
        // below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ShopFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass constructor's parameter order. The 0 is the
        // number of observable local fields. The slot 1 check yields a null nested binding when
        // that view is absent, instead of calling bind on null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , bindings[1] != null ? com.dorrora.bbcloud.shop.databinding.ShopFragmentHomeEmptyBinding.bind((android.view.View) bindings[1]) : null
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.dorrora.bbcloud.common_res.view.refresh.SmRefreshLayout) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first pending-binding check report true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings returning true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the viewModel ID is accepted. Any other ID returns false so the caller can tell the
        // variable is not part of this layout. An object of the wrong type fails the cast with
        // ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.dorrora.bbcloud.module_shop.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrora.bbcloud.module_shop.viewmodel.HomeViewModel ViewModel) {
        // The reference is stored without marking a dirty flag or requesting a rebind.
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so no field change can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
