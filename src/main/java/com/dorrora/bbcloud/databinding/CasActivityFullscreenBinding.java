/*
 * Abstract binding for the fullscreen layout: it holds eight final view references, one of them a
 * CasCtrlViewBinding for an included layout, plus a bindable CaseCloudPhoneViewModel. The
 * constructor only stores what the subclass hands it, and setViewModel is left for the subclass to
 * implement.
 */
package com.dorrora.bbcloud.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrora.bbcloud.cloudapp.ui.viewmodel.CaseCloudPhoneViewModel;

public abstract class CasActivityFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  /**
   * A binding object for an included layout rather than a single View.
   */
  @NonNull
  public final CasCtrlViewBinding ctrView;

  @NonNull
  public final ConstraintLayout ctrlHandoffPhoneLayout;

  @NonNull
  public final RecyclerView ctrlPhoneList;

  /**
   * The layout's root view; the subclass clears its tag after construction.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Written by the subclass's setViewModel.
   */
  @Bindable
  protected CaseCloudPhoneViewModel mViewModel;

  protected CasActivityFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appLogo, CasCtrlViewBinding ctrView,
      ConstraintLayout ctrlHandoffPhoneLayout, RecyclerView ctrlPhoneList, FrameLayout rootFrame,
      FrameLayout frameLayout, LottieAnimationView loading, FrameLayout loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.ctrView = ctrView;
    this.ctrlHandoffPhoneLayout = ctrlHandoffPhoneLayout;
    this.ctrlPhoneList = ctrlPhoneList;
    this.rootFrame = rootFrame;
    this.frameLayout = frameLayout;
    this.loading = loading;
    this.loadingView = loadingView;
  }

  /**
   * Implemented by the subclass, which stores the value without refreshing views.
   */
  public abstract void setViewModel(@Nullable CaseCloudPhoneViewModel viewModel);
}
