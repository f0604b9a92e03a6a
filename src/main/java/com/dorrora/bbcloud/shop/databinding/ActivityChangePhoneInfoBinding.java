/*
 * Abstract binding for the device info screen that holds twenty-one views and a bindable
 * ChangePhoneInfoViewModel. Most content TextViews are followed by an ImageView field.
 * tvSimCountryContent and tvWifiNameContent have none, and allRandom and save close the list.
 * ActivityChangePhoneInfoBindingImpl finds the views, passes them to the constructor by position
 * and implements setViewModel, while getViewModel only reads the stored field. These classes set
 * no view text from the view model, so any code that shows values writes to these fields itself.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_shop.viewmodel.ChangePhoneInfoViewModel;

/**
 * Views of the device info screen: the phone, its identity rows and the buttons, plus the viewModel variable.
 */
public abstract class ActivityChangePhoneInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvPhoneName;

    @NonNull
    public final android.widget.TextView tvPhonePackage;

    @NonNull
    public final android.widget.TextView tvPhoneSurplus;

    @NonNull
    public final android.widget.TextView tvFactoryContent;

    @NonNull
    public final android.widget.ImageView ivFactoryDown;

    @NonNull
    public final android.widget.TextView tvNameContent;

    @NonNull
    public final android.widget.ImageView ivNameDown;

    @NonNull
    public final android.widget.TextView tvNumberContent;

    @NonNull
    public final android.widget.ImageView ivNumberRefresh;

    @NonNull
    public final android.widget.TextView tvImeiContent;

    @NonNull
    public final android.widget.ImageView ivImeiRefresh;

    @NonNull
    public final android.widget.TextView tvImsiContent;

    @NonNull
    public final android.widget.ImageView ivImsiRefresh;

    @NonNull
    public final android.widget.TextView tvPhoneNumberContent;

    @NonNull
    public final android.widget.ImageView ivPhoneNumberRefresh;

    @NonNull
    public final android.widget.TextView tvSimCountryContent;

    @NonNull
    public final android.widget.TextView tvWifiMacContent;

    @NonNull
    public final android.widget.ImageView ivWifiMacRefresh;

    @NonNull
    public final android.widget.TextView tvWifiNameContent;

    @NonNull
    public final android.widget.TextView allRandom;

    @NonNull
    public final android.widget.TextView save;

    /**
     * Backing field for the viewModel variable. The Impl's setViewModel writes it, and it is null
     * until then.
     */
    @Bindable
    protected ChangePhoneInfoViewModel mViewModel;

    /**
     * Parameter order is fixed: the Impl passes bindings[1] through bindings[21] in this order.
     * Adding or reordering a view means changing both this list and the casts there.
     */
    protected ActivityChangePhoneInfoBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , android.widget.TextView tvPhoneName
            , android.widget.TextView tvPhonePackage
            , android.widget.TextView tvPhoneSurplus
            , android.widget.TextView tvFactoryContent
            , android.widget.ImageView ivFactoryDown
            , android.widget.TextView tvNameContent
            , android.widget.ImageView ivNameDown
            , android.widget.TextView tvNumberContent
            , android.widget.ImageView ivNumberRefresh
            , android.widget.TextView tvImeiContent
            , android.widget.ImageView ivImeiRefresh
            , android.widget.TextView tvImsiContent
            , android.widget.ImageView ivImsiRefresh
            , android.widget.TextView tvPhoneNumberContent
            , android.widget.ImageView ivPhoneNumberRefresh
            , android.widget.TextView tvSimCountryContent
            , android.widget.TextView tvWifiMacContent
            , android.widget.ImageView ivWifiMacRefresh
            , android.widget.TextView tvWifiNameContent
            , android.widget.TextView allRandom
            , android.widget.TextView save) {
        // localFieldCount is forwarded unchanged, and the Impl supplies 0 because it observes no
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.tvPhoneName = tvPhoneName;
        this.tvPhonePackage = tvPhonePackage;
        this.tvPhoneSurplus = tvPhoneSurplus;
        this.tvFactoryContent = tvFactoryContent;
        this.ivFactoryDown = ivFactoryDown;
        this.tvNameContent = tvNameContent;
        this.ivNameDown = ivNameDown;
        this.tvNumberContent = tvNumberContent;
        this.ivNumberRefresh = ivNumberRefresh;
        this.tvImeiContent = tvImeiContent;
        this.ivImeiRefresh = ivImeiRefresh;
        this.tvImsiContent = tvImsiContent;
        this.ivImsiRefresh = ivImsiRefresh;
        this.tvPhoneNumberContent = tvPhoneNumberContent;
        this.ivPhoneNumberRefresh = ivPhoneNumberRefresh;
        this.tvSimCountryContent = tvSimCountryContent;
        this.tvWifiMacContent = tvWifiMacContent;
        this.ivWifiMacRefresh = ivWifiMacRefresh;
        this.tvWifiNameContent = tvWifiNameContent;
        this.allRandom = allRandom;
        this.save = save;
    }

    /**
     * Declared abstract so the Impl can set its dirty bit and notify the viewModel property in the
     * same call.
     */
    public abstract void setViewModel(@Nullable ChangePhoneInfoViewModel viewModel);

    @Nullable
    public ChangePhoneInfoViewModel getViewModel() {
        return mViewModel;
    }
}
