/*
 * Holds the views of the settings layout and its two binding variables: click, the handler the
 * rows call, and vm, the view model. The subclass passes the resolved views through the protected
 * constructor in parameter order and implements the two abstract setters; the getters only return
 * the stored fields.
 */
package com.dorrora.bbcloud.module_shop.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.common_sdk.view.NotClickableSwitchCompat;
import com.dorrora.bbcloud.module_mine.ui.activity.MineSetActivity;
import com.dorrora.bbcloud.module_mine.viewmodel.MineSetViewModel;

/**
 * Base binding of the settings screen (mine_activity_set). The rows call the click variable; the
 * cache row shows vm.cacheString. Where a field name differs from the layout id, the id is noted.
 */
public abstract class MineActivitySetBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout appUpdates;
  @NonNull
  public final LinearLayout deviceSound;
  @NonNull
  public final TextView exitLogin;
  /** id changePassword */
  @NonNull
  public final LinearLayout itemChangePassword;
  @NonNull
  public final LinearLayout loginAgreement;
  @NonNull
  public final LinearLayout messagePush;
  @NonNull
  public final LinearLayout offlineCache;
  /**
   * pushSwitch and soundSwitch are NotClickableSwitchCompat views, and the Impl attaches no
   * listener to either.
   */
  @NonNull
  public final NotClickableSwitchCompat pushSwitch;
  @NonNull
  public final LinearLayout record;
  /** id deviceSoundSwitch */
  @NonNull
  public final NotClickableSwitchCompat soundSwitch;
  /** id appVersion */
  @NonNull
  public final TextView tvVersion;

  /**
   * The Impl's onClick reads this at the moment of each tap, so a replacement handler takes effect
   * on the next tap.
   */
  @Bindable
  protected MineSetActivity.ProxyClick click;

  /**
   * Its cacheString field is what the Impl observes and copies into the cache text.
   */
  @Bindable
  protected MineSetViewModel vm;

  /**
   * Parameters are positional; the implementation passes the views in exactly this order.
   */
  protected MineActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout appUpdates, LinearLayout deviceSound, TextView exitLogin, LinearLayout itemChangePassword, LinearLayout loginAgreement, LinearLayout messagePush, LinearLayout offlineCache, NotClickableSwitchCompat pushSwitch, LinearLayout record, NotClickableSwitchCompat soundSwitch, TextView tvVersion) {
    // Fields are stored in parameter order; swapped views of the same type would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.appUpdates = appUpdates;
    this.deviceSound = deviceSound;
    this.exitLogin = exitLogin;
    this.itemChangePassword = itemChangePassword;
    this.loginAgreement = loginAgreement;
    this.messagePush = messagePush;
    this.offlineCache = offlineCache;
    this.pushSwitch = pushSwitch;
    this.record = record;
    this.soundSwitch = soundSwitch;
    this.tvVersion = tvVersion;
  }

  /**
   * The Impl stores the handler and requests a rebind.
   */
  public abstract void setClick(@Nullable MineSetActivity.ProxyClick click);

  @Nullable
  public MineSetActivity.ProxyClick getClick() {
    return click;
  }

  public abstract void setVm(@Nullable MineSetViewModel vm);

  @Nullable
  public MineSetViewModel getVm() {
    return vm;
  }
}
