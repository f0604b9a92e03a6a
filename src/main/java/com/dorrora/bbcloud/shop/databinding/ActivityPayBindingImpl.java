/*
 * Maps activity_pay into a 12-slot array, casts slots 1-11 into the parent's fields, and keeps a
 * dirty-bit mask for three causes. Setting the view model, a full invalidate, or a change reported
 * through onFieldChange each set one bit and lead to executeBindings. That pass snapshots and
 * clears the mask under the lock, reads isAgreement from the current model, registers a listener
 * on that field so later changes come back through onFieldChange, and chooses the icon. For
 * example, a model whose field holds true gives icon_chooseee; setting it to false sets bit 0x1,
 * and the next pass shows icon_chooseeee.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.common_sdk.callback.databind.BooleanObservableField;
import com.dorrora.bbcloud.module_shop.viewmodel.PayViewModel;
import com.dorrora.bbcloud.shop.R;

import binding.BindingIds;

/**
 * Binding of activity_pay: slot 0 is the root, slots 1-11 the id'd views. The agreement tick shows
 * viewModel.isAgreement (ticked / unticked icon) and follows its changes.
 */
public class ActivityPayBindingImpl extends ActivityPayBinding {
    /**
     * Slot numbers here must line up with the casts in the private constructor: slot 7,
     * payAgreement, is the only view written by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.agreementLayout, 1);
        sViewsWithIds.put(R.id.agreementText, 2);
        sViewsWithIds.put(R.id.aliPay, 3);
        sViewsWithIds.put(R.id.isSelectedAli, 4);
        sViewsWithIds.put(R.id.isSelectedWx, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.payAgreement, 7);
        sViewsWithIds.put(R.id.phonePackageName, 8);
        sViewsWithIds.put(R.id.productInfo, 9);
        sViewsWithIds.put(R.id.toPay, 10);
        sViewsWithIds.put(R.id.wxPay, 11);
    }

    /**
     * Local field slot for the observed isAgreement field; it is used by both updateRegistration
     * and onFieldChange, so the two must agree.
     */
    private static final int FIELD_IS_AGREEMENT = 0;

    // 0x1 isAgreement changed, 0x2 viewModel set, 0x4 everything
    private long mDirtyFlags = -1L;

    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = root in slot 0 plus 11 id'd views. null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot in the base class, index FIELD_IS_AGREEMENT, which
        // updateRegistration later fills.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x4 and schedules the first pass; the -1 start value already covers all three bits
        // until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough to pass the 0x7 test in executeBindings, so the icon is redrawn
            // even when no model is set.
            mDirtyFlags = 0x4L;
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
        // Only BindingIds.viewModel is handled; the cast fails for a value that is not a
        // PayViewModel, and other ids return false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((PayViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps any 0x1 or 0x4 bit already pending, so one pass covers all causes.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the base class schedule a rebind; any other slot returns false and
        // is ignored.
        if (localFieldId == FIELD_IS_AGREEMENT) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy then clear under the lock, so a change arriving during the pass sets fresh bits
            // and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers all three causes, so any set bit recomputes the icon.
        if ((dirtyFlags & 0x7L) != 0) {
            PayViewModel viewModel = this.viewModel;
            // With no model the field is null, and the registration below then drops any listener
            // left from a previous model.
            BooleanObservableField isAgreement = viewModel != null ? viewModel.isAgreement() : null;
            // Moves the listener onto the current field object, so replacing the model stops
            // updates from the old model's field.
            updateRegistration(FIELD_IS_AGREEMENT, isAgreement);
            // A null field counts as not ticked; for example, no model at all gives false and the
            // unticked icon.
            boolean ticked = isAgreement != null && isAgreement.get();
            payAgreement.setImageResource(ticked
                    ? com.dorrora.bbcloud.common_res.R.drawable.icon_chooseee
                    : com.dorrora.bbcloud.common_res.R.drawable.icon_chooseeee);
        }
    }
}
