/*
 * Declares, for a subclass to fill, final references to the views of a layout, a nested binding
 * for an included layout and a bindable HomeViewModel slot. The subclass constructor passes every
 * view in at once through the protected constructor, after which the references never change.
 * setViewModel is left abstract so the subclass decides how a new model is stored and bound.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.bbcloud.common_res.view.refresh.SmRefreshLayout;
import com.dorrora.bbcloud.module_shop.viewmodel.HomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract base for the home fragment binding. A subclass passes in the views and implements
 * setViewModel. Fields carry the names HomeFragment and its handlers read; the Impl's id map says
 * which layout view each one is (homeTab = middle_operation, searchText = group_detial).
 */
public abstract class ShopFragmentHomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a binding instance always
   * points at the same views.
   */
  @NonNull
  public final ImageView homeShare;

  @NonNull
  public final ImageView lableTag;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView notifyMessage;

  @NonNull
  public final View holdplace;

  /**
   * A nested binding rather than a view, so callers reach the included layout's own views through
   * it.
   */
  @NonNull
  public final ShopFragmentHomeEmptyBinding homeEmpty;

  @NonNull
  public final ConstraintLayout homeTitle;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final ImageView otherOper;

  @NonNull
  public final ConstraintLayout homeTab;

  @NonNull
  public final RelativeLayout tabGroup;

  @NonNull
  public final TextView addNewCloudPhone;

  @NonNull
  public final ImageView styleCloudPhone;

  @NonNull
  public final TextView bulkOperation;

  @NonNull
  public final TextView group;

  @NonNull
  public final RecyclerView listviewRecycler;

  @NonNull
  public final SmartRefreshLayout gridRefresh;

  @NonNull
  public final RelativeLayout tabMonitor;

  @NonNull
  public final ImageView tabTag2;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RecyclerView oneRecycler;

  @NonNull
  public final SmartRefreshLayout listviewRefresh;

  @NonNull
  public final SmRefreshLayout oneRefresh;

  @NonNull
  public final TextView monitorBtn;

  @NonNull
  public final TextView noticeNumber;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Parameter order differs from field declaration order and many parameters share a type, so a
   * subclass that swaps two TextView arguments, say searchText and monitorBtn, still compiles but
   * wires the wrong view into each field.
   */
  protected ShopFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addNewCloudPhone, TextView bulkOperation, ShopFragmentHomeEmptyBinding homeEmpty,
      SmartRefreshLayout gridRefresh, RecyclerView gridRecycler, TextView group,
      TextView searchText, View holdplace, ImageView homeShare, ConstraintLayout homeTitle,
      ImageView lableTag, ImageView line, SmartRefreshLayout listviewRefresh,
      RecyclerView listviewRecycler, ConstraintLayout homeTab, TextView monitorBtn,
      TextView noticeNumber, ImageView notifyMessage, RecyclerView oneRecycler,
      SmRefreshLayout oneRefresh, ImageView otherOper, ImageView styleCloudPhone,
      RelativeLayout tabGroup, RelativeLayout tabMonitor, ImageView tabTag2) {
    // Must come first in Java; _localFieldCount tells the superclass how many observable fields
    // the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeShare = homeShare;
    this.lableTag = lableTag;
    this.line = line;
    this.notifyMessage = notifyMessage;
    this.holdplace = holdplace;
    this.homeEmpty = homeEmpty;
    this.homeTitle = homeTitle;
    this.gridRecycler = gridRecycler;
    this.otherOper = otherOper;
    this.homeTab = homeTab;
    this.tabGroup = tabGroup;
    this.addNewCloudPhone = addNewCloudPhone;
    this.styleCloudPhone = styleCloudPhone;
    this.bulkOperation = bulkOperation;
    this.group = group;
    this.listviewRecycler = listviewRecycler;
    this.gridRefresh = gridRefresh;
    this.tabMonitor = tabMonitor;
    this.tabTag2 = tabTag2;
    this.searchText = searchText;
    this.oneRecycler = oneRecycler;
    this.listviewRefresh = listviewRefresh;
    this.oneRefresh = oneRefresh;
    this.monitorBtn = monitorBtn;
    this.noticeNumber = noticeNumber;
  }

  /**
   * Implemented by the concrete binding, which decides whether storing a model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
