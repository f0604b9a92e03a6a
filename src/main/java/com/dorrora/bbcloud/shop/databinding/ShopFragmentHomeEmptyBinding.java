package com.dorrora.bbcloud.shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrora.bbcloud.module_shop.view.PileLayout;
import com.dorrora.bbcloud.shop.R;

/**
 * View binding for the empty-state home layout. Every listed child view is required, and binding
 * fails if any one is absent.
 */
public final class ShopFragmentHomeEmptyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView experienceBackground;

  @NonNull
  public final TextView experienceButton;

  @NonNull
  public final ImageView emptyLogo;

  @NonNull
  public final LinearLayout useNumberLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView introduceList;

  @NonNull
  public final PileLayout pileLayout;

  @NonNull
  public final ImageView gameTab;

  @NonNull
  public final RecyclerView listTab;

  @NonNull
  public final ImageView lockTab;

  @NonNull
  public final ImageView moneyTab;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNumberText;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ShopFragmentHomeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView experienceBackground, @NonNull TextView experienceButton,
      @NonNull ImageView emptyLogo, @NonNull LinearLayout useNumberLayout,
      @NonNull LinearLayout videoLayout, @NonNull TextView infoText,
      @NonNull RecyclerView introduceList, @NonNull PileLayout pileLayout,
      @NonNull ImageView gameTab, @NonNull RecyclerView listTab, @NonNull ImageView lockTab,
      @NonNull ImageView moneyTab, @NonNull TextView titleText, @NonNull TextView userNumberText) {
    this.rootView = rootView;
    this.experienceBackground = experienceBackground;
    this.experienceButton = experienceButton;
    this.emptyLogo = emptyLogo;
    this.useNumberLayout = useNumberLayout;
    this.videoLayout = videoLayout;
    this.infoText = infoText;
    this.introduceList = introduceList;
    this.pileLayout = pileLayout;
    this.gameTab = gameTab;
    this.listTab = listTab;
    this.lockTab = lockTab;
    this.moneyTab = moneyTab;
    this.titleText = titleText;
    this.userNumberText = userNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFragmentHomeEmptyBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup, so the error after the block names exactly the view that
    // was missing.
    int id;
    // The first null lookup breaks out of this labeled block, and the later lookups are skipped.
    missingId: {
      id = R.id.emptyExperienceBg;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView experienceBackground = ViewBindings.findChildViewById(rootView, id);
      if (experienceBackground == null) {
        break missingId;
      }

      id = R.id.emptyExperienceBtn;
      TextView experienceButton = ViewBindings.findChildViewById(rootView, id);
      if (experienceButton == null) {
        break missingId;
      }

      id = R.id.emptyLogo;
      ImageView emptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogo == null) {
        break missingId;
      }

      id = R.id.emptyUseNumber;
      LinearLayout useNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (useNumberLayout == null) {
        break missingId;
      }

      id = R.id.emptyVideo;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.introduceRecycler;
      RecyclerView introduceList = ViewBindings.findChildViewById(rootView, id);
      if (introduceList == null) {
        break missingId;
      }

      id = R.id.pileLayout;
      PileLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
      if (pileLayout == null) {
        break missingId;
      }

      id = R.id.tabGame;
      ImageView gameTab = ViewBindings.findChildViewById(rootView, id);
      if (gameTab == null) {
        break missingId;
      }

      id = R.id.tabList;
      RecyclerView listTab = ViewBindings.findChildViewById(rootView, id);
      if (listTab == null) {
        break missingId;
      }

      id = R.id.tabLock;
      ImageView lockTab = ViewBindings.findChildViewById(rootView, id);
      if (lockTab == null) {
        break missingId;
      }

      id = R.id.tabMoney;
      ImageView moneyTab = ViewBindings.findChildViewById(rootView, id);
      if (moneyTab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userNumberText;
      TextView userNumberText = ViewBindings.findChildViewById(rootView, id);
      if (userNumberText == null) {
        break missingId;
      }

      // Reached only when all 14 views were found. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ShopFragmentHomeEmptyBinding((ConstraintLayout) rootView, experienceBackground,
          experienceButton, emptyLogo, useNumberLayout, videoLayout, infoText, introduceList,
          pileLayout, gameTab, listTab, lockTab, moneyTab, titleText, userNumberText);
    }
    // getResourceName returns the full "package:type/entry" name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
