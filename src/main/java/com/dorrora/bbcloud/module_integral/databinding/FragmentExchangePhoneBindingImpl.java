/*
 * Turns the inflated exchange-phone layout into typed view references. A static table assigns 40
 * view ids to slots, and the public constructor has mapBindings fill a 41-slot array. The private
 * constructor casts each slot into the superclass fields and then marks the binding dirty. No
 * variables or expressions are bound, so the flag methods only record whether a rebind was
 * requested, and executeBindings just clears that record.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrora.bbcloud.module_integral.R;

public class FragmentExchangePhoneBindingImpl extends FragmentExchangePhoneBinding {

    /**
     * Null because the layout includes no other layouts that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id value to its slot index in the array that mapBindings fills. Slot 0 is
        // kept for the root, so the ids take slots 1 to 40. A new view with an id needs an entry
        // here, a larger slot count in the public constructor and a new argument to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.magic_combination, 1);
        sViewsWithIds.put(R.id.phoneInfo, 2);
        sViewsWithIds.put(R.id.fit_game_des, 3);
        sViewsWithIds.put(R.id.phonePreview, 4);
        sViewsWithIds.put(R.id.phone_disposition, 5);
        sViewsWithIds.put(R.id.version, 6);
        sViewsWithIds.put(R.id.iv_android_v, 7);
        sViewsWithIds.put(R.id.tv_android_v, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.core, 10);
        sViewsWithIds.put(R.id.iv_core, 11);
        sViewsWithIds.put(R.id.tv_core, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.ram, 14);
        sViewsWithIds.put(R.id.iv_ram, 15);
        sViewsWithIds.put(R.id.tv_ram, 16);
        sViewsWithIds.put(R.id.line3, 17);
        sViewsWithIds.put(R.id.rom, 18);
        sViewsWithIds.put(R.id.iv_rom, 19);
        sViewsWithIds.put(R.id.tv_rom, 20);
        sViewsWithIds.put(R.id.line4, 21);
        sViewsWithIds.put(R.id.bit, 22);
        sViewsWithIds.put(R.id.iv_bit, 23);
        sViewsWithIds.put(R.id.tv_bit, 24);
        sViewsWithIds.put(R.id.magicTriangle, 25);
        sViewsWithIds.put(R.id.triangle0, 26);
        sViewsWithIds.put(R.id.triangle1, 27);
        sViewsWithIds.put(R.id.triangle2, 28);
        sViewsWithIds.put(R.id.magic_country_title, 29);
        sViewsWithIds.put(R.id.fit_game_text, 30);
        sViewsWithIds.put(R.id.fit_game, 31);
        sViewsWithIds.put(R.id.fit_game_pop, 32);
        sViewsWithIds.put(R.id.magic_country, 33);
        sViewsWithIds.put(R.id.exchangePackageTitle, 34);
        sViewsWithIds.put(R.id.priceList, 35);
        sViewsWithIds.put(R.id.line, 36);
        sViewsWithIds.put(R.id.llExPhoneTimeCheckout, 37);
        sViewsWithIds.put(R.id.phoneConsumeBeibi, 38);
        sViewsWithIds.put(R.id.phoneHaveBeibi, 39);
        sViewsWithIds.put(R.id.exPhoneCheckout, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The count of 41 must be larger than the highest slot in sViewsWithIds, which is 40. A
     * smaller count would leave that slot outside the array.
     */
    public FragmentExchangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentExchangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero tracked local fields. Slots follow the superclass parameter order, not slot
        // order: the first argument is slot 22, the view registered as R.id.bit. Each cast must
        // match the real view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Slot 0 holds the root view, and the cast assumes the layout's root is a
        // ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that data binding set on the root so that it does not remain after
        // mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the flag under the same lock that the read and clear use, then requestRebind
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero value counts as pending, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing, because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, the pass only zeroes the flags. hasPendingBindings then
     * reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
