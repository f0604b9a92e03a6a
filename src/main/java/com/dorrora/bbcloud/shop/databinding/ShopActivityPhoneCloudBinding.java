/*
 * Gives shop-screen code typed handles on each view of the layout and a slot for its
 * PhoneCloudShopViewModel. A subclass maps the layout, passes every view to the constructor in one
 * fixed positional order, and implements setViewModel to fill viewModel, which getViewModel
 * returns. Several layout ids reach the code under other names (fit_game_des as classifyInfo,
 * triangle0 to triangle2 as classifyMarkFirst to classifyMarkThird), so the id, not the field
 * name, is what to look for in the layout.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the shop screen (shop_activity_phone_cloud) under the names ShopActivity reads; the
 * constructor takes them in the order ShopActivityPhoneCloudBindingImpl passes them (the layout ids
 * sorted by name). The comment on each field names its layout id.
 */
public abstract class ShopActivityPhoneCloudBinding extends ViewDataBinding {
    /** bit */
    @NonNull
    public final android.widget.LinearLayout bit;
    /** core */
    @NonNull
    public final android.widget.LinearLayout core;
    /** fit_game */
    @NonNull
    public final android.widget.ImageView fitGame;
    /** fit_game_des: the classify's description */
    @NonNull
    public final android.widget.TextView classifyInfo;
    /** fit_game_pop */
    @NonNull
    public final android.widget.TextView fitGamePop;
    /** fit_game_text */
    @NonNull
    public final android.widget.TextView fitGameText;
    /** iv_android_v */
    @NonNull
    public final android.widget.TextView osNameValue;
    /** iv_bit */
    @NonNull
    public final android.widget.TextView bitsValue;
    /** iv_core */
    @NonNull
    public final android.widget.TextView coreNumValue;
    /** iv_ram */
    @NonNull
    public final android.widget.TextView ramValue;
    /** iv_rom */
    @NonNull
    public final android.widget.TextView romValue;
    /** line */
    @NonNull
    public final android.widget.ImageView line;
    /** line1 */
    @NonNull
    public final android.widget.ImageView line1;
    /** line2 */
    @NonNull
    public final android.widget.ImageView line2;
    /** line3 */
    @NonNull
    public final android.widget.ImageView line3;
    /** line4 */
    @NonNull
    public final android.widget.ImageView line4;
    /** llTotal */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llTotal;
    /** magic_combination: the classify tabs */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator classifyIndicator;
    /** magic_country: the country tabs */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator countryIndicator;
    /** magic_country_title */
    @NonNull
    public final android.widget.TextView magicCountryTitle;
    /** magicTriangle */
    @NonNull
    public final android.widget.LinearLayout magicTriangle;
    /** phone_disposition */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout phoneDisposition;
    /** phoneInfo */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout phoneInfo;
    /** phonePreview */
    @NonNull
    public final android.widget.ImageView phonePreview;
    /** price */
    @NonNull
    public final android.widget.TextView priceText;
    /** priceList */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView priceList;
    /** purchaseOthers */
    @NonNull
    public final android.widget.LinearLayout purchaseOthers;
    /** ram */
    @NonNull
    public final android.widget.LinearLayout ram;
    /** renewal: the buy button's label */
    @NonNull
    public final android.widget.TextView purchaseText;
    /** renewalLayout: the buy button */
    @NonNull
    public final android.widget.LinearLayout renewalLayout;
    /** rom */
    @NonNull
    public final android.widget.LinearLayout rom;
    /** triangle0 */
    @NonNull
    public final android.widget.LinearLayout classifyMarkFirst;
    /** triangle1 */
    @NonNull
    public final android.widget.LinearLayout classifyMarkSecond;
    /** triangle2 */
    @NonNull
    public final android.widget.LinearLayout classifyMarkThird;
    /** tv_android_v */
    @NonNull
    public final android.widget.TextView osNameLabel;
    /** tv_bit */
    @NonNull
    public final android.widget.TextView bitsLabel;
    /** tv_core */
    @NonNull
    public final android.widget.TextView coreNumLabel;
    /** tv_ram */
    @NonNull
    public final android.widget.TextView ramLabel;
    /** tv_rom */
    @NonNull
    public final android.widget.TextView romLabel;
    /** version */
    @NonNull
    public final android.widget.LinearLayout version;

    /**
     * Null until the subclass stores a model; other code reads it only through getViewModel.
     */
    @Nullable
    protected com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudShopViewModel viewModel;

