package com.dorrora.bbcloud.module_shop.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.bbcloud.common_res.view.image.RoundedImageView;
import com.dorrora.bbcloud.module_mine.viewmodel.MineViewModel;

/**
 * Base binding of the Mine tab (mine_fragment_mine): the header and the entry rows, bound by id.
 * The fragment fills them in code; the layout binds no expressions.
 */
public abstract class MineFragmentMineBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout AuthorizationCode;
  @NonNull
  public final LinearLayout customerService;
  @NonNull
  public final LinearLayout newCloudPhones;
  @NonNull
  public final RecyclerView orderRecyclerView;
  @NonNull
  public final LinearLayout purchaseRecord;
  @NonNull
  public final ConstraintLayout topView;
  @NonNull
  public final RoundedImageView userAvatar;
  @NonNull
  public final TextView userIdCopy;
  @NonNull
  public final TextView userIdText;
  @NonNull
  public final TextView userName;

  @Bindable
  protected MineViewModel viewModel;

  /**
   * Parameters are positional; the implementation passes the views in exactly this order.
   */
  protected MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout AuthorizationCode, LinearLayout customerService, LinearLayout newCloudPhones, RecyclerView orderRecyclerView, LinearLayout purchaseRecord, ConstraintLayout topView, RoundedImageView userAvatar, TextView userIdCopy, TextView userIdText, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AuthorizationCode = AuthorizationCode;
    this.customerService = customerService;
    this.newCloudPhones = newCloudPhones;
    this.orderRecyclerView = orderRecyclerView;
    this.purchaseRecord = purchaseRecord;
    this.topView = topView;
    this.userAvatar = userAvatar;
    this.userIdCopy = userIdCopy;
    this.userIdText = userIdText;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }
}
