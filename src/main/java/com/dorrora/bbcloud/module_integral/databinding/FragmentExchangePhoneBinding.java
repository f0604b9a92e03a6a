/*
 * Base binding type for the new-phone exchange page. It holds one final reference per view: five
 * LinearLayouts (bit, core, ram, rom, version), TextView pairs ivX/tvX for AndroidV, Bit, Core,
 * Ram and Rom, two MagicIndicators, a price RecyclerView, the fit-game group, five line images,
 * the triangle containers and the checkout views. Every field is assigned exactly once in the
 * constructor and declared NonNull. The 40 constructor parameters follow the alphabetical field
 * order, and anyone calling this constructor must keep that order.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the new-phone exchange page, one field per id of fragment_exchange_phone, in the
 * order FragmentExchangePhoneBindingImpl passes them.
 */
public abstract class FragmentExchangePhoneBinding extends ViewDataBinding {
    /**
     * One of five LinearLayouts (bit, core, ram, rom, version). Because a LinearLayout has no
     * setText, text under the matching names is reached only through the TextView fields, such as
     * ivBit and tvBit.
     */
    @NonNull
    public final android.widget.LinearLayout bit;

    @NonNull
    public final android.widget.LinearLayout core;

    /**
     * A TextView, separate from the ConstraintLayout field llExPhoneTimeCheckout, so handlers and
     * text must target the right one of the two.
     */
    @NonNull
    public final android.widget.TextView exPhoneCheckout;

    @NonNull
    public final android.widget.TextView exchangePackageTitle;

    /**
     * fitGame is an ImageView, while fitGameDes, fitGamePop and fitGameText are TextViews, so
     * images and strings for this group go to different fields.
     */
    @NonNull
    public final android.widget.ImageView fitGame;

    @NonNull
    public final android.widget.TextView fitGameDes;

    @NonNull
    public final android.widget.TextView fitGamePop;

    @NonNull
    public final android.widget.TextView fitGameText;

    /**
     * ivAndroidV through ivRom are TextViews despite the iv prefix, so they take setText rather
     * than image setters.
     */
    @NonNull
    public final android.widget.TextView ivAndroidV;

    @NonNull
    public final android.widget.TextView ivBit;

    @NonNull
    public final android.widget.TextView ivCore;

    @NonNull
    public final android.widget.TextView ivRam;

    @NonNull
    public final android.widget.TextView ivRom;

    /**
     * line to line4 are five ImageView fields. Unlike the iv fields, they really are typed as
     * images.
     */
    @NonNull
    public final android.widget.ImageView line;

    @NonNull
    public final android.widget.ImageView line1;

    @NonNull
    public final android.widget.ImageView line2;

    @NonNull
    public final android.widget.ImageView line3;

    @NonNull
    public final android.widget.ImageView line4;

    /**
     * A ConstraintLayout container. Because the field is final, it refers to the same view for the
     * binding's whole lifetime.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llExPhoneTimeCheckout;

    /**
     * magicCombination and magicCountry are two separate MagicIndicator instances, and each is
     * configured on its own.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicCombination;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicCountry;

    /**
     * magicCountryTitle is a plain TextView, not part of either MagicIndicator.
     */
    @NonNull
    public final android.widget.TextView magicCountryTitle;

    @NonNull
    public final android.widget.LinearLayout magicTriangle;

    @NonNull
    public final android.widget.TextView phoneConsumeBeibi;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout phoneDisposition;

    @NonNull
    public final android.widget.TextView phoneHaveBeibi;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout phoneInfo;

    @NonNull
    public final android.widget.ImageView phonePreview;

    /**
     * priceList is the page's only RecyclerView, and it shows nothing until a caller sets an
     * adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView priceList;

    @NonNull
    public final android.widget.LinearLayout ram;

    @NonNull
    public final android.widget.LinearLayout rom;

    /**
     * triangle0 to triangle2, together with magicTriangle, are four LinearLayout fields.
     */
    @NonNull
    public final android.widget.LinearLayout triangle0;

    @NonNull
    public final android.widget.LinearLayout triangle1;

    @NonNull
    public final android.widget.LinearLayout triangle2;

