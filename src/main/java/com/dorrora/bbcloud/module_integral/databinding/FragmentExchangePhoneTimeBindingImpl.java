/*
 * Connects the exchange-phone-time layout to its abstract holder. A static table places 17 view
 * ids in slots 1 to 17, and mapBindings fills an 18-slot array. The private constructor casts
 * those slots, in the superclass parameter order, into the typed fields and then requests a first
 * rebind. No variables or expressions are bound, so the dirty flag only records whether that pass
 * is still due.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrora.bbcloud.module_integral.R;

public class FragmentExchangePhoneTimeBindingImpl extends FragmentExchangePhoneTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no nested layouts with their own bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put ties a view id to its slot. The slot number, not the line order, decides where
        // the view lands in the bindings array.
        sViewsWithIds.put(R.id.selectPhoneTitle, 1);
        sViewsWithIds.put(R.id.rExchangePhone, 2);
        sViewsWithIds.put(R.id.exchangePhone, 3);
        sViewsWithIds.put(R.id.tvAddPhone, 4);
        sViewsWithIds.put(R.id.selectPhone, 5);
        sViewsWithIds.put(R.id.ivExchangePhone, 6);
        sViewsWithIds.put(R.id.tvInvitePhoneName, 7);
        sViewsWithIds.put(R.id.tvInvitePhonePackage, 8);
        sViewsWithIds.put(R.id.tvInvitePhoneSurplus, 9);
        sViewsWithIds.put(R.id.ivExchange, 10);
        sViewsWithIds.put(R.id.exchangePackageTitle, 11);
        sViewsWithIds.put(R.id.exchangePackage, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.llExPhoneTimeCheckout, 14);
        sViewsWithIds.put(R.id.exchangeConsumeTimeBeibi, 15);
        sViewsWithIds.put(R.id.exchangeHaveTimeBeibi, 16);
        sViewsWithIds.put(R.id.exPhoneTimeCheckout, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentExchangePhoneTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 18 slots: slot 0 for the root plus 17 for the mapped ids. This count must grow
        // when an id is added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentExchangePhoneTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 17, the R.id.exPhoneTimeCheckout view, which becomes the
        // exPhoneTimeCheckout field. Every later pair follows the same id-to-slot-to-parameter
        // chain.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dorrora.bbcloud.common_sdk.view.RippleView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, and it is assumed to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 0x1 under the lock, then schedules executeBindings.
     */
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

    /**
     * Reports success for any id while keeping nothing, since no variables exist.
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
     * Nothing to evaluate, so the pass just clears the pending state.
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
