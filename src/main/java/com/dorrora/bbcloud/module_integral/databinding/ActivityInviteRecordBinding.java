/*
 * Base binding type for the invite record screen. It exposes the MagicIndicator and the ViewPager,
 * which ActivityInviteRecordBindingImpl takes from the layout ids inviteIndicator and
 * inviteViewPager.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the invite record screen: the tab indicator and its pages.
 */
public abstract class ActivityInviteRecordBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

    @NonNull
    public final androidx.viewpager.widget.ViewPager inviteViewPager;

    /**
     * The parameters arrive in slot order: the indicator from bindings[1] and the pager from
     * bindings[2].
     */
    protected ActivityInviteRecordBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , net.lucode.hackware.magicindicator.MagicIndicator indicator
            , androidx.viewpager.widget.ViewPager inviteViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.inviteViewPager = inviteViewPager;
    }
}
