/*
 * Wires a layout's views into a data-binding object and keeps the framework's dirty-flag
 * bookkeeping. The public constructor asks ViewDataBinding.mapBindings to gather the views under
 * root into a 42-slot array using the static id table, and the private constructor passes each
 * slot, cast to its type, to the superclass in the order it declares. The constructor then binds
 * the included title, tags the root and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings only clears the flags, so a rebind writes nothing to the
 * views, and the view model set through setVariable or setViewModel is simply stored.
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

public class ShopActivityPhoneCloudBindingImpl extends ShopActivityPhoneCloudBinding {

    /**
     * mapBindings gets no included-layout table; slot 1 is converted into the title binding by
     * hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Built once by the static block below and shared by every instance when mapping views.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Pending-work bitmask guarded by this instance's lock; the initial -1 has every bit set, so
     * the binding counts as pending until executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final CommonTitleWhiteBinding commonTitle;

    // view id -> index in the bindings array
    static {
        // Numbering starts at 2 since slot 0 is the root layout and slot 1 the included title; the
        // largest index, 41, is why 42 slots are requested.
        viewsWithIds.put(R.id.magic_combination, 2);
        viewsWithIds.put(R.id.phoneInfo, 3);
        viewsWithIds.put(R.id.fit_game_des, 4);
        viewsWithIds.put(R.id.phonePreview, 5);
        viewsWithIds.put(R.id.phone_disposition, 6);
        viewsWithIds.put(R.id.version, 7);
        viewsWithIds.put(R.id.iv_android_v, 8);
        viewsWithIds.put(R.id.tv_android_v, 9);
        viewsWithIds.put(R.id.line1, 10);
        viewsWithIds.put(R.id.core, 11);
        viewsWithIds.put(R.id.iv_core, 12);
        viewsWithIds.put(R.id.tv_core, 13);
        viewsWithIds.put(R.id.line2, 14);
        viewsWithIds.put(R.id.ram, 15);
        viewsWithIds.put(R.id.iv_ram, 16);
        viewsWithIds.put(R.id.tv_ram, 17);
        viewsWithIds.put(R.id.line3, 18);
        viewsWithIds.put(R.id.rom, 19);
        viewsWithIds.put(R.id.iv_rom, 20);
        viewsWithIds.put(R.id.tv_rom, 21);
        viewsWithIds.put(R.id.line4, 22);
        viewsWithIds.put(R.id.bit, 23);
        viewsWithIds.put(R.id.iv_bit, 24);
        viewsWithIds.put(R.id.tv_bit, 25);
        viewsWithIds.put(R.id.magicTriangle, 26);
        viewsWithIds.put(R.id.triangle0, 27);
        viewsWithIds.put(R.id.triangle1, 28);
        viewsWithIds.put(R.id.triangle2, 29);
        viewsWithIds.put(R.id.magic_country_title, 30);
        viewsWithIds.put(R.id.fit_game_text, 31);
        viewsWithIds.put(R.id.fit_game, 32);
        viewsWithIds.put(R.id.fit_game_pop, 33);
        viewsWithIds.put(R.id.magic_country, 34);
        viewsWithIds.put(R.id.priceList, 35);
        viewsWithIds.put(R.id.line, 36);
        viewsWithIds.put(R.id.llTotal, 37);
        viewsWithIds.put(R.id.purchaseOthers, 38);
        viewsWithIds.put(R.id.renewalLayout, 39);
        viewsWithIds.put(R.id.price, 40);
        viewsWithIds.put(R.id.renewal, 41);
    }

    /**
     * Gathers the views under root into an array and delegates; root must be the inflated layout
     * that contains these ids.
     */
    public ShopActivityPhoneCloudBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, includedLayouts, viewsWithIds));
    }

    private ShopActivityPhoneCloudBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments are positional and must match the superclass parameter order: R.id.bit maps to
        // 23 above, so bindings[23] is passed first as a LinearLayout. The two MagicIndicator
        // parameters take slots 2 and 34, and swapping them would still compile. A slot holding a
        // view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            );
        // commonTitle is bound only when slot 1 was filled by mapBindings; otherwise it stays null
        // and any use of it must check.
        this.commonTitle = bindings[1] != null ? CommonTitleWhiteBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag links this binding to root so it can be
        // looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after every final field is set, so the rebind it requests sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 while holding the lock and requests the rebind after releasing it,
                // so scheduling never runs under the lock.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the starting -1, is reported as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; every other id yields false. A non-null object of a
        // different class fails the cast with ClassCastException, while null is stored unchanged.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told there are 0 local observable fields, so no field change can
        // arrive and false is always returned.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudShopViewModel ViewModel) {
        // Only the field is updated: no dirty bit is set and no rebind is requested, so the views
        // do not change as a result of this call.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags ends the pending state; no view values are written, so the rebind
        // leaves the screen as it was.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