    /**
     * Same-typed runs make a swap compile silently: osNameValue through romValue are five
     * TextViews in a row, line through line4 five ImageViews, classifyIndicator and
     * countryIndicator two MagicIndicators, classifyMarkFirst through classifyMarkThird three
     * LinearLayouts and osNameLabel through romLabel five TextViews. Keep this list, the
     * assignments and the subclass's arguments in the same order.
     */
    protected ShopActivityPhoneCloudBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout bit
            , android.widget.LinearLayout core
            , android.widget.ImageView fitGame
            , android.widget.TextView classifyInfo
            , android.widget.TextView fitGamePop
            , android.widget.TextView fitGameText
            , android.widget.TextView osNameValue
            , android.widget.TextView bitsValue
            , android.widget.TextView coreNumValue
            , android.widget.TextView ramValue
            , android.widget.TextView romValue
            , android.widget.ImageView line
            , android.widget.ImageView line1
            , android.widget.ImageView line2
            , android.widget.ImageView line3
            , android.widget.ImageView line4
            , androidx.constraintlayout.widget.ConstraintLayout llTotal
            , net.lucode.hackware.magicindicator.MagicIndicator classifyIndicator
            , net.lucode.hackware.magicindicator.MagicIndicator countryIndicator
            , android.widget.TextView magicCountryTitle
            , android.widget.LinearLayout magicTriangle
            , androidx.constraintlayout.widget.ConstraintLayout phoneDisposition
            , androidx.constraintlayout.widget.ConstraintLayout phoneInfo
            , android.widget.ImageView phonePreview
            , android.widget.TextView priceText
            , androidx.recyclerview.widget.RecyclerView priceList
            , android.widget.LinearLayout purchaseOthers
            , android.widget.LinearLayout ram
            , android.widget.TextView purchaseText
            , android.widget.LinearLayout renewalLayout
            , android.widget.LinearLayout rom
            , android.widget.LinearLayout classifyMarkFirst
            , android.widget.LinearLayout classifyMarkSecond
            , android.widget.LinearLayout classifyMarkThird
            , android.widget.TextView osNameLabel
            , android.widget.TextView bitsLabel
            , android.widget.TextView coreNumLabel
            , android.widget.TextView ramLabel
            , android.widget.TextView romLabel
            , android.widget.LinearLayout version) {
        // The views are stored only after ViewDataBinding has been set up with localFieldCount,
        // its count of watched observable fields.
        super(bindingComponent, root, localFieldCount);
        this.bit = bit;
        this.core = core;
        this.fitGame = fitGame;
        // Id fit_game_des arrives as classifyInfo, between the fit_game ImageView and the
        // fit_game_pop and fit_game_text TextViews.
        this.classifyInfo = classifyInfo;
        this.fitGamePop = fitGamePop;
        this.fitGameText = fitGameText;
        // Each iv_ id fills a ...Value field and the tv_ id of the same row the matching ...Label
        // below, so iv_core goes to coreNumValue and tv_core to coreNumLabel; the renewal screen's
        // binding calls the same ids tvCoreValue and tvCoreUnit.
        this.osNameValue = osNameValue;
        this.bitsValue = bitsValue;
        this.coreNumValue = coreNumValue;
        this.ramValue = ramValue;
        this.romValue = romValue;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.llTotal = llTotal;
        // magic_combination becomes classifyIndicator and magic_country becomes countryIndicator;
        // the renewal binding keeps the first as magicCombination.
        this.classifyIndicator = classifyIndicator;
        this.countryIndicator = countryIndicator;
        this.magicCountryTitle = magicCountryTitle;
        // magicTriangle, a LinearLayout, is separate from the three classifyMark fields filled
        // from ids triangle0 to triangle2.
        this.magicTriangle = magicTriangle;
        this.phoneDisposition = phoneDisposition;
        // phoneDisposition and phoneInfo are neighbouring ConstraintLayouts, and llTotal is a
        // third; only position separates them.
        this.phoneInfo = phoneInfo;
        this.phonePreview = phonePreview;
        // priceText is the TextView with id price and priceList the RecyclerView; the renewal
        // binding names the same ids tvPrice and rvPrice.
        this.priceText = priceText;
        this.priceList = priceList;
        this.purchaseOthers = purchaseOthers;
        this.ram = ram;
        // Same ids as the renewal screen's buy button, here named purchaseText and renewalLayout;
        // purchaseOthers is a different LinearLayout.
        this.purchaseText = purchaseText;
        this.renewalLayout = renewalLayout;
        this.rom = rom;
        // triangle0 fills classifyMarkFirst, triangle1 classifyMarkSecond and triangle2
        // classifyMarkThird.
        this.classifyMarkFirst = classifyMarkFirst;
        this.classifyMarkSecond = classifyMarkSecond;
        this.classifyMarkThird = classifyMarkThird;
        // Labels in the same row order as the values: OS, bits, core, RAM, ROM.
        this.osNameLabel = osNameLabel;
        this.bitsLabel = bitsLabel;
        this.coreNumLabel = coreNumLabel;
        this.ramLabel = ramLabel;
        this.romLabel = romLabel;
        // version, like bit, core, ram and rom, is a LinearLayout and comes last in the list.
        this.version = version;
    }

    /**
     * The subclass's implementation is what writes viewModel; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudShopViewModel viewModel);

    /**
     * Returns the model the subclass last stored, or null when none has been set.
     */
    @Nullable
    public com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudShopViewModel getViewModel() {
        return viewModel;
    }
}
