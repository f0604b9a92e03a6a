/*
 * Holds typed references to the integral fragment's views: the currency panel, the sign-in block
 * with its empty state, the ad-task and game-task sections, and the title bar. It also holds one
 * bindable IntegralViewModel reference. The views are handed over once through the constructor and
 * stored in final public fields. The view model field is protected, so only the generated
 * subclass's setter writes it.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.dorrora.bbcloud.module_integral.viewmodel.IntegralViewModel;

public abstract class FragmentIntegralBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Fields are listed alphabetically, not in screen order. adTaskLayout and adTaskList belong to
     * the ad-task section, even though other sections' fields sit between them and the rest.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout adTaskLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView adTaskList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clExchange;
    /**
     * Typed as RollNumberView, like currencyMinutes. The layout elements with these ids must be
     * that class, or the subclass cast fails.
     */
    @NonNull
    public final com.wiser.roll.RollNumberView currency;
    @NonNull
    public final android.widget.TextView currencyExchange;
    @NonNull
    public final android.widget.ImageView currencyExchangeImg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout currencyInfo;
    @NonNull
    public final com.wiser.roll.RollNumberView currencyMinutes;
    @NonNull
    public final android.widget.ImageView defaultImg;
    @NonNull
    public final android.widget.ImageView doubt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    @NonNull
    public final android.widget.LinearLayout gameBannerAd;
    @NonNull
    public final android.widget.ImageView gameDoubt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gameTaskLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gameTaskList;
    @NonNull
    public final android.widget.TextView gameTaskTips;
    @NonNull
    public final android.widget.TextView gameTaskTitle;
    @NonNull
    public final android.widget.ImageView icCurrency;
    @NonNull
    public final android.widget.ImageView icPlus;
    /**
     * Typed as the Shimmer library's ShimmerFrameLayout rather than a plain layout. Its shimmer
     * behaviour therefore comes from that class and not from the icPlus image it sits beside.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout icPlusShimmer;
    @NonNull
    public final android.widget.ImageView icRewardB;
    @NonNull
    public final android.widget.ImageView integralHistory;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout integralShare;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout integralTitle;
    @NonNull
    public final android.widget.TextView plusTip;
    @NonNull
    public final android.widget.LinearLayout singBannerAd;
    @NonNull
    public final android.widget.TextView singCoiled;
    @NonNull
    public final android.widget.TextView singCoiledDay;
    @NonNull
    public final android.widget.TextView singCoiledUnit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout singLayout;
    /**
     * One of three RecyclerViews here, together with adTaskList and gameTaskList. Each shows
     * nothing until its caller sets an adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView singList;
    @NonNull
    public final android.widget.TextView singTitle;
    @NonNull
    public final android.widget.TextView toCheckIn;
    /**
     * Last view field. Its position must match the last constructor parameter, which the subclass
     * fills from slot 20.
     */
    @NonNull
    public final android.widget.TextView toLogin;
    // variables
    @Bindable
    protected IntegralViewModel mViewModel;
    /**
     * Takes 34 views in the same alphabetical order as the fields. Many share a type, so an
     * argument placed in the wrong position compiles but binds the wrong view. The view model is
     * not a parameter; it starts null until a setter assigns it.
     */
    protected FragmentIntegralBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout adTaskLayout
        , androidx.recyclerview.widget.RecyclerView adTaskList
        , androidx.constraintlayout.widget.ConstraintLayout clExchange
        , com.wiser.roll.RollNumberView currency
        , android.widget.TextView currencyExchange
        , android.widget.ImageView currencyExchangeImg
        , androidx.constraintlayout.widget.ConstraintLayout currencyInfo
        , com.wiser.roll.RollNumberView currencyMinutes
        , android.widget.ImageView defaultImg
        , android.widget.ImageView doubt
        , androidx.constraintlayout.widget.ConstraintLayout emptyLayout
        , android.widget.LinearLayout gameBannerAd
        , android.widget.ImageView gameDoubt
        , androidx.constraintlayout.widget.ConstraintLayout gameTaskLayout
        , androidx.recyclerview.widget.RecyclerView gameTaskList
        , android.widget.TextView gameTaskTips
        , android.widget.TextView gameTaskTitle
        , android.widget.ImageView icCurrency
        , android.widget.ImageView icPlus
        , com.facebook.shimmer.ShimmerFrameLayout icPlusShimmer
        , android.widget.ImageView icRewardB
        , android.widget.ImageView integralHistory
        , androidx.constraintlayout.widget.ConstraintLayout integralShare
        , androidx.constraintlayout.widget.ConstraintLayout integralTitle
        , android.widget.TextView plusTip
        , android.widget.LinearLayout singBannerAd
        , android.widget.TextView singCoiled
        , android.widget.TextView singCoiledDay
        , android.widget.TextView singCoiledUnit
        , androidx.constraintlayout.widget.ConstraintLayout singLayout
        , androidx.recyclerview.widget.RecyclerView singList
        , android.widget.TextView singTitle
        , android.widget.TextView toCheckIn
        , android.widget.TextView toLogin
        ) {
        // localFieldCount passes straight to ViewDataBinding. The subclass passes zero, so no
        // observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.adTaskLayout = adTaskLayout;
        this.adTaskList = adTaskList;
        this.clExchange = clExchange;
        this.currency = currency;
        this.currencyExchange = currencyExchange;
        this.currencyExchangeImg = currencyExchangeImg;
        this.currencyInfo = currencyInfo;
        this.currencyMinutes = currencyMinutes;
        this.defaultImg = defaultImg;
        this.doubt = doubt;
        this.emptyLayout = emptyLayout;
        this.gameBannerAd = gameBannerAd;
        this.gameDoubt = gameDoubt;
        this.gameTaskLayout = gameTaskLayout;
        this.gameTaskList = gameTaskList;
        this.gameTaskTips = gameTaskTips;
        this.gameTaskTitle = gameTaskTitle;
        this.icCurrency = icCurrency;
        this.icPlus = icPlus;
        this.icPlusShimmer = icPlusShimmer;
        this.icRewardB = icRewardB;
        this.integralHistory = integralHistory;
        this.integralShare = integralShare;
        this.integralTitle = integralTitle;
        this.plusTip = plusTip;
        this.singBannerAd = singBannerAd;
        this.singCoiled = singCoiled;
        this.singCoiledDay = singCoiledDay;
        this.singCoiledUnit = singCoiledUnit;
        this.singLayout = singLayout;
        this.singList = singList;
        this.singTitle = singTitle;
        this.toCheckIn = toCheckIn;
        this.toLogin = toLogin;
    }
}
