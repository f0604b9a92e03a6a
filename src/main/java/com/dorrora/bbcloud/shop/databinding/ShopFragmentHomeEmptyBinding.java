/*
 * Holds typed references to the views of the home screen's empty-state layout. The static bind
 * method looks up 14 required children by resource ID, one after another, inside a labelled block.
 * The first lookup that returns null breaks out to an exception naming that ID. Only when every
 * lookup succeeds is the private constructor called. Several fields differ from their IDs:
 * tabContent is R.id.info, bannerImage is R.id.pileLayout, introduceTabRecycler is R.id.tabList,
 * tabTitle is R.id.title, and emptyTextView is R.id.userNumberText.
 */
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

public final class ShopFragmentHomeEmptyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyExperienceBg;

  @NonNull
  public final TextView emptyExperienceBtn;

  @NonNull
  public final ImageView emptyLogo;

  @NonNull
  public final LinearLayout emptyUseNumber;

  @NonNull
  public final LinearLayout emptyVideo;

  @NonNull
  public final TextView tabContent;

  @NonNull
  public final RecyclerView introduceRecycler;

  @NonNull
  public final PileLayout bannerImage;

  @NonNull
  public final ImageView tabGame;

  @NonNull
  public final RecyclerView introduceTabRecycler;

  @NonNull
  public final ImageView tabLock;

  @NonNull
  public final ImageView tabMoney;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView emptyTextView;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. Every field is
   * assigned once here.
   */
  private ShopFragmentHomeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyExperienceBg, @NonNull TextView emptyExperienceBtn,
      @NonNull ImageView emptyLogo, @NonNull LinearLayout emptyUseNumber,
      @NonNull LinearLayout emptyVideo, @NonNull TextView tabContent,
      @NonNull RecyclerView introduceRecycler, @NonNull PileLayout bannerImage,
      @NonNull ImageView tabGame, @NonNull RecyclerView introduceTabRecycler, @NonNull ImageView tabLock,
      @NonNull ImageView tabMoney, @NonNull TextView tabTitle, @NonNull TextView emptyTextView) {
    this.rootView = rootView;
    this.emptyExperienceBg = emptyExperienceBg;
    this.emptyExperienceBtn = emptyExperienceBtn;
    this.emptyLogo = emptyLogo;
    this.emptyUseNumber = emptyUseNumber;
    this.emptyVideo = emptyVideo;
    this.tabContent = tabContent;
    this.introduceRecycler = introduceRecycler;
    this.bannerImage = bannerImage;
    this.tabGame = tabGame;
    this.introduceTabRecycler = introduceTabRecycler;
    this.tabLock = tabLock;
    this.tabMoney = tabMoney;
    this.tabTitle = tabTitle;
    this.emptyTextView = emptyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFragmentHomeEmptyBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. After a break, the message after the block
    // names exactly the view that was missing.
    int id;
    // A break from this label skips the constructor call and falls through to the exception below.
    missingId: {
      id = R.id.emptyExperienceBg;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID.
      ImageView emptyExperienceBg = ViewBindings.findChildViewById(rootView, id);
      if (emptyExperienceBg == null) {
        break missingId;
      }

      id = R.id.emptyExperienceBtn;
      TextView emptyExperienceBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyExperienceBtn == null) {
        break missingId;
      }

      id = R.id.emptyLogo;
      ImageView emptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogo == null) {
        break missingId;
      }

      id = R.id.emptyUseNumber;
      LinearLayout emptyUseNumber = ViewBindings.findChildViewById(rootView, id);
      if (emptyUseNumber == null) {
        break missingId;
      }

      id = R.id.emptyVideo;
      LinearLayout emptyVideo = ViewBindings.findChildViewById(rootView, id);
      if (emptyVideo == null) {
        break missingId;
      }

      // This lookup uses R.id.info even though the field is called tabContent, so renaming either
      // side must keep them paired.
      id = R.id.info;
      TextView tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.introduceRecycler;
      RecyclerView introduceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (introduceRecycler == null) {
        break missingId;
      }

      // The R.id.pileLayout view is exposed as bannerImage and must be a PileLayout, or the
      // assignment fails with ClassCastException.
      id = R.id.pileLayout;
      PileLayout bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.tabGame;
      ImageView tabGame = ViewBindings.findChildViewById(rootView, id);
      if (tabGame == null) {
        break missingId;
      }

      // The view with R.id.tabList becomes the introduceTabRecycler field.
      id = R.id.tabList;
      RecyclerView introduceTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (introduceTabRecycler == null) {
        break missingId;
      }

      id = R.id.tabLock;
      ImageView tabLock = ViewBindings.findChildViewById(rootView, id);
      if (tabLock == null) {
        break missingId;
      }

      id = R.id.tabMoney;
      ImageView tabMoney = ViewBindings.findChildViewById(rootView, id);
      if (tabMoney == null) {
        break missingId;
      }

      // The view with R.id.title becomes the tabTitle field.
      id = R.id.title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The view with R.id.userNumberText becomes emptyTextView, not a field named after its ID.
      id = R.id.userNumberText;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ShopFragmentHomeEmptyBinding((ConstraintLayout) rootView, emptyExperienceBg,
          emptyExperienceBtn, emptyLogo, emptyUseNumber, emptyVideo, tabContent, introduceRecycler,
          bannerImage, tabGame, introduceTabRecycler, tabLock, tabMoney, tabTitle, emptyTextView);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException whose message names it.
    // ShopFragmentHomeBindingImpl only calls bind for a non-null view, so this is the failure it
    // sees.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
