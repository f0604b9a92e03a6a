/*
 * Keeps web_activity's two panes in step with the view model's showLoading flag. setViewModel and
 * change callbacks from the observed field set dirty bits under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, re-registers the current field and
 * sets both visibilities. Only executeBindings reads the view model, so a new model takes effect
 * on the next rebind, not at set time.
 */
package com.dorrora.bbcloud.module_web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.common_res.BR;
import com.dorrora.bbcloud.common_sdk.callback.databind.BooleanObservableField;
import com.dorrora.bbcloud.module_web.R;
import com.dorrora.bbcloud.module_web.viewmodel.WebViewModel;

/**
 * Binds viewModel.showLoading: true shows the WebView (a page is loading), false shows the
 * scrolling notice text instead. Dirty bits: 0x1 showLoading, 0x2 viewModel, 0x4 invalidateAll.
 */
public class WebActivityBindingImpl extends WebActivityBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only subtitleView needs an id mapping, to slot 3. The other bound views are found by their
    // binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.subtitleView, 3);
  }
  @NonNull
  private final ScrollView mboundView2;

  /**
   * Starts with all bits set, until the constructor's invalidateAll replaces the value with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public WebActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 root, 1 webView (binding_1), 2 the notice's ScrollView (binding_2), 3 subtitleView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WebActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 is the observed showLoading, matching updateRegistration(0, ...) and
    // localFieldId 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.webkit.WebView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView2 = (ScrollView) bindings[2];
    this.mboundView2.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind sets both visibilities even with no view model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((WebViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable WebViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any BR._all notification from slot 0 marks showLoading dirty. Other field ids are ignored
    // and return false.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing inside the lock means bits set while the rest of this pass runs are
      // kept for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No dirty bit means nothing has changed since the last pass.
    if ((dirtyFlags & 0x7L) == 0) {
      return;
    }
    WebViewModel viewModel = mViewModel;
    BooleanObservableField showLoading = viewModel != null ? viewModel.getShowLoading() : null;
    // Re-registering on each pass moves the listener to the current model's field, or drops it
    // when the model or field is null.
    updateRegistration(0, showLoading);
    // A null model, field or value all count as false, so the notice pane shows by default. For
    // example, true gives webView VISIBLE and the ScrollView GONE.
    boolean page = showLoading != null && safeUnbox(showLoading.get());
    this.webView.setVisibility(page ? View.VISIBLE : View.GONE);
    this.mboundView2.setVisibility(page ? View.GONE : View.VISIBLE);
  }
}
