/*
 * Wires a layout's views into a data-binding object and keeps the framework's dirty-flag
 * bookkeeping. The public constructor has ViewDataBinding.mapBindings walk the root into a 35-slot
 * array, guided by the static id table, and the private constructor hands each slot, cast to its
 * view type, to the superclass in a fixed order. Construction ends by tagging the root and calling
 * invalidateAll, which marks the binding dirty and requests a rebind; executeBindings later only
 * clears the flags, since nothing from the view model is written to any view here. The view model
 * arrives through setVariable or setViewModel and is merely stored.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.common_res.databinding.CommonTitleWhiteBinding;
import com.dorrora.bbcloud.shop.R;

import binding.BindingIds;

public class RenewalActivityPhoneCloudBindingImpl extends RenewalActivityPhoneCloudBinding {

    /**
     * No included layouts are declared to mapBindings; the title slot is turned into a binding by
     * hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Filled once by the static block below and read by mapBindings for every new instance.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bitmask of pending work, guarded by this instance's lock; -1 sets every bit, so
     * hasPendingBindings reports true even before the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final CommonTitleWhiteBinding commonTitle;

    // view id -> index in the bindings array
    static {
        // Ids are numbered from 2 because slot 0 holds the root layout and slot 1 the included
        // title; the highest index, 34, is why mapBindings is asked for 35 slots.
        viewsWithIds.put(R.id.magic_combination, 2);
        viewsWithIds.put(R.id.re_phone_name, 3);
        viewsWithIds.put(R.id.remainderTime, 4);
        viewsWithIds.put(R.id.phoneInfo, 5);
        viewsWithIds.put(R.id.re_product, 6);
        viewsWithIds.put(R.id.countryInfo, 7);
        viewsWithIds.put(R.id.phone_disposition, 8);
        viewsWithIds.put(R.id.version, 9);
        viewsWithIds.put(R.id.iv_android_v, 10);
        viewsWithIds.put(R.id.tv_android_v, 11);
        viewsWithIds.put(R.id.line1, 12);
        viewsWithIds.put(R.id.core, 13);
        viewsWithIds.put(R.id.iv_core, 14);
        viewsWithIds.put(R.id.tv_core, 15);
        viewsWithIds.put(R.id.line2, 16);
        viewsWithIds.put(R.id.ram, 17);
        viewsWithIds.put(R.id.iv_ram, 18);
        viewsWithIds.put(R.id.tv_ram, 19);
        viewsWithIds.put(R.id.line3, 20);
        viewsWithIds.put(R.id.rom, 21);
        viewsWithIds.put(R.id.iv_rom, 22);
        viewsWithIds.put(R.id.tv_rom, 23);
        viewsWithIds.put(R.id.line4, 24);
        viewsWithIds.put(R.id.bit, 25);
        viewsWithIds.put(R.id.iv_bit, 26);
        viewsWithIds.put(R.id.tv_bit, 27);
        viewsWithIds.put(R.id.choose_package_title, 28);
        viewsWithIds.put(R.id.priceList, 29);
        viewsWithIds.put(R.id.line, 30);
        viewsWithIds.put(R.id.llTotal, 31);
        viewsWithIds.put(R.id.renewalLayout, 32);
        viewsWithIds.put(R.id.price, 33);
        viewsWithIds.put(R.id.renewal, 34);
    }

    /**
     * Collects the views under root into an array and delegates; root must be the inflated layout
     * these ids belong to.
     */
    public RenewalActivityPhoneCloudBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includedLayouts, viewsWithIds));
    }

    private RenewalActivityPhoneCloudBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments are positional and must follow the superclass parameter order: R.id.bit maps
        // to 25 above, so bindings[25] goes first as a LinearLayout. A slot whose view has a
        // different type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            );
        // The included title is bound only when mapBindings filled slot 1; otherwise commonTitle
        // stays null, which any use of it must allow for.
        this.commonTitle = bindings[1] != null ? CommonTitleWhiteBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag then associates this binding with root so it can
        // be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every final field is assigned, so the first rebind sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x2 under the lock, then requests the rebind outside it so the lock is not held
        // while the framework schedules work.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is recognised; any other id returns false. A non-null object of
        // another class fails the cast with ClassCastException, while null is stored as is.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudRenewalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass gets a local field count of 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudRenewalViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so no view is
        // refreshed by this call.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags ends the pending state; no view values are written, so a rebind
        // changes nothing on screen.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
