/*
 * Creates the coin exchange binding from an inflated root. mapBindings fills a 4-slot array, with
 * the root in slot 0 and the views with ids exchangeIndicator, icRewardTip and exchangeViewPager
 * in slots 1 to 3. The private constructor casts those views to MagicIndicator, LinearLayout and
 * ViewPager. No variables are bound, so the remaining methods only manage the pending-rebind flag.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.module_integral.R;

/**
 * Binding of the id'd views in slots 1 to 3 (slot 0 is the root); no variables.
 */
public class ActivityInviteExchangeBindingImpl extends ActivityInviteExchangeBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // If the view at a slot had another type, the constructor's cast would throw
        // ClassCastException, for example if exchangeIndicator were not a MagicIndicator.
        sViewsWithIds.put(R.id.exchangeIndicator, 1);
        sViewsWithIds.put(R.id.icRewardTip, 2);
        sViewsWithIds.put(R.id.exchangeViewPager, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityInviteExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityInviteExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the framework to schedule executeBindings, which here only resets mDirtyFlags.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; localFieldCount is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
