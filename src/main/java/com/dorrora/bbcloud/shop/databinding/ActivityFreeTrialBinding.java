/*
 * Abstract binding for the free trial screen with twenty-one public view fields and no layout
 * variables. Unlike the authorization and phone info bindings, it has no viewModel field, getter
 * or setter. ActivityFreeTrialBindingImpl finds each view by layout id and passes them to the
 * constructor in slot order. Field names differ from layout ids: iv_ ids feed the First TextViews,
 * tv_ ids feed the Second ones, and the triangle ids become the classifyMark LinearLayouts.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the free trial screen (activity_free_trial) under the names FreeTrialActivity reads (no
 * layout variables). The comment on each field names its layout id.
 */
public abstract class ActivityFreeTrialBinding extends ViewDataBinding {
    /** fit_game_des: the classify's description */
    @NonNull
    public final android.widget.TextView classifyInfo;
    /** fitGame: the suggested apps */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gameList;
    /** free_magic_country: the country tabs */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator countryIndicator;
    /** freeTime: the trial hours */
    @NonNull
    public final android.widget.TextView probationTime;
    /** goFreeTrial: the use-now button */
    @NonNull
    public final android.widget.LinearLayout goFreeTrial;
    /** goFreeTrialText */
    @NonNull
    public final android.widget.TextView goFreeTrialText;
    /** iv_android_v */
    @NonNull
    public final android.widget.TextView osNameFirst;
    /** iv_bit */
    @NonNull
    public final android.widget.TextView bitsFirst;
    /** iv_core */
    @NonNull
    public final android.widget.TextView coreNumFirst;
    /** iv_ram */
    @NonNull
    public final android.widget.TextView ramFirst;
    /** iv_rom */
    @NonNull
    public final android.widget.TextView romFirst;
    /** magic_combination: the classify tabs */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator classifyIndicator;
    /** phonePreview */
    @NonNull
    public final android.widget.ImageView phonePreview;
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
    public final android.widget.TextView osNameSecond;
    /** tv_bit */
    @NonNull
    public final android.widget.TextView bitsSecond;
    /** tv_core */
    @NonNull
    public final android.widget.TextView coreNumSecond;
    /** tv_ram */
    @NonNull
    public final android.widget.TextView ramSecond;
    /** tv_rom */
    @NonNull
    public final android.widget.TextView romSecond;

    /**
     * Parameters follow the slot order of ActivityFreeTrialBindingImpl's id table, not the order
     * field names suggest. classifyInfo is first because fit_game_des is slot 1, and the First and
     * Second groups sit apart in slots 7 to 11 and 17 to 21.
     */
    protected ActivityFreeTrialBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView classifyInfo
            , androidx.recyclerview.widget.RecyclerView gameList
            , net.lucode.hackware.magicindicator.MagicIndicator countryIndicator
            , android.widget.TextView probationTime
            , android.widget.LinearLayout goFreeTrial
            , android.widget.TextView goFreeTrialText
            , android.widget.TextView osNameFirst
            , android.widget.TextView bitsFirst
            , android.widget.TextView coreNumFirst
            , android.widget.TextView ramFirst
            , android.widget.TextView romFirst
            , net.lucode.hackware.magicindicator.MagicIndicator classifyIndicator
            , android.widget.ImageView phonePreview
            , android.widget.LinearLayout classifyMarkFirst
            , android.widget.LinearLayout classifyMarkSecond
            , android.widget.LinearLayout classifyMarkThird
            , android.widget.TextView osNameSecond
            , android.widget.TextView bitsSecond
            , android.widget.TextView coreNumSecond
            , android.widget.TextView ramSecond
            , android.widget.TextView romSecond) {
        // There are no variables, so the Impl passes 0 observed fields to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.classifyInfo = classifyInfo;
        this.gameList = gameList;
        this.countryIndicator = countryIndicator;
        this.probationTime = probationTime;
        this.goFreeTrial = goFreeTrial;
        this.goFreeTrialText = goFreeTrialText;
        // Slots 7 to 11 fill the five First TextViews in the order os name, bits, cores, RAM, ROM.
        // Slots 17 to 21 use the same order for the Second ones.
        this.osNameFirst = osNameFirst;
        this.bitsFirst = bitsFirst;
        this.coreNumFirst = coreNumFirst;
        this.ramFirst = ramFirst;
        this.romFirst = romFirst;
        // classifyIndicator is slot 12 and countryIndicator slot 3. Both share the MagicIndicator
        // type, so swapped arguments would still compile but bind the wrong tab strip.
        this.classifyIndicator = classifyIndicator;
        this.phonePreview = phonePreview;
        // The three classifyMark layouts come from slots 14 to 16, in triangle0 to triangle2
        // order.
        this.classifyMarkFirst = classifyMarkFirst;
        this.classifyMarkSecond = classifyMarkSecond;
        this.classifyMarkThird = classifyMarkThird;
        this.osNameSecond = osNameSecond;
        this.bitsSecond = bitsSecond;
        this.coreNumSecond = coreNumSecond;
        this.ramSecond = ramSecond;
        this.romSecond = romSecond;
    }
}
