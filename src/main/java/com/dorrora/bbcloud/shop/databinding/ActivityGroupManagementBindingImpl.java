/*
 * Inflation maps the root and the two id'd views into a three-slot array, casts slots 1 and 2 into
 * the parent's fields, and marks the whole binding dirty. Setting the view model stores it, sets
 * bit 0x1, notifies property listeners and asks for a rebind. executeBindings then only clears the
 * flags, because the layout binds no expressions. Every read and write of the flags happens under
 * the instance lock.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.shop.R;
import com.dorrora.bbcloud.module_shop.viewmodel.GroupManagementViewModel;

import binding.BindingIds;

/**
 * Binding of the id'd views in slots 1 to 2 (slot 0 is the root), and the viewModel variable; no expressions.
 */
public class ActivityGroupManagementBindingImpl extends ActivityGroupManagementBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; mapBindings puts the view carrying
     * that id into that slot, so the numbers must match the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.createNewGroup, 1);
        sViewsWithIds.put(R.id.groupManagementList, 2);
    }

    /**
     * Bit 0x1 means the view model was set and 0x2 means a full invalidate. Starting at -1 turns
     * on every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityGroupManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0 plus the two id'd views in 1 and 2. sIncludes is null because no
        // other layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityGroupManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first, then this binding is stored on the root so it can be
        // looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. Any other id returns false, which tells the caller
        // this layout has no such variable. A value of the wrong type fails the cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((GroupManagementViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GroupManagementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, running the bindings just resets every pending bit, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
