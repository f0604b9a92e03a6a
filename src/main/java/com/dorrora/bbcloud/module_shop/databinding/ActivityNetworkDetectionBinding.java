/*
 * Holds the view references and the one view model variable of the network check layout. A
 * concrete subclass resolves the views from the inflated layout and passes them through the
 * protected constructor, which stores each in a public final field that the activity reads
 * directly. The view model sits in a protected field: it is written through the abstract
 * setViewModel, which the subclass implements, and read through getViewModel.
 */
package com.dorrora.bbcloud.module_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_mine.viewmodel.NetworkDetectionViewModel;

/**
 * Base binding of the network check screen (activity_network_detection). The fields carry the
 * names the activity uses; where that differs from the layout id, the id is noted.
 */
public abstract class ActivityNetworkDetectionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView netBg;

  @NonNull
  public final TextView netDetectionRetest;

  /** id netIp */
  @NonNull
  public final TextView netIpAddress;

  /**
   * From here on, views come in sets suffixed 1 and 2: name, status text, done and loading images,
   * node layout, success text, delay text and result layout. Each field of one set has a
   * counterpart of the same type in the other.
   */
  @NonNull
  public final TextView netNodes1;

  @NonNull
  public final TextView netNodes2;

  /** id netNodesEnd1 */
  @NonNull
  public final TextView netNodesStatus1;

  /** id netNodesEnd2 */
  @NonNull
  public final TextView netNodesStatus2;

  /** id netNodesImage1 */
  @NonNull
  public final ImageView netNodesImageDone1;

  /** id netNodesImage2 */
  @NonNull
  public final ImageView netNodesImageDone2;

  @NonNull
  public final ImageView netNodesImageLoading1;

  @NonNull
  public final ImageView netNodesImageLoading2;

  /** id netProcess */
  @NonNull
  public final ConstraintLayout netDetectionRunningLayout;

  @NonNull
  public final ConstraintLayout netProcessHead;

  /** id netReady */
  @NonNull
  public final ConstraintLayout netDetectionStartLayout;

  /** id netRocket */
  @NonNull
  public final ImageView netDetectionFloatImage;

  @NonNull
  public final TextView netTip;

  @NonNull
  public final TextView netTipTitle;

  /** id netType */
  @NonNull
  public final TextView netTypeText;

  /** id nodes1 */
  @NonNull
  public final ConstraintLayout netNodesLayout1;

  @NonNull
  public final TextView nodes1Success;

  /** id nodes1SuccessInfo */
  @NonNull
  public final TextView netResultDelay1;

  /** id nodes1SuccessLy */
  @NonNull
  public final LinearLayout netResultLayout1;

  /** id nodes2 */
  @NonNull
  public final ConstraintLayout netNodesLayout2;

  @NonNull
  public final TextView nodes2Success;

  /** id nodes2SuccessInfo */
  @NonNull
  public final TextView netResultDelay2;

  /** id nodes2SuccessLy */
  @NonNull
  public final LinearLayout netResultLayout2;

  @NonNull
  public final ConstraintLayout nodesSuccess;

  /** id nodesSuccessTitle */
  @NonNull
  public final TextView netResultTitle;

  @NonNull
  public final TextView starNetDetection;

  /** id startAnim */
  @NonNull
  public final ImageView netDetectionRotateImage;

  /** id titleLine */
  @NonNull
  public final View netResultLine;

  @Bindable
  protected NetworkDetectionViewModel viewModel;

  /**
   * Parameters are positional (the layout ids in alphabetical order); the implementation passes
   * the views in exactly this order.
   */
  protected ActivityNetworkDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView netBg, TextView netDetectionRetest, TextView netIpAddress, TextView netNodes1, TextView netNodes2, TextView netNodesStatus1, TextView netNodesStatus2, ImageView netNodesImageDone1, ImageView netNodesImageDone2, ImageView netNodesImageLoading1, ImageView netNodesImageLoading2, ConstraintLayout netDetectionRunningLayout, ConstraintLayout netProcessHead, ConstraintLayout netDetectionStartLayout, ImageView netDetectionFloatImage, TextView netTip, TextView netTipTitle, TextView netTypeText, ConstraintLayout netNodesLayout1, TextView nodes1Success, TextView netResultDelay1, LinearLayout netResultLayout1, ConstraintLayout netNodesLayout2, TextView nodes2Success, TextView netResultDelay2, LinearLayout netResultLayout2, ConstraintLayout nodesSuccess, TextView netResultTitle, TextView starNetDetection, ImageView netDetectionRotateImage, View netResultLine) {
    // _localFieldCount tells ViewDataBinding how many observable objects the subclass will track;
    // the superclass is set up before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Every argument is a view and several share a type, so two swapped arguments here or in the
    // subclass call would still compile and hand the activity the wrong view; the parameter order
    // is the contract.
    this.netBg = netBg;
    this.netDetectionRetest = netDetectionRetest;
    this.netIpAddress = netIpAddress;
    this.netNodes1 = netNodes1;
    this.netNodes2 = netNodes2;
    this.netNodesStatus1 = netNodesStatus1;
    this.netNodesStatus2 = netNodesStatus2;
    this.netNodesImageDone1 = netNodesImageDone1;
    this.netNodesImageDone2 = netNodesImageDone2;
    this.netNodesImageLoading1 = netNodesImageLoading1;
    this.netNodesImageLoading2 = netNodesImageLoading2;
    this.netDetectionRunningLayout = netDetectionRunningLayout;
    this.netProcessHead = netProcessHead;
    this.netDetectionStartLayout = netDetectionStartLayout;
    this.netDetectionFloatImage = netDetectionFloatImage;
    this.netTip = netTip;
    this.netTipTitle = netTipTitle;
    this.netTypeText = netTypeText;
    this.netNodesLayout1 = netNodesLayout1;
    this.nodes1Success = nodes1Success;
    this.netResultDelay1 = netResultDelay1;
    this.netResultLayout1 = netResultLayout1;
    this.netNodesLayout2 = netNodesLayout2;
    this.nodes2Success = nodes2Success;
    this.netResultDelay2 = netResultDelay2;
    this.netResultLayout2 = netResultLayout2;
    this.nodesSuccess = nodesSuccess;
    this.netResultTitle = netResultTitle;
    this.starNetDetection = starNetDetection;
    this.netDetectionRotateImage = netDetectionRotateImage;
    this.netResultLine = netResultLine;
  }

  /**
   * Abstract because the subclass decides how assigning a view model marks the bindings for
   * refresh.
   */
  public abstract void setViewModel(@Nullable NetworkDetectionViewModel viewModel);

  @Nullable
  public NetworkDetectionViewModel getViewModel() {
    return viewModel;
  }
}
