/*
 * Declares the view references and bindable variables for the feedback layout, and leaves the
 * binding logic to MineActivityFeedbackBindingImpl. The constructor takes views that the subclass
 * pulls out of the inflated layout and stores them in public final fields. clickHandler and
 * viewModel are read through plain getters. Their setters are abstract, so the subclass can mark
 * them dirty and schedule a rebind.
 */
package com.dorrora.bbcloud.module_shop.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_mine.ui.activity.MineFeedBackActivity;
import com.dorrora.bbcloud.module_mine.ui.activity.MineFeedBackViewModel;

public abstract class MineActivityFeedbackBinding extends ViewDataBinding {

  @NonNull
  public final TextView submitButton;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView contentTitle;
  @NonNull
  public final EditText nameEdit;
  @NonNull
  public final EditText contentEdit;
  @NonNull
  public final TextView emailTip;
  @NonNull
  public final ConstraintLayout feedbackInfoLayout;
  @NonNull
  public final TextView feedbackInfoTitle;
  @NonNull
  public final EditText emailEdit;
  @NonNull
  public final TextView nameTip;
  @NonNull
  public final View line1;
  @NonNull
  public final View line2;

  /**
   * Protected so the subclass setter can assign it; the subclass's onClick reads it at click time
   * rather than during a rebind.
   */
  @Bindable
  protected MineFeedBackActivity.ClickHandler clickHandler;

  /**
   * Source of the three text fields the subclass shows and edits; null is allowed, and the next
   * pass then pushes null text into those EditTexts.
   */
  @Bindable
  protected MineFeedBackViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, three for this
   * layout; the view arguments are stored as given.
   */
  protected MineActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView submitButton, ConstraintLayout contentLayout, TextView contentTitle, EditText nameEdit, EditText contentEdit, TextView emailTip, ConstraintLayout feedbackInfoLayout, TextView feedbackInfoTitle, EditText emailEdit, TextView nameTip, View line1, View line2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.contentTitle = contentTitle;
    this.nameEdit = nameEdit;
    this.contentEdit = contentEdit;
    this.emailTip = emailTip;
    this.feedbackInfoLayout = feedbackInfoLayout;
    this.feedbackInfoTitle = feedbackInfoTitle;
    this.emailEdit = emailEdit;
    this.nameTip = nameTip;
    this.line1 = line1;
    this.line2 = line2;
  }

  public abstract void setClickHandler(@Nullable MineFeedBackActivity.ClickHandler clickHandler);

  @Nullable
  public MineFeedBackActivity.ClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setViewModel(@Nullable MineFeedBackViewModel viewModel);

  @Nullable
  public MineFeedBackViewModel getViewModel() {
    return viewModel;
  }

}
