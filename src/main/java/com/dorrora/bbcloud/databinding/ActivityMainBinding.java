/*
 * Holds the main screen's views as public final fields that callers read directly. The protected
 * constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then copies each argument into the field of the same name. The views therefore stay fixed for
 * the binding's lifetime.
 */
package com.dorrora.bbcloud.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The views of activity_main, one field per id (the drawer, the tab bar, the expiry banner and the
 * drawer menus); ActivityMainBindingImpl fills them in constructor order.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView Authorization;

  @NonNull
  public final TextView BatchRenewal;

  @NonNull
  public final TextView BatchRestart;

  @NonNull
  public final TextView FileUpload;

  @NonNull
  public final TextView RestoreFactorySetting;

  @NonNull
  public final TextView Transfer;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView allPhones;

  @NonNull
  public final LinearLayout bulkOperationLayout;

  @NonNull
  public final TextView createNewGroup;

  @NonNull
  public final TextView defaultGroup;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * This is typed as a binding of the popup layout, not a View, so the views inside it are reached
   * through that object's own fields.
   */
  @NonNull
  public final PopupWindowPhoneExpireBinding expireInfo;

  @NonNull
  public final ConstraintLayout expirePhoneLayout;

  @NonNull
  public final TextView expiredPhone;

  @NonNull
  public final TextView groupManagement;

  @NonNull
  public final TextView groupMedia;

  /**
   * The container view that fragments are placed into on this screen.
   */
  @NonNull
  public final FragmentContainerView idContainer;

  @NonNull
  public final TextView idlePhones;

  @NonNull
  public final TextView leftTitle;

  /**
   * Comes from the same library as ColorTransitionPagerTitleView, which
   * ScaleTransitionPagerTitleView extends for its tab titles.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView media;

  @NonNull
  public final LinearLayout monitorLayout;

  @NonNull
  public final TextView newlyAddedPhones;

  @NonNull
  public final LinearLayout selectGroup;

  /**
   * Many neighbouring parameters share the TextView type, so swapping two of them in a call still
   * compiles but binds the wrong view to a field; callers must keep this exact order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Authorization, TextView BatchRenewal, TextView BatchRestart, TextView FileUpload,
      TextView RestoreFactorySetting, TextView Transfer, TextView all, TextView allPhones,
      LinearLayout bulkOperationLayout, TextView createNewGroup, TextView defaultGroup,
      DrawerLayout drawerLayout, PopupWindowPhoneExpireBinding expireInfo,
      ConstraintLayout expirePhoneLayout, TextView expiredPhone, TextView groupManagement,
      TextView groupMedia, FragmentContainerView idContainer, TextView idlePhones,
      TextView leftTitle, MagicIndicator magicIndicator, TextView media,
      LinearLayout monitorLayout, TextView newlyAddedPhones, LinearLayout selectGroup) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so each must be assigned exactly once in this constructor; leaving one
    // out fails to compile.
    this.Authorization = Authorization;
    this.BatchRenewal = BatchRenewal;
    this.BatchRestart = BatchRestart;
    this.FileUpload = FileUpload;
    this.RestoreFactorySetting = RestoreFactorySetting;
    this.Transfer = Transfer;
    this.all = all;
    this.allPhones = allPhones;
    this.bulkOperationLayout = bulkOperationLayout;
    this.createNewGroup = createNewGroup;
    this.defaultGroup = defaultGroup;
    this.drawerLayout = drawerLayout;
    this.expireInfo = expireInfo;
    this.expirePhoneLayout = expirePhoneLayout;
    this.expiredPhone = expiredPhone;
    this.groupManagement = groupManagement;
    this.groupMedia = groupMedia;
    this.idContainer = idContainer;
    this.idlePhones = idlePhones;
    this.leftTitle = leftTitle;
    this.magicIndicator = magicIndicator;
    this.media = media;
    this.monitorLayout = monitorLayout;
    this.newlyAddedPhones = newlyAddedPhones;
    this.selectGroup = selectGroup;
  }
}
