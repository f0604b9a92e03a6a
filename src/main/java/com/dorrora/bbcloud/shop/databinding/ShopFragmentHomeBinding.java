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
 * setViewModel.
 */
public abstract class ShopFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View divider;

  /**
   * This is the binding of an included layout, so its views are reached through it rather than
   * directly.
   */
  @NonNull
  public final ShopFragmentHomeEmptyBinding emptyBinding;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SmartRefreshLayout secondRefreshLayout;

  @NonNull
  public final SmRefreshLayout smRefreshLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Parameters come in a different order from the fields. Several share a type, so swapping two
   * TextViews, ImageViews or RecyclerViews still compiles but binds the wrong views.
   */
  protected ShopFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreText, TextView nameText, ShopFragmentHomeEmptyBinding emptyBinding,
      SmartRefreshLayout refreshLayout, RecyclerView gridRecyclerView, TextView priceText,
      TextView searchText, View divider, ImageView addImage, ConstraintLayout footerLayout,
      ImageView arrowImage, ImageView bannerImage, SmartRefreshLayout secondRefreshLayout,
      RecyclerView recyclerView, ConstraintLayout headerLayout, TextView subtitleView,
      TextView titleView, ImageView closeImage, RecyclerView secondRecyclerView,
      SmRefreshLayout smRefreshLayout, ImageView helpImage, ImageView messageImage,
      RelativeLayout leftLayout, RelativeLayout rightLayout, ImageView scanImage) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, so a binding never switches to another view.
    this.addImage = addImage;
    this.arrowImage = arrowImage;
    this.bannerImage = bannerImage;
    this.closeImage = closeImage;
    this.divider = divider;
    this.emptyBinding = emptyBinding;
    this.footerLayout = footerLayout;
    this.gridRecyclerView = gridRecyclerView;
    this.helpImage = helpImage;
    this.headerLayout = headerLayout;
    this.leftLayout = leftLayout;
    this.moreText = moreText;
    this.messageImage = messageImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightLayout = rightLayout;
    this.scanImage = scanImage;
    this.searchText = searchText;
    this.secondRecyclerView = secondRecyclerView;
    this.secondRefreshLayout = secondRefreshLayout;
    this.smRefreshLayout = smRefreshLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
