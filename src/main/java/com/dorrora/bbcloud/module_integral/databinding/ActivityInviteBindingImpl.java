/*
 * Creates the invite screen binding from an inflated root. mapBindings fills a 10-slot array, with
 * the root at slot 0 and the nine id'd views at slots 1 to 9 as listed in sViewsWithIds. The
 * private constructor casts each slot to its view type for the base class. There are no variables
 * or observed fields, so the dirty-flag methods only track whether a rebind is pending.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.module_integral.R;

/**
 * Binding of the id'd views in slots 1 to 9 (slot 0 is the root); no variables.
 */
public class ActivityInviteBindingImpl extends ActivityInviteBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers decide which array entry each view lands in, and they must agree with
        // the casts below. For example, R.id.inviteCode at slot 5 becomes the TextView at
        // bindings[5].
        sViewsWithIds.put(R.id.inviteTitle, 1);
        sViewsWithIds.put(R.id.icBack, 2);
        sViewsWithIds.put(R.id.inviteDoubt, 3);
        sViewsWithIds.put(R.id.inviteHistory, 4);
        sViewsWithIds.put(R.id.inviteCode, 5);
        sViewsWithIds.put(R.id.inviteCodeCopy, 6);
        sViewsWithIds.put(R.id.goInvite, 7);
        sViewsWithIds.put(R.id.goRedeem, 8);
        sViewsWithIds.put(R.id.rewardContinuousList, 9);
    }

    private long mDirtyFlags = -1L;

    public ActivityInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: one slot for the root plus nine for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, and executeBindings later clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
