/*
 * Maps a view tree whose root is a RelativeLayout onto final, typed fields, one per child view ID,
 * so callers can reach each child without searching for it again. The static bind method looks up
 * every child ID in a fixed order and, only when all are found, passes them to the private
 * constructor, which stores them; getRoot hands back the root. Many views come in pairs whose
 * second name ends in H, and bind looks up and requires each member of a pair separately. A
 * missing child stops binding with a NullPointerException that names the first absent ID, so an
 * instance never holds a null view. Callers call bind once on an existing root, then read the
 * public fields.
 */
package com.dorrora.bbcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrora.bbcloud.R;

public final class CasCtrlViewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object passed to bind, already cast
   * to RelativeLayout there, so it is never a different or wrapped view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first ID bind checks, so when the layout lacks this view the error names blurView even if
   * other views are missing too.
   */
  @NonNull
  public final ImageView blurView;

  /**
   * A LinearLayout, found anywhere below the root; bind does not check that it sits next to or
   * inside any other bound view, only that a view with this ID and type exists.
   */
  @NonNull
  public final LinearLayout cloudPhoneExitSetting;

  /**
   * Looked up separately from cloudPhoneExitSetting; having one of the pair does not satisfy bind,
   * and each needs its own ID in the layout.
   */
  @NonNull
  public final LinearLayout cloudPhoneExitSettingH;

  @NonNull
  public final LinearLayout cloudPhoneTitleSettingLayout;

  @NonNull
  public final LinearLayout cloudPhoneTitleSettingLayoutH;

  /**
   * A ConstraintLayout container that is itself a bound field; since lookups search the whole tree
   * under the root, views nested inside it are still found straight from the root and do not need
   * to go through this field.
   */
  @NonNull
  public final ConstraintLayout ctrViewLayout;

  @NonNull
  public final ConstraintLayout ctrViewLayoutH;

  /**
   * An ImageView; the name is used as declared, and bind places no condition on its image or
   * visibility.
   */
  @NonNull
  public final ImageView frame2KLock;

  @NonNull
  public final ImageView frame2KLockH;

  /**
   * Stored exactly as inflated: bind sets no range, progress or listener on this SeekBar, so
   * anything of that kind has to be set up by whoever uses the binding.
   */
  @NonNull
  public final SeekBar frameSeek;

  @NonNull
  public final SeekBar frameSeekH;

  /**
   * Typed as plain View, so bind casts it to nothing narrower and any view class carrying this ID
   * satisfies the lookup.
   */
  @NonNull
  public final View hd1;

  @NonNull
  public final View hd2;

  @NonNull
  public final View hd3;

  @NonNull
  public final View hd4;

  /**
   * Also a plain View, looked up separately from the unsuffixed set that shares its stem; the same
   * no-subtype rule applies.
   */
  @NonNull
  public final View hdh1;

  @NonNull
  public final View hdh2;

  @NonNull
  public final View hdh3;

  @NonNull
  public final View hdh4;

  /**
   * A LinearLayout; changing this ID's element to another class in the layout makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout itemCasVolumeAdd;

  @NonNull
  public final LinearLayout itemCasVolumeAddH;

  @NonNull
  public final LinearLayout itemCasVolumeSubtract;

  @NonNull
  public final LinearLayout itemCasVolumeSubtractH;

  @NonNull
  public final LinearLayout itemFlash;

  @NonNull
  public final LinearLayout itemFlashH;

  /**
   * Unlike most item fields this one is a ConstraintLayout, so the layout element for this ID has
   * to stay that class (or a subclass) for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout itemFrame;

  @NonNull
  public final ConstraintLayout itemFrameH;

  @NonNull
  public final LinearLayout itemHome;

  @NonNull
  public final LinearLayout itemHomeH;

  @NonNull
  public final LinearLayout itemRest;

  @NonNull
  public final LinearLayout itemRestH;

  @NonNull
  public final LinearLayout itemRestart;

  @NonNull
  public final LinearLayout itemRestartH;

  @NonNull
  public final LinearLayout itemReturn;

  @NonNull
  public final LinearLayout itemReturnH;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final LinearLayout itemRootH;

  @NonNull
  public final LinearLayout itemScreenRecorder;

  @NonNull
  public final LinearLayout itemScreenRecorderH;

  @NonNull
  public final LinearLayout itemScreenshot;

  @NonNull
  public final LinearLayout itemScreenshotH;

  @NonNull
  public final LinearLayout itemSos;

  @NonNull
  public final LinearLayout itemSosH;

  @NonNull
  public final LinearLayout itemSwitch;

  @NonNull
  public final LinearLayout itemSwitchH;

  /**
   * An ImageView found by its own ID; it is not taken from inside cloudPhoneExitSetting, even if
   * the layout nests it there.
   */
  @NonNull
  public final ImageView ivCloudPhoneExitSetting;

  /**
   * No field named ivHome exists; the unsuffixed names in this group use the ivItem prefix
   * (ivItemHome), so code working across both sets has to use the names as declared.
   */
  @NonNull
  public final ImageView ivHomeH;

  @NonNull
  public final ImageView ivItemFlash;

  @NonNull
  public final ImageView ivItemFlashH;

  @NonNull
  public final ImageView ivItemHome;

  @NonNull
  public final ImageView ivItemRest;

  @NonNull
  public final ImageView ivItemRestart;

  @NonNull
  public final ImageView ivItemReturn;

  @NonNull
  public final ImageView ivItemRoot;

  @NonNull
  public final ImageView ivItemScreenRecorder;

  @NonNull
  public final ImageView ivItemScreenRecorderH;

  @NonNull
  public final ImageView ivItemScreenshot;

  @NonNull
  public final ImageView ivItemSos;

  @NonNull
  public final ImageView ivItemSosH;

  @NonNull
  public final ImageView ivItemSwitch;

  /**
   * An ImageView named as it stands; bind treats it like every other required child.
   */
  @NonNull
  public final ImageView ivPhoneSing;

  @NonNull
  public final ImageView ivPhoneSingH;

  @NonNull
  public final ImageView ivRestH;

  @NonNull
  public final ImageView ivRestartH;

  @NonNull
  public final ImageView ivReturnH;

  @NonNull
  public final ImageView ivScreenshotH;

  @NonNull
  public final ImageView ivSwitchH;

  /**
   * An ImageView, distinct from ivSwitchPhoneLayout below, which is a ConstraintLayout despite the
   * shared iv prefix.
   */
  @NonNull
  public final ImageView ivSwitchPhone;

  @NonNull
  public final ImageView ivSwitchPhoneH;

  /**
   * Declared as ConstraintLayout, not ImageView, so image calls are not available on it without a
   * cast that would fail.
   */
  @NonNull
  public final ConstraintLayout ivSwitchPhoneLayout;

  @NonNull
  public final ConstraintLayout ivSwitchPhoneLayoutH;

  @NonNull
  public final ImageView ivVolumeAdd;

  @NonNull
  public final ImageView ivVolumeAddH;

  @NonNull
  public final ImageView ivVolumeSubtract;

  @NonNull
  public final ImageView ivVolumeSubtractH;

  /**
   * A TextView; bind leaves its text as the layout supplied it.
   */
  @NonNull
  public final TextView phoneCloudName;

  @NonNull
  public final TextView phoneCloudNameH;

  @NonNull
  public final TextView phoneCloudNameTip;

  @NonNull
  public final TextView phoneCloudNameTipH;

  /**
   * A LinearLayout, not a TextView, despite sitting among the text fields of the same stem.
   */
  @NonNull
  public final LinearLayout phoneCloudNet;

  @NonNull
  public final LinearLayout phoneCloudNetH;

  @NonNull
  public final TextView phoneWifi;

  @NonNull
  public final TextView phoneWifiH;

  @NonNull
  public final TextView phoneWifiType;

  @NonNull
  public final TextView phoneWifiTypeH;

  /**
   * An ImageView with no unsuffixed field of the same name in this class.
   */
  @NonNull
  public final ImageView rootSwitchH;

  @NonNull
  public final TextView tvCloudPhoneExitSetting;

  /**
   * Declared as ImageView despite the tv prefix, so TextView methods such as setText are not
   * available on it; bind's lookup likewise expects an ImageView for this ID.
   */
  @NonNull
  public final ImageView tvFrame;

  /**
   * A TextView; its neighbour tvFrame is an ImageView, so the two cannot be swapped in code.
   */
  @NonNull
  public final TextView tvFrameChose;

  @NonNull
  public final TextView tvFrameChoseH;

  /**
   * Also an ImageView, matching tvFrame in type.
   */
  @NonNull
  public final ImageView tvFrameH;

  /**
   * No tvHome field exists; the unsuffixed text in this group is named tvItemHome.
   */
  @NonNull
  public final TextView tvHomeH;

  @NonNull
  public final TextView tvItemFlash;

  @NonNull
  public final TextView tvItemFlashH;

  @NonNull
  public final TextView tvItemHome;

  @NonNull
  public final TextView tvItemRest;

  @NonNull
  public final TextView tvItemRestart;

  @NonNull
  public final TextView tvItemReturn;

  @NonNull
  public final TextView tvItemRoot;

  @NonNull
  public final TextView tvItemScreenRecorder;

  @NonNull
  public final TextView tvItemScreenRecorderH;

  @NonNull
  public final TextView tvItemScreenshot;

  @NonNull
  public final TextView tvItemSos;

  @NonNull
  public final TextView tvItemSosH;

  @NonNull
  public final TextView tvItemSwitch;

  @NonNull
  public final TextView tvRestH;

  @NonNull
  public final TextView tvRestartH;

  @NonNull
  public final TextView tvReturnH;

  @NonNull
  public final TextView tvRootH;

  @NonNull
  public final TextView tvScreenshotH;

  @NonNull
  public final TextView tvSwitchH;

  /**
   * A TextView, separate from the ImageView ivVolumeAdd and the LinearLayout itemCasVolumeAdd that
   * share its stem.
   */
  @NonNull
  public final TextView tvVolumeAdd;

  @NonNull
  public final TextView tvVolumeAddH;

  @NonNull
  public final TextView tvVolumeSubtract;

  /**
   * The last field and the last ID bind checks, so it is reported only when every earlier view is
   * present.
   */
  @NonNull
  public final TextView tvVolumeSubtractH;

  /**
   * Takes every view by position; bind's call must list arguments in exactly this order. Many
   * parameters share a type (for example hd1 through hdh4 are all View), so swapping two of the
   * same type still compiles but puts each reference into the wrong field. No checks run here;
   * non-null is guaranteed only because bind is the sole caller.
   */
  private CasCtrlViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blurView,
      @NonNull LinearLayout cloudPhoneExitSetting, @NonNull LinearLayout cloudPhoneExitSettingH,
      @NonNull LinearLayout cloudPhoneTitleSettingLayout,
      @NonNull LinearLayout cloudPhoneTitleSettingLayoutH,
      @NonNull ConstraintLayout ctrViewLayout, @NonNull ConstraintLayout ctrViewLayoutH,
      @NonNull ImageView frame2KLock, @NonNull ImageView frame2KLockH,
      @NonNull SeekBar frameSeek, @NonNull SeekBar frameSeekH, @NonNull View hd1, @NonNull View hd2,
      @NonNull View hd3, @NonNull View hd4, @NonNull View hdh1, @NonNull View hdh2,
      @NonNull View hdh3, @NonNull View hdh4, @NonNull LinearLayout itemCasVolumeAdd,
      @NonNull LinearLayout itemCasVolumeAddH, @NonNull LinearLayout itemCasVolumeSubtract,
      @NonNull LinearLayout itemCasVolumeSubtractH, @NonNull LinearLayout itemFlash,
      @NonNull LinearLayout itemFlashH, @NonNull ConstraintLayout itemFrame,
      @NonNull ConstraintLayout itemFrameH, @NonNull LinearLayout itemHome,
      @NonNull LinearLayout itemHomeH, @NonNull LinearLayout itemRest,
      @NonNull LinearLayout itemRestH, @NonNull LinearLayout itemRestart,
      @NonNull LinearLayout itemRestartH, @NonNull LinearLayout itemReturn,
      @NonNull LinearLayout itemReturnH, @NonNull LinearLayout itemRoot,
      @NonNull LinearLayout itemRootH, @NonNull LinearLayout itemScreenRecorder,
      @NonNull LinearLayout itemScreenRecorderH, @NonNull LinearLayout itemScreenshot,
      @NonNull LinearLayout itemScreenshotH, @NonNull LinearLayout itemSos,
      @NonNull LinearLayout itemSosH, @NonNull LinearLayout itemSwitch,
      @NonNull LinearLayout itemSwitchH, @NonNull ImageView ivCloudPhoneExitSetting,
      @NonNull ImageView ivHomeH, @NonNull ImageView ivItemFlash,
      @NonNull ImageView ivItemFlashH, @NonNull ImageView ivItemHome,
      @NonNull ImageView ivItemRest, @NonNull ImageView ivItemRestart,
      @NonNull ImageView ivItemReturn, @NonNull ImageView ivItemRoot,
      @NonNull ImageView ivItemScreenRecorder, @NonNull ImageView ivItemScreenRecorderH,
      @NonNull ImageView ivItemScreenshot, @NonNull ImageView ivItemSos,
      @NonNull ImageView ivItemSosH, @NonNull ImageView ivItemSwitch,
      @NonNull ImageView ivPhoneSing, @NonNull ImageView ivPhoneSingH,
      @NonNull ImageView ivRestH, @NonNull ImageView ivRestartH,
      @NonNull ImageView ivReturnH, @NonNull ImageView ivScreenshotH,
      @NonNull ImageView ivSwitchH, @NonNull ImageView ivSwitchPhone,
      @NonNull ImageView ivSwitchPhoneH, @NonNull ConstraintLayout ivSwitchPhoneLayout,
      @NonNull ConstraintLayout ivSwitchPhoneLayoutH, @NonNull ImageView ivVolumeAdd,
      @NonNull ImageView ivVolumeAddH, @NonNull ImageView ivVolumeSubtract,
      @NonNull ImageView ivVolumeSubtractH, @NonNull TextView phoneCloudName,
      @NonNull TextView phoneCloudNameH, @NonNull TextView phoneCloudNameTip,
      @NonNull TextView phoneCloudNameTipH, @NonNull LinearLayout phoneCloudNet,
      @NonNull LinearLayout phoneCloudNetH, @NonNull TextView phoneWifi,
      @NonNull TextView phoneWifiH, @NonNull TextView phoneWifiType,
      @NonNull TextView phoneWifiTypeH, @NonNull ImageView rootSwitchH,
      @NonNull TextView tvCloudPhoneExitSetting, @NonNull ImageView tvFrame,
      @NonNull TextView tvFrameChose, @NonNull TextView tvFrameChoseH,
      @NonNull ImageView tvFrameH, @NonNull TextView tvHomeH, @NonNull TextView tvItemFlash,
      @NonNull TextView tvItemFlashH, @NonNull TextView tvItemHome,
      @NonNull TextView tvItemRest, @NonNull TextView tvItemRestart,
      @NonNull TextView tvItemReturn, @NonNull TextView tvItemRoot,
      @NonNull TextView tvItemScreenRecorder, @NonNull TextView tvItemScreenRecorderH,
      @NonNull TextView tvItemScreenshot, @NonNull TextView tvItemSos,
      @NonNull TextView tvItemSosH, @NonNull TextView tvItemSwitch,
      @NonNull TextView tvRestH, @NonNull TextView tvRestartH,
      @NonNull TextView tvReturnH, @NonNull TextView tvRootH,
      @NonNull TextView tvScreenshotH, @NonNull TextView tvSwitchH,
      @NonNull TextView tvVolumeAdd, @NonNull TextView tvVolumeAddH,
      @NonNull TextView tvVolumeSubtract, @NonNull TextView tvVolumeSubtractH) {
    // Each parameter goes into the field of the same name, in declaration order; when adding a
    // view, the field, this parameter list, this assignment, the lookup and the argument in bind
    // all have to change together.
    this.rootView = rootView;
    this.blurView = blurView;
    this.cloudPhoneExitSetting = cloudPhoneExitSetting;
    this.cloudPhoneExitSettingH = cloudPhoneExitSettingH;
    this.cloudPhoneTitleSettingLayout = cloudPhoneTitleSettingLayout;
    this.cloudPhoneTitleSettingLayoutH = cloudPhoneTitleSettingLayoutH;
    this.ctrViewLayout = ctrViewLayout;
    this.ctrViewLayoutH = ctrViewLayoutH;
    this.frame2KLock = frame2KLock;
    this.frame2KLockH = frame2KLockH;
    this.frameSeek = frameSeek;
    this.frameSeekH = frameSeekH;
    this.hd1 = hd1;
    this.hd2 = hd2;
    this.hd3 = hd3;
    this.hd4 = hd4;
    this.hdh1 = hdh1;
    this.hdh2 = hdh2;
    this.hdh3 = hdh3;
    this.hdh4 = hdh4;
    this.itemCasVolumeAdd = itemCasVolumeAdd;
    this.itemCasVolumeAddH = itemCasVolumeAddH;
    this.itemCasVolumeSubtract = itemCasVolumeSubtract;
    this.itemCasVolumeSubtractH = itemCasVolumeSubtractH;
    this.itemFlash = itemFlash;
    this.itemFlashH = itemFlashH;
    this.itemFrame = itemFrame;
    this.itemFrameH = itemFrameH;
    this.itemHome = itemHome;
    this.itemHomeH = itemHomeH;
    this.itemRest = itemRest;
    this.itemRestH = itemRestH;
    this.itemRestart = itemRestart;
    this.itemRestartH = itemRestartH;
    this.itemReturn = itemReturn;
    this.itemReturnH = itemReturnH;
    this.itemRoot = itemRoot;
    this.itemRootH = itemRootH;
    this.itemScreenRecorder = itemScreenRecorder;
    this.itemScreenRecorderH = itemScreenRecorderH;
    this.itemScreenshot = itemScreenshot;
    this.itemScreenshotH = itemScreenshotH;
    this.itemSos = itemSos;
    this.itemSosH = itemSosH;
    this.itemSwitch = itemSwitch;
    this.itemSwitchH = itemSwitchH;
    this.ivCloudPhoneExitSetting = ivCloudPhoneExitSetting;
    this.ivHomeH = ivHomeH;
    this.ivItemFlash = ivItemFlash;
    this.ivItemFlashH = ivItemFlashH;
    this.ivItemHome = ivItemHome;
    this.ivItemRest = ivItemRest;
    this.ivItemRestart = ivItemRestart;
    this.ivItemReturn = ivItemReturn;
    this.ivItemRoot = ivItemRoot;
    this.ivItemScreenRecorder = ivItemScreenRecorder;
    this.ivItemScreenRecorderH = ivItemScreenRecorderH;
    this.ivItemScreenshot = ivItemScreenshot;
    this.ivItemSos = ivItemSos;
    this.ivItemSosH = ivItemSosH;
    this.ivItemSwitch = ivItemSwitch;
    this.ivPhoneSing = ivPhoneSing;
    this.ivPhoneSingH = ivPhoneSingH;
    this.ivRestH = ivRestH;
    this.ivRestartH = ivRestartH;
    this.ivReturnH = ivReturnH;
    this.ivScreenshotH = ivScreenshotH;
    this.ivSwitchH = ivSwitchH;
    this.ivSwitchPhone = ivSwitchPhone;
    this.ivSwitchPhoneH = ivSwitchPhoneH;
    this.ivSwitchPhoneLayout = ivSwitchPhoneLayout;
    this.ivSwitchPhoneLayoutH = ivSwitchPhoneLayoutH;
    this.ivVolumeAdd = ivVolumeAdd;
    this.ivVolumeAddH = ivVolumeAddH;
    this.ivVolumeSubtract = ivVolumeSubtract;
    this.ivVolumeSubtractH = ivVolumeSubtractH;
    this.phoneCloudName = phoneCloudName;
    this.phoneCloudNameH = phoneCloudNameH;
    this.phoneCloudNameTip = phoneCloudNameTip;
    this.phoneCloudNameTipH = phoneCloudNameTipH;
    this.phoneCloudNet = phoneCloudNet;
    this.phoneCloudNetH = phoneCloudNetH;
    this.phoneWifi = phoneWifi;
    this.phoneWifiH = phoneWifiH;
    this.phoneWifiType = phoneWifiType;
    this.phoneWifiTypeH = phoneWifiTypeH;
    this.rootSwitchH = rootSwitchH;
    this.tvCloudPhoneExitSetting = tvCloudPhoneExitSetting;
    this.tvFrame = tvFrame;
    this.tvFrameChose = tvFrameChose;
    this.tvFrameChoseH = tvFrameChoseH;
    this.tvFrameH = tvFrameH;
    this.tvHomeH = tvHomeH;
    this.tvItemFlash = tvItemFlash;
    this.tvItemFlashH = tvItemFlashH;
    this.tvItemHome = tvItemHome;
    this.tvItemRest = tvItemRest;
    this.tvItemRestart = tvItemRestart;
    this.tvItemReturn = tvItemReturn;
    this.tvItemRoot = tvItemRoot;
    this.tvItemScreenRecorder = tvItemScreenRecorder;
    this.tvItemScreenRecorderH = tvItemScreenRecorderH;
    this.tvItemScreenshot = tvItemScreenshot;
    this.tvItemSos = tvItemSos;
    this.tvItemSosH = tvItemSosH;
    this.tvItemSwitch = tvItemSwitch;
    this.tvRestH = tvRestH;
    this.tvRestartH = tvRestartH;
    this.tvReturnH = tvReturnH;
    this.tvRootH = tvRootH;
    this.tvScreenshotH = tvScreenshotH;
    this.tvSwitchH = tvSwitchH;
    this.tvVolumeAdd = tvVolumeAdd;
    this.tvVolumeAddH = tvVolumeAddH;
    this.tvVolumeSubtract = tvVolumeSubtract;
    this.tvVolumeSubtractH = tvVolumeSubtractH;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object given to bind, so adding it to a parent or setting it as content shows
    // every bound child with it.
    return rootView;
  }

  /**
   * Needs a RelativeLayout root whose tree holds every required ID with a matching view class.
   * Each lookup searches the tree again, so the cost grows with both the number of IDs and the
   * size of the tree; callers keep the returned binding rather than binding repeatedly. On success
   * a new binding is returned on every call; bind never returns null.
   */
  @NonNull
  public static CasCtrlViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one ends the lookup and is reported by ID.
    int id;
    // The labeled block holds every lookup and the return; a break jumps past the return to the
    // throw below, so the code after the block runs only on failure. The label and the later local
    // String share the name missingId, which Java allows because labels and variables live in
    // separate namespaces.
    missingId: {
      // The ID is written into id before each lookup, so when a break fires, id still holds the ID
      // that was not found and the error message can name it.
      id = R.id.blurView;
      // The generic result is cast to the declared type at this assignment, so a view with this ID
      // but a different class (a TextView, say) throws ClassCastException here instead of taking
      // the missing-view path. The search covers the views below the root, not the root itself.
      ImageView blurView = ViewBindings.findChildViewById(rootView, id);
      // Null means no view below the root has this ID; bind stops here and checks none of the
      // later IDs.
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cloudPhoneExitSetting;
      LinearLayout cloudPhoneExitSetting = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneExitSetting == null) {
        break missingId;
      }

      id = R.id.cloudPhoneExitSettingH;
      LinearLayout cloudPhoneExitSettingH = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneExitSettingH == null) {
        break missingId;
      }

      id = R.id.cloudPhoneTitleSettingLayout;
      LinearLayout cloudPhoneTitleSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneTitleSettingLayout == null) {
        break missingId;
      }

      id = R.id.cloudPhoneTitleSettingLayoutH;
      LinearLayout cloudPhoneTitleSettingLayoutH = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneTitleSettingLayoutH == null) {
        break missingId;
      }

      id = R.id.ctrViewLayout;
      ConstraintLayout ctrViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctrViewLayout == null) {
        break missingId;
      }

      id = R.id.ctrViewLayoutH;
      ConstraintLayout ctrViewLayoutH = ViewBindings.findChildViewById(rootView, id);
      if (ctrViewLayoutH == null) {
        break missingId;
      }

      id = R.id.frame2KLock;
      ImageView frame2KLock = ViewBindings.findChildViewById(rootView, id);
      if (frame2KLock == null) {
        break missingId;
      }

      id = R.id.frame2KLockH;
      ImageView frame2KLockH = ViewBindings.findChildViewById(rootView, id);
      if (frame2KLockH == null) {
        break missingId;
      }

      id = R.id.frameSeek;
      // Expects a SeekBar; a plain ProgressBar with this ID would fail the cast at this
      // assignment.
      SeekBar frameSeek = ViewBindings.findChildViewById(rootView, id);
      if (frameSeek == null) {
        break missingId;
      }

      id = R.id.frameSeekH;
      SeekBar frameSeekH = ViewBindings.findChildViewById(rootView, id);
      if (frameSeekH == null) {
        break missingId;
      }

      id = R.id.hd1;
      // Declared as View, so this lookup cannot fail on type; only a missing ID ends it.
      View hd1 = ViewBindings.findChildViewById(rootView, id);
      if (hd1 == null) {
        break missingId;
      }

      id = R.id.hd2;
      View hd2 = ViewBindings.findChildViewById(rootView, id);
      if (hd2 == null) {
        break missingId;
      }

      id = R.id.hd3;
      View hd3 = ViewBindings.findChildViewById(rootView, id);
      if (hd3 == null) {
        break missingId;
      }

      id = R.id.hd4;
      View hd4 = ViewBindings.findChildViewById(rootView, id);
      if (hd4 == null) {
        break missingId;
      }

      id = R.id.hdh1;
      View hdh1 = ViewBindings.findChildViewById(rootView, id);
      if (hdh1 == null) {
        break missingId;
      }

      id = R.id.hdh2;
      View hdh2 = ViewBindings.findChildViewById(rootView, id);
      if (hdh2 == null) {
        break missingId;
      }

      id = R.id.hdh3;
      View hdh3 = ViewBindings.findChildViewById(rootView, id);
      if (hdh3 == null) {
        break missingId;
      }

      id = R.id.hdh4;
      View hdh4 = ViewBindings.findChildViewById(rootView, id);
      if (hdh4 == null) {
        break missingId;
      }

      id = R.id.itemCasVolumeAdd;
      LinearLayout itemCasVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemCasVolumeAdd == null) {
        break missingId;
      }

      id = R.id.itemCasVolumeAddH;
      LinearLayout itemCasVolumeAddH = ViewBindings.findChildViewById(rootView, id);
      if (itemCasVolumeAddH == null) {
        break missingId;
      }

      id = R.id.itemCasVolumeSubtract;
      LinearLayout itemCasVolumeSubtract = ViewBindings.findChildViewById(rootView, id);
      if (itemCasVolumeSubtract == null) {
        break missingId;
      }

      id = R.id.itemCasVolumeSubtractH;
      LinearLayout itemCasVolumeSubtractH = ViewBindings.findChildViewById(rootView, id);
      if (itemCasVolumeSubtractH == null) {
        break missingId;
      }

      id = R.id.itemFlash;
      LinearLayout itemFlash = ViewBindings.findChildViewById(rootView, id);
      if (itemFlash == null) {
        break missingId;
      }

      id = R.id.itemFlashH;
      LinearLayout itemFlashH = ViewBindings.findChildViewById(rootView, id);
      if (itemFlashH == null) {
        break missingId;
      }

      id = R.id.itemFrame;
      // The cast target is the androidx ConstraintLayout class imported above; an element of some
      // other layout class with this ID fails the cast.
      ConstraintLayout itemFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemFrame == null) {
        break missingId;
      }

      id = R.id.itemFrameH;
      ConstraintLayout itemFrameH = ViewBindings.findChildViewById(rootView, id);
      if (itemFrameH == null) {
        break missingId;
      }

      id = R.id.itemHome;
      LinearLayout itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.itemHomeH;
      LinearLayout itemHomeH = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeH == null) {
        break missingId;
      }

      id = R.id.itemRest;
      LinearLayout itemRest = ViewBindings.findChildViewById(rootView, id);
      if (itemRest == null) {
        break missingId;
      }

      id = R.id.itemRestH;
      LinearLayout itemRestH = ViewBindings.findChildViewById(rootView, id);
      if (itemRestH == null) {
        break missingId;
      }

      id = R.id.itemRestart;
      LinearLayout itemRestart = ViewBindings.findChildViewById(rootView, id);
      if (itemRestart == null) {
        break missingId;
      }

      id = R.id.itemRestartH;
      LinearLayout itemRestartH = ViewBindings.findChildViewById(rootView, id);
      if (itemRestartH == null) {
        break missingId;
      }

      id = R.id.itemReturn;
      LinearLayout itemReturn = ViewBindings.findChildViewById(rootView, id);
      if (itemReturn == null) {
        break missingId;
      }

      id = R.id.itemReturnH;
      LinearLayout itemReturnH = ViewBindings.findChildViewById(rootView, id);
      if (itemReturnH == null) {
        break missingId;
      }

      id = R.id.itemRoot;
      LinearLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.itemRootH;
      LinearLayout itemRootH = ViewBindings.findChildViewById(rootView, id);
      if (itemRootH == null) {
        break missingId;
      }

      id = R.id.itemScreenRecorder;
      LinearLayout itemScreenRecorder = ViewBindings.findChildViewById(rootView, id);
      if (itemScreenRecorder == null) {
        break missingId;
      }

      id = R.id.itemScreenRecorderH;
      LinearLayout itemScreenRecorderH = ViewBindings.findChildViewById(rootView, id);
      if (itemScreenRecorderH == null) {
        break missingId;
      }

      id = R.id.itemScreenshot;
      LinearLayout itemScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (itemScreenshot == null) {
        break missingId;
      }

      id = R.id.itemScreenshotH;
      LinearLayout itemScreenshotH = ViewBindings.findChildViewById(rootView, id);
      if (itemScreenshotH == null) {
        break missingId;
      }

      // Order matters for error reports: if itemSos and tvItemSos are both missing, only itemSos
      // is named, since it is checked first; after it is added, the next run reports tvItemSos.
      id = R.id.itemSos;
      LinearLayout itemSos = ViewBindings.findChildViewById(rootView, id);
      if (itemSos == null) {
        break missingId;
      }

      id = R.id.itemSosH;
      LinearLayout itemSosH = ViewBindings.findChildViewById(rootView, id);
      if (itemSosH == null) {
        break missingId;
      }

      id = R.id.itemSwitch;
      LinearLayout itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.itemSwitchH;
      LinearLayout itemSwitchH = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchH == null) {
        break missingId;
      }

      id = R.id.ivCloudPhoneExitSetting;
      ImageView ivCloudPhoneExitSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudPhoneExitSetting == null) {
        break missingId;
      }

      id = R.id.ivHomeH;
      ImageView ivHomeH = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeH == null) {
        break missingId;
      }

      id = R.id.ivItemFlash;
      ImageView ivItemFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlash == null) {
        break missingId;
      }

      id = R.id.ivItemFlashH;
      ImageView ivItemFlashH = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlashH == null) {
        break missingId;
      }

      id = R.id.ivItemHome;
      ImageView ivItemHome = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHome == null) {
        break missingId;
      }

      id = R.id.ivItemRest;
      ImageView ivItemRest = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRest == null) {
        break missingId;
      }

      id = R.id.ivItemRestart;
      ImageView ivItemRestart = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRestart == null) {
        break missingId;
      }

      id = R.id.ivItemReturn;
      ImageView ivItemReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivItemReturn == null) {
        break missingId;
      }

      id = R.id.ivItemRoot;
      ImageView ivItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRoot == null) {
        break missingId;
      }

      id = R.id.ivItemScreenRecorder;
      ImageView ivItemScreenRecorder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemScreenRecorder == null) {
        break missingId;
      }

      id = R.id.ivItemScreenRecorderH;
      ImageView ivItemScreenRecorderH = ViewBindings.findChildViewById(rootView, id);
      if (ivItemScreenRecorderH == null) {
        break missingId;
      }

      id = R.id.ivItemScreenshot;
      ImageView ivItemScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivItemScreenshot == null) {
        break missingId;
      }

      id = R.id.ivItemSos;
      ImageView ivItemSos = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSos == null) {
        break missingId;
      }

      id = R.id.ivItemSosH;
      ImageView ivItemSosH = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSosH == null) {
        break missingId;
      }

      id = R.id.ivItemSwitch;
      ImageView ivItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSwitch == null) {
        break missingId;
      }

      id = R.id.ivPhoneSing;
      ImageView ivPhoneSing = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneSing == null) {
        break missingId;
      }

      id = R.id.ivPhoneSingH;
      ImageView ivPhoneSingH = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneSingH == null) {
        break missingId;
      }

      id = R.id.ivRestH;
      ImageView ivRestH = ViewBindings.findChildViewById(rootView, id);
      if (ivRestH == null) {
        break missingId;
      }

      id = R.id.ivRestartH;
      ImageView ivRestartH = ViewBindings.findChildViewById(rootView, id);
      if (ivRestartH == null) {
        break missingId;
      }

      id = R.id.ivReturnH;
      ImageView ivReturnH = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnH == null) {
        break missingId;
      }

      id = R.id.ivScreenshotH;
      ImageView ivScreenshotH = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshotH == null) {
        break missingId;
      }

      id = R.id.ivSwitchH;
      ImageView ivSwitchH = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchH == null) {
        break missingId;
      }

      id = R.id.ivSwitchPhone;
      ImageView ivSwitchPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPhone == null) {
        break missingId;
      }

      id = R.id.ivSwitchPhoneH;
      ImageView ivSwitchPhoneH = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPhoneH == null) {
        break missingId;
      }

      id = R.id.ivSwitchPhoneLayout;
      // Requires a ConstraintLayout even though the name begins with iv; an ImageView with this ID
      // would throw ClassCastException.
      ConstraintLayout ivSwitchPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPhoneLayout == null) {
        break missingId;
      }

      id = R.id.ivSwitchPhoneLayoutH;
      ConstraintLayout ivSwitchPhoneLayoutH = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPhoneLayoutH == null) {
        break missingId;
      }

      id = R.id.ivVolumeAdd;
      ImageView ivVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeAdd == null) {
        break missingId;
      }

      id = R.id.ivVolumeAddH;
      ImageView ivVolumeAddH = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeAddH == null) {
        break missingId;
      }

      id = R.id.ivVolumeSubtract;
      ImageView ivVolumeSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeSubtract == null) {
        break missingId;
      }

      id = R.id.ivVolumeSubtractH;
      ImageView ivVolumeSubtractH = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeSubtractH == null) {
        break missingId;
      }

      id = R.id.phoneCloudName;
      TextView phoneCloudName = ViewBindings.findChildViewById(rootView, id);
      if (phoneCloudName == null) {
        break missingId;
      }

      id = R.id.phoneCloudNameH;
      TextView phoneCloudNameH = ViewBindings.findChildViewById(rootView, id);
      if (phoneCloudNameH == null) {
        break missingId;
      }

      id = R.id.phoneCloudNameTip;
      TextView phoneCloudNameTip = ViewBindings.findChildViewById(rootView, id);
      if (phoneCloudNameTip == null) {
        break missingId;
      }

      id = R.id.phoneCloudNameTipH;
      TextView phoneCloudNameTipH = ViewBindings.findChildViewById(rootView, id);
      if (phoneCloudNameTipH == null) {
        break missingId;
      }

      id = R.id.phoneCloudNet;
      LinearLayout phoneCloudNet = ViewBindings.findChildViewById(rootView, id);
      if (phoneCloudNet == null) {
        break missingId;
      }

      id = R.id.phoneCloudNetH;
      LinearLayout phoneCloudNetH = ViewBindings.findChildViewById(rootView, id);
      if (phoneCloudNetH == null) {
        break missingId;
      }

      id = R.id.phoneWifi;
      TextView phoneWifi = ViewBindings.findChildViewById(rootView, id);
      if (phoneWifi == null) {
        break missingId;
      }

      id = R.id.phoneWifiH;
      TextView phoneWifiH = ViewBindings.findChildViewById(rootView, id);
      if (phoneWifiH == null) {
        break missingId;
      }

      id = R.id.phoneWifiType;
      TextView phoneWifiType = ViewBindings.findChildViewById(rootView, id);
      if (phoneWifiType == null) {
        break missingId;
      }

      id = R.id.phoneWifiTypeH;
      TextView phoneWifiTypeH = ViewBindings.findChildViewById(rootView, id);
      if (phoneWifiTypeH == null) {
        break missingId;
      }

      id = R.id.rootSwitchH;
      ImageView rootSwitchH = ViewBindings.findChildViewById(rootView, id);
      if (rootSwitchH == null) {
        break missingId;
      }

      id = R.id.tvCloudPhoneExitSetting;
      TextView tvCloudPhoneExitSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPhoneExitSetting == null) {
        break missingId;
      }

      id = R.id.tvFrame;
      // Asks for an ImageView; a TextView with this ID would throw ClassCastException at this
      // assignment, matching the field's declared type.
      ImageView tvFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame == null) {
        break missingId;
      }

      id = R.id.tvFrameChose;
      TextView tvFrameChose = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameChose == null) {
        break missingId;
      }

      id = R.id.tvFrameChoseH;
      TextView tvFrameChoseH = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameChoseH == null) {
        break missingId;
      }

      id = R.id.tvFrameH;
      ImageView tvFrameH = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameH == null) {
        break missingId;
      }

      id = R.id.tvHomeH;
      TextView tvHomeH = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeH == null) {
        break missingId;
      }

      id = R.id.tvItemFlash;
      TextView tvItemFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlash == null) {
        break missingId;
      }

      id = R.id.tvItemFlashH;
      TextView tvItemFlashH = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFlashH == null) {
        break missingId;
      }

      id = R.id.tvItemHome;
      TextView tvItemHome = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHome == null) {
        break missingId;
      }

      id = R.id.tvItemRest;
      TextView tvItemRest = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRest == null) {
        break missingId;
      }

      id = R.id.tvItemRestart;
      TextView tvItemRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRestart == null) {
        break missingId;
      }

      id = R.id.tvItemReturn;
      TextView tvItemReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReturn == null) {
        break missingId;
      }

      id = R.id.tvItemRoot;
      TextView tvItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoot == null) {
        break missingId;
      }

      id = R.id.tvItemScreenRecorder;
      TextView tvItemScreenRecorder = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScreenRecorder == null) {
        break missingId;
      }

      id = R.id.tvItemScreenRecorderH;
      TextView tvItemScreenRecorderH = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScreenRecorderH == null) {
        break missingId;
      }

      id = R.id.tvItemScreenshot;
      TextView tvItemScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScreenshot == null) {
        break missingId;
      }

      id = R.id.tvItemSos;
      TextView tvItemSos = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSos == null) {
        break missingId;
      }

      id = R.id.tvItemSosH;
      TextView tvItemSosH = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSosH == null) {
        break missingId;
      }

      id = R.id.tvItemSwitch;
      TextView tvItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSwitch == null) {
        break missingId;
      }

      id = R.id.tvRestH;
      TextView tvRestH = ViewBindings.findChildViewById(rootView, id);
      if (tvRestH == null) {
        break missingId;
      }

      id = R.id.tvRestartH;
      TextView tvRestartH = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartH == null) {
        break missingId;
      }

      id = R.id.tvReturnH;
      TextView tvReturnH = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnH == null) {
        break missingId;
      }

      id = R.id.tvRootH;
      TextView tvRootH = ViewBindings.findChildViewById(rootView, id);
      if (tvRootH == null) {
        break missingId;
      }

      id = R.id.tvScreenshotH;
      TextView tvScreenshotH = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotH == null) {
        break missingId;
      }

      id = R.id.tvSwitchH;
      TextView tvSwitchH = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchH == null) {
        break missingId;
      }

      id = R.id.tvVolumeAdd;
      TextView tvVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeAdd == null) {
        break missingId;
      }

      id = R.id.tvVolumeAddH;
      TextView tvVolumeAddH = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeAddH == null) {
        break missingId;
      }

      id = R.id.tvVolumeSubtract;
      TextView tvVolumeSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeSubtract == null) {
        break missingId;
      }

      id = R.id.tvVolumeSubtractH;
      // The final lookup; once it passes, every local is non-null and the constructor call below
      // cannot receive a null.
      TextView tvVolumeSubtractH = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeSubtractH == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of any other
      // class throws ClassCastException even when all children exist. The arguments follow the
      // constructor's parameter order exactly.
      return new CasCtrlViewBinding((RelativeLayout) rootView, blurView, cloudPhoneExitSetting,
          cloudPhoneExitSettingH, cloudPhoneTitleSettingLayout, cloudPhoneTitleSettingLayoutH,
          ctrViewLayout, ctrViewLayoutH, frame2KLock, frame2KLockH, frameSeek, frameSeekH, hd1, hd2,
          hd3, hd4, hdh1, hdh2, hdh3, hdh4, itemCasVolumeAdd, itemCasVolumeAddH,
          itemCasVolumeSubtract, itemCasVolumeSubtractH, itemFlash, itemFlashH, itemFrame,
          itemFrameH, itemHome, itemHomeH, itemRest, itemRestH, itemRestart, itemRestartH,
          itemReturn, itemReturnH, itemRoot, itemRootH, itemScreenRecorder, itemScreenRecorderH,
          itemScreenshot, itemScreenshotH, itemSos, itemSosH, itemSwitch, itemSwitchH,
          ivCloudPhoneExitSetting, ivHomeH, ivItemFlash, ivItemFlashH, ivItemHome, ivItemRest,
          ivItemRestart, ivItemReturn, ivItemRoot, ivItemScreenRecorder, ivItemScreenRecorderH,
          ivItemScreenshot, ivItemSos, ivItemSosH, ivItemSwitch, ivPhoneSing, ivPhoneSingH, ivRestH,
          ivRestartH, ivReturnH, ivScreenshotH, ivSwitchH, ivSwitchPhone, ivSwitchPhoneH,
          ivSwitchPhoneLayout, ivSwitchPhoneLayoutH, ivVolumeAdd, ivVolumeAddH, ivVolumeSubtract,
          ivVolumeSubtractH, phoneCloudName, phoneCloudNameH, phoneCloudNameTip, phoneCloudNameTipH,
          phoneCloudNet, phoneCloudNetH, phoneWifi, phoneWifiH, phoneWifiType, phoneWifiTypeH,
          rootSwitchH, tvCloudPhoneExitSetting, tvFrame, tvFrameChose, tvFrameChoseH, tvFrameH,
          tvHomeH, tvItemFlash, tvItemFlashH, tvItemHome, tvItemRest, tvItemRestart, tvItemReturn,
          tvItemRoot, tvItemScreenRecorder, tvItemScreenRecorderH, tvItemScreenshot, tvItemSos,
          tvItemSosH, tvItemSwitch, tvRestH, tvRestartH, tvReturnH, tvRootH, tvScreenshotH,
          tvSwitchH, tvVolumeAdd, tvVolumeAddH, tvVolumeSubtract, tvVolumeSubtractH);
    }
    // Reached only through a break; turns the numeric id into its full resource name, of the form
    // package:id/entry, where entry is the ID's name in the layout, for example blurView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not a checked exception, so callers that do not catch it see
    // it propagate out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
