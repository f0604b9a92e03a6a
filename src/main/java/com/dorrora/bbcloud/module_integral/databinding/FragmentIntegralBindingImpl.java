/*
 * Connects the integral fragment layout to its abstract holder and accepts one variable, the view
 * model. A static table places 34 ids in slots 1 to 34, and mapBindings fills a 35-slot array. The
 * private constructor casts those slots into the holder's fields. setVariable sends the view model
 * id to setViewModel, and any other id is refused. Because no expressions are bound,
 * executeBindings only clears the dirty flag.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrora.bbcloud.module_integral.R;

import binding.BR;

public class FragmentIntegralBindingImpl extends FragmentIntegralBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because no nested layouts with their own bindings are included.
        sIncludes = null;
        // Slot numbers here decide which array entry each view receives. For example,
        // R.id.ic_plus_shimmer goes to slot 9, which the constructor passes as icPlusShimmer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.currencyInfo, 1);
        sViewsWithIds.put(R.id.icCurrency, 2);
        sViewsWithIds.put(R.id.currency, 3);
        sViewsWithIds.put(R.id.currencyMinutes, 4);
        sViewsWithIds.put(R.id.clExchange, 5);
        sViewsWithIds.put(R.id.currencyExchange, 6);
        sViewsWithIds.put(R.id.currencyExchangeImg, 7);
        sViewsWithIds.put(R.id.plusTip, 8);
        sViewsWithIds.put(R.id.ic_plus_shimmer, 9);
        sViewsWithIds.put(R.id.ic_plus, 10);
        sViewsWithIds.put(R.id.singLayout, 11);
        sViewsWithIds.put(R.id.singTitle, 12);
        sViewsWithIds.put(R.id.singCoiled, 13);
        sViewsWithIds.put(R.id.singCoiledDay, 14);
        sViewsWithIds.put(R.id.singCoiledUnit, 15);
        sViewsWithIds.put(R.id.toCheckIn, 16);
        sViewsWithIds.put(R.id.singList, 17);
        sViewsWithIds.put(R.id.emptyLayout, 18);
        sViewsWithIds.put(R.id.defaultImg, 19);
        sViewsWithIds.put(R.id.toLogin, 20);
        sViewsWithIds.put(R.id.singBannerAd, 21);
        sViewsWithIds.put(R.id.adTaskLayout, 22);
        sViewsWithIds.put(R.id.adTaskList, 23);
        sViewsWithIds.put(R.id.gameBannerAd, 24);
        sViewsWithIds.put(R.id.gameTaskLayout, 25);
        sViewsWithIds.put(R.id.gameTaskTitle, 26);
        sViewsWithIds.put(R.id.gameDoubt, 27);
        sViewsWithIds.put(R.id.gameTaskTips, 28);
        sViewsWithIds.put(R.id.gameTaskList, 29);
        sViewsWithIds.put(R.id.integralTitle, 30);
        sViewsWithIds.put(R.id.integralShare, 31);
        sViewsWithIds.put(R.id.icRewardB, 32);
        sViewsWithIds.put(R.id.integralHistory, 33);
        sViewsWithIds.put(R.id.doubt, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentIntegralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: slot 0 for the root and slots 1 to 34 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentIntegralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the holder's alphabetical parameters. The first is slot 22
        // (adTaskLayout) and the last is slot 20 (toLogin), so the slot numbers do not rise in
        // order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.wiser.roll.RollNumberView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.wiser.roll.RollNumberView) bindings[4]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.ImageView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[26]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
        );
        // Slot 0 is the root, which is assumed to be a ConstraintLayout, and its tag is cleared
        // next.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses bit 0x2 rather than the 0x1 of the other bindings here. Any non-zero value still reads
     * as pending.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. The value is cast to IntegralViewModel, so another type under
     * that id throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrora.bbcloud.module_integral.viewmodel.IntegralViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference without setting a dirty bit or calling requestRebind, so assigning it
     * does not by itself schedule executeBindings.
     */
    public void setViewModel(@Nullable com.dorrora.bbcloud.module_integral.viewmodel.IntegralViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * The view model is not observed, so its changes never reach this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions use the view model, so the pass only zeroes the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
