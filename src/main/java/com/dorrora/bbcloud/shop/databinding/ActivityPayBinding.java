/*
 * Exposes the eleven id'd views of the pay layout as final public fields and keeps the current
 * PayViewModel. The subclass fills the fields in slot order and implements setViewModel so that
 * changes to the model's agreement flag reach the payAgreement icon.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the pay screen (activity_pay) under the names PayActivity reads. The comment on each
 * field names its layout id.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    /** agreementLayout: the agreement row (subscriptions only) */
    @NonNull
    public final android.widget.LinearLayout layAgreement;
    /** agreementText */
    @NonNull
    public final android.widget.TextView agreementTv;
    /** aliPay: the Alipay row */
    @NonNull
    public final android.widget.LinearLayout aliPay;
    /** isSelectedAli */
    @NonNull
    public final android.widget.ImageView aliIcon;
    /** isSelectedWx */
    @NonNull
    public final android.widget.ImageView wxIcon;
    /** money */
    @NonNull
    public final android.widget.TextView moneyTv;
    /** payAgreement: the agreement tick, shown from viewModel.isAgreement */
    @NonNull
    public final android.widget.ImageView payAgreement;
    /** phonePackageName */
    @NonNull
    public final android.widget.TextView productNameTv;
    /** productInfo */
    @NonNull
    public final android.widget.TextView productDesTv;
    /** toPay: the pay button */
    @NonNull
    public final android.widget.TextView toPay;
    /** wxPay: the WeChat Pay row */
    @NonNull
    public final android.widget.LinearLayout wxPay;

    @Nullable
    protected com.dorrora.bbcloud.module_shop.viewmodel.PayViewModel viewModel;

    /**
     * The subclass passes the views in slot order 1 to 11, and passes 1 as localFieldCount for the
     * single observed field, isAgreement.
     */
    protected ActivityPayBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout layAgreement
            , android.widget.TextView agreementTv
            , android.widget.LinearLayout aliPay
            , android.widget.ImageView aliIcon
            , android.widget.ImageView wxIcon
            , android.widget.TextView moneyTv
            , android.widget.ImageView payAgreement
            , android.widget.TextView productNameTv
            , android.widget.TextView productDesTv
            , android.widget.TextView toPay
            , android.widget.LinearLayout wxPay) {
        super(bindingComponent, root, localFieldCount);
        this.layAgreement = layAgreement;
        this.agreementTv = agreementTv;
        this.aliPay = aliPay;
        this.aliIcon = aliIcon;
        this.wxIcon = wxIcon;
        this.moneyTv = moneyTv;
        this.payAgreement = payAgreement;
        this.productNameTv = productNameTv;
        this.productDesTv = productDesTv;
        this.toPay = toPay;
        this.wxPay = wxPay;
    }

    /**
     * The implementation stores the model and schedules a pass that re-reads isAgreement; null is
     * allowed and shows the unticked icon.
     */
    public abstract void setViewModel(@Nullable com.dorrora.bbcloud.module_shop.viewmodel.PayViewModel viewModel);

    @Nullable
    public com.dorrora.bbcloud.module_shop.viewmodel.PayViewModel getViewModel() {
        return viewModel;
    }
}
