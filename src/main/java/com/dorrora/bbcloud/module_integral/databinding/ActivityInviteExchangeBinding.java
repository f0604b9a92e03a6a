/*
 * Base binding type for the coin exchange screen. It exposes the MagicIndicator, the tip
 * LinearLayout and the ViewPager, which ActivityInviteExchangeBindingImpl supplies from the
 * layout.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the coin exchange screen: the tab indicator, its pages and the tip row.
 */
public abstract class ActivityInviteExchangeBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

    /**
     * Filled from the view with id icRewardTip, so the field name and the layout id differ.
     */
    @NonNull
    public final android.widget.LinearLayout tipView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager exchangeViewPager;

    /**
     * The argument order (indicator, tipView, pager) matches bindings[1] to bindings[3] in the
     * impl.
     */
    protected ActivityInviteExchangeBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , net.lucode.hackware.magicindicator.MagicIndicator indicator
            , android.widget.LinearLayout tipView
            , androidx.viewpager.widget.ViewPager exchangeViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.tipView = tipView;
        this.exchangeViewPager = exchangeViewPager;
    }
}
