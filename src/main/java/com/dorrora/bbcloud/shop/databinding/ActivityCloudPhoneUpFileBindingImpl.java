/*
 * Concrete binding for the upload layout. It resolves four id'd views through mapBindings into a
 * five-slot array and hands slots 1 to 4 to the base constructor. A view model set through
 * setViewModel or setVariable marks bit 0x1, and invalidateAll marks 0x2. executeBindings just
 * clears both, because the layout binds no expressions.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.shop.R;
import com.dorrora.bbcloud.module_shop.viewmodel.CloudPhoneUpFileViewModel;

import binding.BindingIds;

/**
 * Binding of the id'd views in slots 1 to 4 (slot 0 is the root), and the viewModel variable; no expressions.
 */
public class ActivityCloudPhoneUpFileBindingImpl extends ActivityCloudPhoneUpFileBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The layout id upFileMagicIndicator fills slot 1, which the base class stores as
        // magicIndicator. The other three ids match their field names.
        sViewsWithIds.put(R.id.upFileMagicIndicator, 1);
        sViewsWithIds.put(R.id.upFileViewPager, 2);
        sViewsWithIds.put(R.id.upLoadNumber, 3);
        sViewsWithIds.put(R.id.upLoadBtn, 4);
    }

    private long mDirtyFlags = -1L;

    public ActivityCloudPhoneUpFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is root slot 0 plus four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCloudPhoneUpFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit and requests the first rebind.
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
        if (BindingIds.viewModel == variableId) {
            // The cast throws ClassCastException if the object is not a CloudPhoneUpFileViewModel;
            // null passes through.
            setViewModel((CloudPhoneUpFileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CloudPhoneUpFileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false until the next setViewModel or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
