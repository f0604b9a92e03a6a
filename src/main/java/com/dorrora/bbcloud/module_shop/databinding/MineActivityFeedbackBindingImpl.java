/*
 * Connects the feedback form to a MineFeedBackViewModel in both directions and forwards submit
 * clicks to a MineFeedBackActivity.ClickHandler. In executeBindings, each of the view model's
 * three StringObservableField values is registered under its own local slot and pushed into an
 * EditText: message into nameEdit, email into contentEdit and name into emailEdit. The three
 * InverseBindingListener fields run the reverse path, copying typed text back into those same
 * fields. onFieldChange turns a field's change notice into a dirty bit, so the next pass refreshes
 * only that EditText. dirtyFlags is shared by the setters, the change handlers and
 * executeBindings, guarded by the object's lock.
 */
package com.dorrora.bbcloud.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrora.bbcloud.common_res.databinding.CommonTitleBinding;
import com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField;
import com.dorrora.bbcloud.module_mine.ui.activity.MineFeedBackActivity;
import com.dorrora.bbcloud.module_mine.ui.activity.MineFeedBackViewModel;
import com.dorrora.bbcloud.module_shop.R;

import binding.BR;
import callback.BindingClickListener;

public class MineActivityFeedbackBindingImpl extends MineActivityFeedbackBinding implements BindingClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 6);
    sViewsWithIds.put(R.id.contentTitle, 7);
    sViewsWithIds.put(R.id.line1, 8);
    sViewsWithIds.put(R.id.feedbackInfoLayout, 9);
    sViewsWithIds.put(R.id.feedbackInfoTitle, 10);
    sViewsWithIds.put(R.id.line2, 11);
    sViewsWithIds.put(R.id.feedbackNameTip, 12);
    sViewsWithIds.put(R.id.feedbackEmailTip, 13);
  }

  // views
  @Nullable
  private final CommonTitleBinding titleBinding;
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener clickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads nameEdit's current text and stores it in viewModel.message. When the view model or
      // its message field is null, the input is dropped and nothing is written.
      String s = TextViewBindingAdapter.getTextString(nameEdit);
      // viewModel.message
      StringObservableField viewModelMessage = null;
      MineFeedBackViewModel viewModel = MineActivityFeedbackBindingImpl.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.message != null
      boolean viewModelMessageJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelMessage = viewModel.getMessage();

        viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
        if (viewModelMessageJavaLangObjectNull) {

          viewModelMessage.set(((java.lang.String) s));
        }
      }
    }
  };
  /**
   * Writes contentEdit's text into viewModel.email, the same field executeBindings pushes into
   * contentEdit, so typing and rebinding go through one value; a null view model or null email
   * field drops the input.
   */
  private InverseBindingListener contentEdittextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEdit);
      MineFeedBackViewModel viewModel = MineActivityFeedbackBindingImpl.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.email
      StringObservableField viewModelEmail = null;
      // viewModel.email != null
      boolean viewModelEmailJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEmail = viewModel.getEmail();

        viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
        if (viewModelEmailJavaLangObjectNull) {

          viewModelEmail.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Writes emailEdit's text into viewModel.name, the field executeBindings shows in emailEdit; as
   * in the other two listeners, a null at either step leaves the view model untouched.
   */
  private InverseBindingListener emailEdittextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
      // viewModel.name
      StringObservableField viewModelName = null;
      MineFeedBackViewModel viewModel = MineActivityFeedbackBindingImpl.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.name != null
      boolean viewModelNameJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelName = viewModel.getName();

        viewModelNameJavaLangObjectNull = (viewModelName) != (null);
        if (viewModelNameJavaLangObjectNull) {

          viewModelName.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };

  // mLocalFieldId
  private static final int mLocalFieldId_0 = 0;
  /**
   * Slot 1 holds the email field's registration and slot 2 the name field's, with slot 0 holding
   * message; this matches the three local fields passed to the superclass.
   */
  private static final int mLocalFieldId_1 = 1;
  private static final int mLocalFieldId_2 = 2;

  // bits: 0x1 message, 0x2 email, 0x4 name, 0x8 click handler, 0x10 view model, 0x20 full rebind
  private long dirtyFlags = -1L;

  /**
   * 14 is one more than the highest slot, 13, that the private constructor reads.
   */
  public MineActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so a change that arrives while the views are
    // being updated sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelMessageGet = null;
    String viewModelEmailGet = null;
    String viewModelNameGet = null;

    MineFeedBackViewModel viewModel = this.viewModel;

    // 0x37 covers the three field bits plus the view-model and full-rebind bits. The click-handler
    // bit 0x8 is left out, so a new click handler on its own reads nothing here.
    if ((dirtyFlags & 0x37L) != 0) {

        // Each field is re-read when its own bit, the view-model bit or the full-rebind bit is
        // set. For example, after setViewModel the flags are 0x10, which passes 0x31, 0x32 and
        // 0x34, so all three fields are re-registered and re-read.
        if ((dirtyFlags & 0x31L) != 0) {
                StringObservableField viewModelMessage = viewModel != null ? viewModel.getMessage() : null;
                // updateRegistration moves the listener in slot 0 onto the current message field,
                // or drops it when that field is null, so later set calls reach onFieldChange with
                // id 0.
                updateRegistration(mLocalFieldId_0, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                StringObservableField viewModelEmail = viewModel != null ? viewModel.getEmail() : null;
                updateRegistration(mLocalFieldId_1, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGet = viewModelEmail.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                StringObservableField viewModelName = viewModel != null ? viewModel.getName() : null;
                updateRegistration(mLocalFieldId_2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
        }
    }
    // The click listener and text watchers are attached only on a full rebind (0x20), which the
    // constructor's invalidateAll sets for the first pass, so they are not added again on every
    // field change.
    if ((dirtyFlags & 0x20L) != 0) {

        this.submitButton.setOnClickListener(clickListener);
        TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentEdittextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailEdittextAttrChanged);
    }
    // With a null view model or field, null text is pushed. TextViewBindingAdapter.setText skips a
    // view whose text already matches, which stops text the user just typed from being written
    // straight back.
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelMessageGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, viewModelEmailGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelNameGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Replaces all bits with 0x20 rather than OR-ing it in, since 0x20 passes every mask in
   * executeBindings and makes it redo everything.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * Dispatches by slot: slot 0 (message) sets 0x1, slot 1 (email) sets 0x2 and slot 2 (name) sets
   * 0x4; an unknown slot returns false.
   */
  @Override
  protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    switch (mLocalFieldId) {
      case com.dorrora.bbcloud.module_shop.databinding.MineActivityFeedbackBindingImpl.mLocalFieldId_0:
        return onNameFieldChanged((com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField) object, fieldId);
      case com.dorrora.bbcloud.module_shop.databinding.MineActivityFeedbackBindingImpl.mLocalFieldId_1:
        return onContentFieldChanged((com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField) object, fieldId);
      case com.dorrora.bbcloud.module_shop.databinding.MineActivityFeedbackBindingImpl.mLocalFieldId_2:
        return onEmailFieldChanged((com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField) object, fieldId);
    }
    return false;
  }

  /**
   * Only a BR._all notice, meaning the whole field changed, marks the bit and returns true; any
   * other property id is ignored and reported as unhandled.
   */
  private boolean onNameFieldChanged(com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField Field, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule as above, setting 0x2 for the field registered in slot 1.
   */
  private boolean onContentFieldChanged(com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField Field, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule again, setting 0x4 for the field registered in slot 2.
   */
  private boolean onEmailFieldChanged(com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField Field, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Reads clickHandler at click time, so a handler set after binding takes effect without a
   * rebind. The id argument is ignored because only submitButton carries this listener, and a null
   * handler makes the click do nothing.
   */
  @Override
  public final void onClick(int id_0, android.view.View mView1) {
    MineFeedBackActivity.ClickHandler mClickHandler = clickHandler;
    // mClickHandler != null
    boolean mClickHandlerJavaLangObjectNull = false;

    mClickHandlerJavaLangObjectNull = (mClickHandler) != (null);
    if (mClickHandlerJavaLangObjectNull) {
      mClickHandler.onSubmitClick();
    }
  }

  /**
   * Returns true only for BR.clickHandler and BR.viewModel; a value of the wrong type for either
   * id fails at the cast with a ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
      setClickHandler((MineFeedBackActivity.ClickHandler) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((MineFeedBackViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks 0x8, notifies observers of the property and schedules a pass; executeBindings reads no
   * value under that bit, because onClick looks up the handler directly.
   */
  @Override
  public void setClickHandler(@Nullable MineFeedBackActivity.ClickHandler ClickHandler) {
    this.clickHandler = ClickHandler;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }
  /**
   * Marks 0x10, so the next pass re-reads and re-registers all three fields; passing null drops
   * their registrations and pushes null text into the three EditTexts.
   */
  @Override
  public void setViewModel(@Nullable MineFeedBackViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * 3 declares the three observable slots, and the arguments follow the superclass constructor's
   * parameter order.
   */
  private MineActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[7]
        , (EditText) bindings[1]
        , (EditText) bindings[3]
        , (TextView) bindings[13]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[10]
        , (EditText) bindings[2]
        , (TextView) bindings[12]
        , (View) bindings[8]
        , (View) bindings[11]
        );
    // Clears the tags that mapBindings used to find these views.
    this.submitButton.setTag(null);
    this.nameEdit.setTag(null);
    this.contentEdit.setTag(null);
    this.emailEdit.setTag(null);

    this.titleBinding = bindings[5] != null ? CommonTitleBinding.bind((android.view.View) bindings[5]) : null;
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Built with this binding as its ClickCallback and the id 1, before invalidateAll, so the
    // first pass has a listener to attach.
    clickListener = new BindingClickListener(this, 1);
    setRootTag(root);
    invalidateAll();
  }
}