    /**
     * tvAndroidV to tvRom pair with the iv fields of the same suffix, and both sets are TextViews.
     */
    @NonNull
    public final android.widget.TextView tvAndroidV;

    @NonNull
    public final android.widget.TextView tvBit;

    @NonNull
    public final android.widget.TextView tvCore;

    @NonNull
    public final android.widget.TextView tvRam;

    @NonNull
    public final android.widget.TextView tvRom;

    @NonNull
    public final android.widget.LinearLayout version;

    /**
     * The parameters mirror the fields one for one, in declaration order. Many neighbours share a
     * type, such as the eight consecutive TextViews from fitGameDes to ivRom. Swapping two of them
     * would still compile but would bind the wrong views.
     */
    protected FragmentExchangePhoneBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , android.widget.LinearLayout bit
            , android.widget.LinearLayout core
            , android.widget.TextView exPhoneCheckout
            , android.widget.TextView exchangePackageTitle
            , android.widget.ImageView fitGame
            , android.widget.TextView fitGameDes
            , android.widget.TextView fitGamePop
            , android.widget.TextView fitGameText
            , android.widget.TextView ivAndroidV
            , android.widget.TextView ivBit
            , android.widget.TextView ivCore
            , android.widget.TextView ivRam
            , android.widget.TextView ivRom
            , android.widget.ImageView line
            , android.widget.ImageView line1
            , android.widget.ImageView line2
            , android.widget.ImageView line3
            , android.widget.ImageView line4
            , androidx.constraintlayout.widget.ConstraintLayout llExPhoneTimeCheckout
            , net.lucode.hackware.magicindicator.MagicIndicator magicCombination
            , net.lucode.hackware.magicindicator.MagicIndicator magicCountry
            , android.widget.TextView magicCountryTitle
            , android.widget.LinearLayout magicTriangle
            , android.widget.TextView phoneConsumeBeibi
            , androidx.constraintlayout.widget.ConstraintLayout phoneDisposition
            , android.widget.TextView phoneHaveBeibi
            , androidx.constraintlayout.widget.ConstraintLayout phoneInfo
            , android.widget.ImageView phonePreview
            , androidx.recyclerview.widget.RecyclerView priceList
            , android.widget.LinearLayout ram
            , android.widget.LinearLayout rom
            , android.widget.LinearLayout triangle0
            , android.widget.LinearLayout triangle1
            , android.widget.LinearLayout triangle2
            , android.widget.TextView tvAndroidV
            , android.widget.TextView tvBit
            , android.widget.TextView tvCore
            , android.widget.TextView tvRam
            , android.widget.TextView tvRom
            , android.widget.LinearLayout version) {
        // localFieldCount goes to ViewDataBinding unchanged. The assignments that follow are plain
        // stores, and no null checks are made here.
        super(bindingComponent, root, localFieldCount);
        this.bit = bit;
        this.core = core;
        this.exPhoneCheckout = exPhoneCheckout;
        this.exchangePackageTitle = exchangePackageTitle;
        this.fitGame = fitGame;
        this.fitGameDes = fitGameDes;
        this.fitGamePop = fitGamePop;
        this.fitGameText = fitGameText;
        this.ivAndroidV = ivAndroidV;
        this.ivBit = ivBit;
        this.ivCore = ivCore;
        this.ivRam = ivRam;
        this.ivRom = ivRom;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.llExPhoneTimeCheckout = llExPhoneTimeCheckout;
        this.magicCombination = magicCombination;
        this.magicCountry = magicCountry;
        this.magicCountryTitle = magicCountryTitle;
        this.magicTriangle = magicTriangle;
        this.phoneConsumeBeibi = phoneConsumeBeibi;
        this.phoneDisposition = phoneDisposition;
        this.phoneHaveBeibi = phoneHaveBeibi;
        this.phoneInfo = phoneInfo;
        this.phonePreview = phonePreview;
        this.priceList = priceList;
        this.ram = ram;
        this.rom = rom;
        this.triangle0 = triangle0;
        this.triangle1 = triangle1;
        this.triangle2 = triangle2;
        this.tvAndroidV = tvAndroidV;
        this.tvBit = tvBit;
        this.tvCore = tvCore;
        this.tvRam = tvRam;
        this.tvRom = tvRom;
        this.version = version;
    }
}
