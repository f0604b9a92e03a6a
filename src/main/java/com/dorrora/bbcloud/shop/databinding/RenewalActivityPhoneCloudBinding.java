/*
 * Gives renewal-screen code direct typed handles on each view of the layout and a slot for its
 * PhoneCloudRenewalViewModel. A subclass maps the layout, passes every view to the constructor in
 * one fixed positional order, and implements setViewModel to fill viewModel, which getViewModel
 * then returns. The fields are final and set once, so a field always names the same view object
 * for the binding's lifetime.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the renewal screen (renewal_activity_phone_cloud) under the names RenewalActivity reads;
 * the constructor takes them in the order RenewalActivityPhoneCloudBindingImpl passes them (the
 * layout ids sorted by name). The comment on each field names its layout id.
 */
public abstract class RenewalActivityPhoneCloudBinding extends ViewDataBinding {
    /** bit */
    @NonNull
    public final android.widget.LinearLayout bit;
    /** choose_package_title */
    @NonNull
    public final android.widget.TextView choosePackageTitle;
    /** core */
    @NonNull
    public final android.widget.LinearLayout core;
    /** countryInfo */
    @NonNull
    public final android.widget.TextView tvCountry;
    /** iv_android_v */
    @NonNull
    public final android.widget.TextView tvOsValue;
    /** iv_bit */
    @NonNull
    public final android.widget.TextView tvBitsValue;
    /** iv_core */
    @NonNull
    public final android.widget.TextView tvCoreValue;
    /** iv_ram */
    @NonNull
    public final android.widget.TextView tvRamValue;
    /** iv_rom */
    @NonNull
    public final android.widget.TextView tvRomValue;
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
    /** magic_combination: phone, group and classify titles */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicCombination;
    /** phone_disposition */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout phoneDisposition;
    /** phoneInfo */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout phoneInfo;
    /** price */
    @NonNull
    public final android.widget.TextView tvPrice;
    /** priceList */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPrice;
    /** ram */
    @NonNull
    public final android.widget.LinearLayout ram;
    /** re_phone_name */
    @NonNull
    public final android.widget.TextView tvPhoneName;
    /** re_product */
    @NonNull
    public final android.widget.TextView tvClassifyName;
    /** remainderTime */
    @NonNull
    public final android.widget.TextView tvRemainTime;
    /** renewal: the buy button's label */
    @NonNull
    public final android.widget.TextView tvPurchase;
    /** renewalLayout: the buy button */
    @NonNull
    public final android.widget.LinearLayout renewalLayout;
    /** rom */
    @NonNull
    public final android.widget.LinearLayout rom;
    /** tv_android_v */
    @NonNull
    public final android.widget.TextView tvOsUnit;
    /** tv_bit */
    @NonNull
    public final android.widget.TextView tvBitsUnit;
    /** tv_core */
    @NonNull
    public final android.widget.TextView tvCoreUnit;
    /** tv_ram */
    @NonNull
    public final android.widget.TextView tvRamUnit;
    /** tv_rom */
    @NonNull
    public final android.widget.TextView tvRomUnit;
    /** version */
    @NonNull
    public final android.widget.LinearLayout version;

    /**
     * Null until the subclass stores a model; protected, so other code goes through setViewModel
     * and getViewModel.
     */
    @Nullable
    protected com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudRenewalViewModel viewModel;

    /**
     * Runs of same-typed parameters (tvCountry through tvRomValue, line through line4, tvOsUnit
     * through tvRomUnit) mean a swap of two of them still compiles and silently files one view
     * under the other's name, so this list, the field assignments and the subclass's argument
     * order must change together.
     */
    protected RenewalActivityPhoneCloudBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout bit
            , android.widget.TextView choosePackageTitle
            , android.widget.LinearLayout core
            , android.widget.TextView tvCountry
            , android.widget.TextView tvOsValue
            , android.widget.TextView tvBitsValue
            , android.widget.TextView tvCoreValue
            , android.widget.TextView tvRamValue
            , android.widget.TextView tvRomValue
            , android.widget.ImageView line
            , android.widget.ImageView line1
            , android.widget.ImageView line2
            , android.widget.ImageView line3
            , android.widget.ImageView line4
            , androidx.constraintlayout.widget.ConstraintLayout llTotal
            , net.lucode.hackware.magicindicator.MagicIndicator magicCombination
            , androidx.constraintlayout.widget.ConstraintLayout phoneDisposition
            , androidx.constraintlayout.widget.ConstraintLayout phoneInfo
            , android.widget.TextView tvPrice
            , androidx.recyclerview.widget.RecyclerView rvPrice
            , android.widget.LinearLayout ram
            , android.widget.TextView tvPhoneName
            , android.widget.TextView tvClassifyName
            , android.widget.TextView tvRemainTime
            , android.widget.TextView tvPurchase
            , android.widget.LinearLayout renewalLayout
            , android.widget.LinearLayout rom
            , android.widget.TextView tvOsUnit
            , android.widget.TextView tvBitsUnit
            , android.widget.TextView tvCoreUnit
            , android.widget.TextView tvRamUnit
            , android.widget.TextView tvRomUnit
            , android.widget.LinearLayout version) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass watches;
        // the views are stored only after this call returns.
        super(bindingComponent, root, localFieldCount);
        this.bit = bit;
        this.choosePackageTitle = choosePackageTitle;
        this.core = core;
        this.tvCountry = tvCountry;
        // The five rows (OS, bits, core, RAM, ROM) come in pairs: each iv_ id fills a ...Value
        // field and the tv_ id of the same row fills the matching ...Unit field below, so iv_ram
        // goes to tvRamValue and tv_ram to tvRamUnit.
        this.tvOsValue = tvOsValue;
        this.tvBitsValue = tvBitsValue;
        this.tvCoreValue = tvCoreValue;
        this.tvRamValue = tvRamValue;
        this.tvRomValue = tvRomValue;
        // line through line4 are ImageViews kept under their layout ids' own names; only their
        // order in the argument list tells them apart.
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.llTotal = llTotal;
        this.magicCombination = magicCombination;
        // phoneDisposition and phoneInfo are adjacent ConstraintLayouts, another pair a swap would
        // not catch.
        this.phoneDisposition = phoneDisposition;
        this.phoneInfo = phoneInfo;
        // Two different views: tvPrice is the TextView with id price, while rvPrice is the
        // RecyclerView with id priceList.
        this.tvPrice = tvPrice;
        this.rvPrice = rvPrice;
        this.ram = ram;
        this.tvPhoneName = tvPhoneName;
        // tvClassifyName comes from the id re_product, so search the layout by the id in each
        // field's comment, not by the field name.
        this.tvClassifyName = tvClassifyName;
        this.tvRemainTime = tvRemainTime;
        this.tvPurchase = tvPurchase;
        this.renewalLayout = renewalLayout;
        this.rom = rom;
        // Units in the same row order as the values above: OS, bits, core, RAM, ROM.
        this.tvOsUnit = tvOsUnit;
        this.tvBitsUnit = tvBitsUnit;
        this.tvCoreUnit = tvCoreUnit;
        this.tvRamUnit = tvRamUnit;
        this.tvRomUnit = tvRomUnit;
        this.version = version;
    }

    /**
     * Implemented by the subclass, which is what writes viewModel; the parameter may be null.
     */
    public abstract void setViewModel(@Nullable com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudRenewalViewModel viewModel);

    /**
     * Returns whatever the subclass last stored, or null if no model has been set.
     */
    @Nullable
    public com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudRenewalViewModel getViewModel() {
        return viewModel;
    }
}
