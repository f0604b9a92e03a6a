/*
 * Holds one public final reference for each view that has an id in the exchange-phone-time layout.
 * Each reference is assigned once in the constructor, so callers read views through these fields
 * and need no lookups. A subclass finds the views in the inflated tree and passes them to the
 * constructor in parameter order.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentExchangePhoneTimeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView exPhoneTimeCheckout;
    @NonNull
    public final android.widget.TextView exchangeConsumeTimeBeibi;
    @NonNull
    public final android.widget.TextView exchangeHaveTimeBeibi;
    /**
     * A RecyclerView displays nothing until its caller gives it an adapter and a layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView exchangePackage;
    @NonNull
    public final android.widget.TextView exchangePackageTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout exchangePhone;
    @NonNull
    public final android.widget.ImageView ivExchange;
    @NonNull
    public final android.widget.ImageView ivExchangePhone;
    @NonNull
    public final android.widget.ImageView line;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llExPhoneTimeCheckout;
    /**
     * Typed as the project's RippleView, so the layout element with this id must be that class for
     * the subclass cast to succeed.
     */
    @NonNull
    public final com.dorrora.bbcloud.common_sdk.view.RippleView rExchangePhone;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectPhone;
    @NonNull
    public final android.widget.TextView selectPhoneTitle;
    @NonNull
    public final android.widget.ImageView tvAddPhone;
    @NonNull
    public final android.widget.TextView tvInvitePhoneName;
    @NonNull
    public final android.widget.TextView tvInvitePhonePackage;
    @NonNull
    public final android.widget.TextView tvInvitePhoneSurplus;
    /**
     * Parameters come in alphabetical field order, not layout order. Several share a type, so
     * swapping two of them would still compile but point the fields at the wrong views.
     * localFieldCount, the number of observable fields the subclass tracks, goes straight to
     * ViewDataBinding.
     */
    protected FragmentExchangePhoneTimeBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView exPhoneTimeCheckout
        , android.widget.TextView exchangeConsumeTimeBeibi
        , android.widget.TextView exchangeHaveTimeBeibi
        , androidx.recyclerview.widget.RecyclerView exchangePackage
        , android.widget.TextView exchangePackageTitle
        , androidx.constraintlayout.widget.ConstraintLayout exchangePhone
        , android.widget.ImageView ivExchange
        , android.widget.ImageView ivExchangePhone
        , android.widget.ImageView line
        , androidx.constraintlayout.widget.ConstraintLayout llExPhoneTimeCheckout
        , com.dorrora.bbcloud.common_sdk.view.RippleView rExchangePhone
        , androidx.constraintlayout.widget.ConstraintLayout selectPhone
        , android.widget.TextView selectPhoneTitle
        , android.widget.ImageView tvAddPhone
        , android.widget.TextView tvInvitePhoneName
        , android.widget.TextView tvInvitePhonePackage
        , android.widget.TextView tvInvitePhoneSurplus
        ) {
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so these are their only assignments and they keep the same views
        // for the life of the binding.
        this.exPhoneTimeCheckout = exPhoneTimeCheckout;
        this.exchangeConsumeTimeBeibi = exchangeConsumeTimeBeibi;
        this.exchangeHaveTimeBeibi = exchangeHaveTimeBeibi;
        this.exchangePackage = exchangePackage;
        this.exchangePackageTitle = exchangePackageTitle;
        this.exchangePhone = exchangePhone;
        this.ivExchange = ivExchange;
        this.ivExchangePhone = ivExchangePhone;
        this.line = line;
        this.llExPhoneTimeCheckout = llExPhoneTimeCheckout;
        this.rExchangePhone = rExchangePhone;
        this.selectPhone = selectPhone;
        this.selectPhoneTitle = selectPhoneTitle;
        this.tvAddPhone = tvAddPhone;
        this.tvInvitePhoneName = tvInvitePhoneName;
        this.tvInvitePhonePackage = tvInvitePhonePackage;
        this.tvInvitePhoneSurplus = tvInvitePhoneSurplus;
    }
}
