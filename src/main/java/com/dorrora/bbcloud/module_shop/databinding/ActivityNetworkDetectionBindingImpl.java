/*
 * Binds the network-detection screen's layout to Java fields and carries no data expressions, so a
 * rebind only clears state. The public constructor has ViewDataBinding.mapBindings walk the
 * inflated tree into a 33-slot array, using sViewsWithIds to place views found by resource id. The
 * private constructor then passes those slots to the ActivityNetworkDetectionBinding superclass,
 * binds the included title view and finishes with invalidateAll. dirtyFlags is the one piece of
 * mutable state, shared by invalidateAll, executeBindings and hasPendingBindings under the
 * object's lock.
 */
package com.dorrora.bbcloud.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.common_res.databinding.CommonTitleBinding;
import com.dorrora.bbcloud.module_mine.viewmodel.NetworkDetectionViewModel;
import com.dorrora.bbcloud.module_shop.R;

import binding.BR;

public class ActivityNetworkDetectionBindingImpl extends ActivityNetworkDetectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Places each resource id at its array slot. Slot 0 is the root and slot 1 the title view,
        // so the ids start at 2, and the highest, 32, gives the array length of 33 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.netReady, 2);
        sViewsWithIds.put(R.id.netBg, 3);
        sViewsWithIds.put(R.id.startAnim, 4);
        sViewsWithIds.put(R.id.netTipTitle, 5);
        sViewsWithIds.put(R.id.netTip, 6);
        sViewsWithIds.put(R.id.starNetDetection, 7);
        sViewsWithIds.put(R.id.netProcess, 8);
        sViewsWithIds.put(R.id.netProcessHead, 9);
        sViewsWithIds.put(R.id.netRocket, 10);
        sViewsWithIds.put(R.id.netType, 11);
        sViewsWithIds.put(R.id.netIp, 12);
        sViewsWithIds.put(R.id.nodes1, 13);
        sViewsWithIds.put(R.id.netNodes1, 14);
        sViewsWithIds.put(R.id.netNodesEnd1, 15);
        sViewsWithIds.put(R.id.netNodesImage1, 16);
        sViewsWithIds.put(R.id.netNodesImageLoading1, 17);
        sViewsWithIds.put(R.id.nodes2, 18);
        sViewsWithIds.put(R.id.netNodes2, 19);
        sViewsWithIds.put(R.id.netNodesEnd2, 20);
        sViewsWithIds.put(R.id.netNodesImage2, 21);
        sViewsWithIds.put(R.id.netNodesImageLoading2, 22);
        sViewsWithIds.put(R.id.nodesSuccess, 23);
        sViewsWithIds.put(R.id.nodesSuccessTitle, 24);
        sViewsWithIds.put(R.id.titleLine, 25);
        sViewsWithIds.put(R.id.nodes1SuccessLy, 26);
        sViewsWithIds.put(R.id.nodes1Success, 27);
        sViewsWithIds.put(R.id.nodes1SuccessInfo, 28);
        sViewsWithIds.put(R.id.nodes2SuccessLy, 29);
        sViewsWithIds.put(R.id.nodes2Success, 30);
        sViewsWithIds.put(R.id.nodes2SuccessInfo, 31);
        sViewsWithIds.put(R.id.netDetectionRetest, 32);
    }

    // views
    @Nullable
    private final CommonTitleBinding titleBinding;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits are set, so a pass is reported pending until the constructor's invalidateAll
     * replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    public ActivityNetworkDetectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * No view takes a bound value, so a pass only marks the binding clean: after invalidateAll
     * writes 2, this sets it back to 0 and hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 2 rather than OR-ing, since 2 is the only flag value this binding writes, then asks
     * the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable slots are registered, so every field notice is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false to tell the caller the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NetworkDetectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind, since no view here
     * reads from it.
     */
    @Override
    public void setViewModel(@Nullable NetworkDetectionViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * Each cast takes the slot mapBindings filled for that view, in the superclass constructor's
     * parameter order; the leading 0 declares no observable local fields.
     */
    private ActivityNetworkDetectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[32]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (ImageView) bindings[16]
                , (ImageView) bindings[21]
                , (ImageView) bindings[17]
                , (ImageView) bindings[22]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (LinearLayout) bindings[26]
                , (ConstraintLayout) bindings[18]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (LinearLayout) bindings[29]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[7]
                , (ImageView) bindings[4]
                , (View) bindings[25]
        );

        // When slot 1 is empty, titleBinding stays null instead of binding the title view.
        this.titleBinding = bindings[1] != null ? CommonTitleBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, and invalidateAll comes last so the first scheduled
        // pass sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }
}
