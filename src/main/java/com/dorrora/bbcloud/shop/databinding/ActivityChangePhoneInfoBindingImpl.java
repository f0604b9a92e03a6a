/*
 * Concrete binding that maps the device info layout onto ActivityChangePhoneInfoBinding's
 * twenty-one fields and tracks pending rebinds. Construction runs mapBindings with a 22-slot
 * array, casts slots 1 to 21 in order, clears the root's tag, sets this binding as the root tag
 * and calls invalidateAll. setViewModel and invalidateAll each set one bit of mDirtyFlags and
 * request a rebind. executeBindings resets the bits without touching any view.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.shop.R;
import com.dorrora.bbcloud.module_shop.viewmodel.ChangePhoneInfoViewModel;

import binding.BindingIds;

/**
 * Binding of the id'd views in slots 1 to 21 (slot 0 is the root), and the viewModel variable; no expressions.
 */
public class ActivityChangePhoneInfoBindingImpl extends ActivityChangePhoneInfoBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Table from layout id to slot. Each slot number is the index the private constructor casts
     * into the matching field, so the two lists must stay aligned.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvPhoneName, 1);
        sViewsWithIds.put(R.id.tvPhonePackage, 2);
        sViewsWithIds.put(R.id.tvPhoneSurplus, 3);
        sViewsWithIds.put(R.id.tvFactoryContent, 4);
        sViewsWithIds.put(R.id.ivFactoryDown, 5);
        sViewsWithIds.put(R.id.tvNameContent, 6);
        sViewsWithIds.put(R.id.ivNameDown, 7);
        sViewsWithIds.put(R.id.tvNumberContent, 8);
        // Slot 9 is filled from the layout id tvNumberRefresh and cast to ImageView for
        // ivNumberRefresh, so the cast needs that view to be an ImageView.
        sViewsWithIds.put(R.id.tvNumberRefresh, 9);
        sViewsWithIds.put(R.id.tvImeiContent, 10);
        sViewsWithIds.put(R.id.ivImeiRefresh, 11);
        sViewsWithIds.put(R.id.tvImsiContent, 12);
        sViewsWithIds.put(R.id.ivImsiRefresh, 13);
        sViewsWithIds.put(R.id.tvPhoneNumberContent, 14);
        sViewsWithIds.put(R.id.ivPhoneNumberRefresh, 15);
        sViewsWithIds.put(R.id.tvSimCountryContent, 16);
        sViewsWithIds.put(R.id.tvWifiMacContent, 17);
        sViewsWithIds.put(R.id.ivWifiMacRefresh, 18);
        sViewsWithIds.put(R.id.tvWifiNameContent, 19);
        sViewsWithIds.put(R.id.allRandom, 20);
        sViewsWithIds.put(R.id.save, 21);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangePhoneInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus 21 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityChangePhoneInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
        );
        ((View) bindings[0]).setTag(null);
        // Stores the binding as the root's tag, which is the key for getting this binding back
        // from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, separate from the 0x1 viewModel bit. Plain assignment
            // replaces any bit already pending.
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
        // Only BindingIds.viewModel is handled. The object is cast, so passing anything other than
        // a ChangePhoneInfoViewModel or null throws ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setViewModel((ChangePhoneInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChangePhoneInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners added through addOnPropertyChangedCallback hear the viewModel id change before
        // the rebind is requested.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression in this layout reads the view model, so a rebind only clears the dirty
            // bits.
            mDirtyFlags = 0;
        }
    }
}
