/*
 * Concrete binding that turns an inflated authorization layout into ActivityAuthorizationBinding's
 * view fields and tracks whether a rebind is pending. The public constructor asks
 * ViewDataBinding.mapBindings for a 13-entry array using the id-to-slot table. The private
 * constructor then casts each slot to its field type. Two dirty bits share mDirtyFlags:
 * setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings only clears them, since no
 * view is written from the view model.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.shop.R;
import com.dorrora.bbcloud.module_shop.viewmodel.AuthorizationViewModel;

import binding.BindingIds;

/**
 * Binding of the id'd views in slots 1 to 12 (slot 0 is the root), and the viewModel variable; no expressions.
 */
public class ActivityAuthorizationBindingImpl extends ActivityAuthorizationBinding {
    /**
     * There are no included layouts, so mapBindings resolves views by id only.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. A slot number here must match the
     * index the private constructor casts for the same field: for example, auth_tip goes to slot
     * 2, which becomes authTipContent.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.authTipSwitch, 1);
        sViewsWithIds.put(R.id.auth_tip, 2);
        sViewsWithIds.put(R.id.authorizationLayout, 3);
        sViewsWithIds.put(R.id.autInputId, 4);
        sViewsWithIds.put(R.id.autInputCode, 5);
        sViewsWithIds.put(R.id.dayStepper, 6);
        sViewsWithIds.put(R.id.authorizeImmediateAuthorization, 7);
        sViewsWithIds.put(R.id.authorizationLayoutSuccess, 8);
        sViewsWithIds.put(R.id.authorizeSuccessId, 9);
        sViewsWithIds.put(R.id.authorizeSuccessCode, 10);
        sViewsWithIds.put(R.id.authorizeTimeRemain, 11);
        sViewsWithIds.put(R.id.phoneCancelAuthorize, 12);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2, and the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityAuthorizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root in slot 0 plus the twelve id'd slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.NumberPicker) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        ((View) bindings[0]).setTag(null);
        // Registers this binding as the root's tag, after the root's own tag was cleared just
        // above, so the binding can be looked up from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((AuthorizationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AuthorizationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Called after construction, this gives 0x2 | 0x1 = 0x3, so hasPendingBindings stays
            // true until executeBindings resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
