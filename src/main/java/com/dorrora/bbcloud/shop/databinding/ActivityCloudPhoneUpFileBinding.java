/*
 * Abstract binding for the upload screen that keeps four views plus a bindable
 * CloudPhoneUpFileViewModel. The views are a MagicIndicator from the net.lucode.hackware library,
 * a ViewPager and two TextViews. ActivityCloudPhoneUpFileBindingImpl supplies the views in
 * constructor order and implements setViewModel. getViewModel returns the stored field, or null.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_shop.viewmodel.CloudPhoneUpFileViewModel;

/**
 * Views of the upload screen: tabs, pages, the count and the upload button, plus the viewModel variable.
 */
public abstract class ActivityCloudPhoneUpFileBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final androidx.viewpager.widget.ViewPager upFileViewPager;

    @NonNull
    public final android.widget.TextView upLoadNumber;

    @NonNull
    public final android.widget.TextView upLoadBtn;

    /**
     * Null until setViewModel stores a model.
     */
    @Bindable
    protected CloudPhoneUpFileViewModel mViewModel;

    /**
     * Arguments arrive in slot order 1 to 4 from the Impl, with magicIndicator first.
     */
    protected ActivityCloudPhoneUpFileBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
            , androidx.viewpager.widget.ViewPager upFileViewPager
            , android.widget.TextView upLoadNumber
            , android.widget.TextView upLoadBtn) {
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.upFileViewPager = upFileViewPager;
        this.upLoadNumber = upLoadNumber;
        this.upLoadBtn = upLoadBtn;
    }

    public abstract void setViewModel(@Nullable CloudPhoneUpFileViewModel viewModel);

    @Nullable
    public CloudPhoneUpFileViewModel getViewModel() {
        return mViewModel;
    }
}
