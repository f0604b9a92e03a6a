/*
 * Abstract binding for the authorization screen that holds final references to twelve views,
 * received in a fixed constructor order, plus one bindable AuthorizationViewModel variable.
 * ActivityAuthorizationBindingImpl finds the views in the inflated layout, passes them to this
 * constructor and implements setViewModel. getViewModel only reads back the stored field. Callers
 * reach the views through the public fields and hand over the view model through setViewModel or
 * setVariable. Nothing in this pair writes view model data into the views.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_shop.viewmodel.AuthorizationViewModel;

/**
 * Views of the authorization screen: the tip, the grant form and its result, plus the viewModel variable.
 */
public abstract class ActivityAuthorizationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView authTipSwitch;

    @NonNull
    public final android.widget.TextView authTipContent;

    @NonNull
    public final android.widget.LinearLayout authorizeFormLayout;

    @NonNull
    public final android.widget.EditText authorizeReceiverIdInput;

    @NonNull
    public final android.widget.EditText authorizeReceiverCodeInput;

    @NonNull
    public final android.widget.NumberPicker authorizeTimePicker;

    @NonNull
    public final android.widget.TextView authorizeImmediateAuthorization;

    @NonNull
    public final android.widget.LinearLayout authorizeResultLayout;

    @NonNull
    public final android.widget.TextView authorizeReceiverIdText;

    @NonNull
    public final android.widget.TextView authorizeReceiverCodeText;

    @NonNull
    public final android.widget.TextView authorizeTimeRemainingText;

    @NonNull
    public final android.widget.TextView phoneCancelAuthorize;

    /**
     * Backing field of the viewModel variable. It stays null until setViewModel stores a value,
     * and getViewModel reads it back unchanged.
     */
    @Bindable
    protected AuthorizationViewModel mViewModel;

    /**
     * The view arguments must arrive in exactly this order, because
     * ActivityAuthorizationBindingImpl fills them by position from slots 1 to 12 of its bindings
     * array. localFieldCount goes straight to ViewDataBinding, and that subclass passes 0.
     */
    protected ActivityAuthorizationBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , android.widget.ImageView authTipSwitch
            , android.widget.TextView authTipContent
            , android.widget.LinearLayout authorizeFormLayout
            , android.widget.EditText authorizeReceiverIdInput
            , android.widget.EditText authorizeReceiverCodeInput
            , android.widget.NumberPicker authorizeTimePicker
            , android.widget.TextView authorizeImmediateAuthorization
            , android.widget.LinearLayout authorizeResultLayout
            , android.widget.TextView authorizeReceiverIdText
            , android.widget.TextView authorizeReceiverCodeText
            , android.widget.TextView authorizeTimeRemainingText
            , android.widget.TextView phoneCancelAuthorize) {
        super(bindingComponent, root, localFieldCount);
        this.authTipSwitch = authTipSwitch;
        this.authTipContent = authTipContent;
        this.authorizeFormLayout = authorizeFormLayout;
        this.authorizeReceiverIdInput = authorizeReceiverIdInput;
        this.authorizeReceiverCodeInput = authorizeReceiverCodeInput;
        this.authorizeTimePicker = authorizeTimePicker;
        this.authorizeImmediateAuthorization = authorizeImmediateAuthorization;
        this.authorizeResultLayout = authorizeResultLayout;
        this.authorizeReceiverIdText = authorizeReceiverIdText;
        this.authorizeReceiverCodeText = authorizeReceiverCodeText;
        this.authorizeTimeRemainingText = authorizeTimeRemainingText;
        this.phoneCancelAuthorize = phoneCancelAuthorize;
    }

    /**
     * ActivityAuthorizationBindingImpl's version stores the model in mViewModel, sets dirty bit
     * 0x1, notifies listeners of the viewModel property and then requests a rebind.
     */
    public abstract void setViewModel(@Nullable AuthorizationViewModel viewModel);

    @Nullable
    public AuthorizationViewModel getViewModel() {
        return mViewModel;
    }
}
