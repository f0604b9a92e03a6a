/*
 * Concrete picker-select binding. It maps the inflated tree into an array of views once and hands
 * them to the parent's fields. It keeps one dirty bit guarded by its own monitor. No variables or
 * observed fields exist here, so executeBindings only clears that bit, and hasPendingBindings
 * reports true from construction until the first such pass.
 */
package com.dorrora.bbcloud.common_res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.common_res.R;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public class DialogPickerSelectBindingImpl extends DialogPickerSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbers are slots in the array built by mapBindings. Slot 0 holds the root, so the five
        // ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.cancelDialog, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.wheelLayout, 5);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public DialogPickerSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 6 slots: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPickerSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, confirm sits
        // in slot 4, so bindings[4] is passed as the second view, right after cancelDialog from
        // slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinkageWheelLayout) bindings[5]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carries from the layout. setRootTag then stores this binding on
        // the root view, so the binding can be found from the view later.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks the runtime to schedule a rebind, which later runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Setting it replaces the all-ones start
                // value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1. Each
     * method that reads or writes it does so inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
