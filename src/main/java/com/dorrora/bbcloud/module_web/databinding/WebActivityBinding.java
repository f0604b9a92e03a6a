/*
 * Declares the typed view fields and the view model slot that WebActivityBindingImpl fills in.
 * Callers set the model through setViewModel and read it back through getViewModel.
 */
package com.dorrora.bbcloud.module_web.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_web.viewmodel.WebViewModel;

/**
 * Views of web_activity: the page's WebView and the TextView a notice's HTML is shown in, plus
 * the viewModel variable.
 */
public abstract class WebActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewModel mViewModel;

  /**
   * The views arrive already found by the subclass's mapBindings pass, so this constructor only
   * stores them.
   */
  protected WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.webView = webView;
  }

  /**
   * Implementations store the model in mViewModel, so getViewModel returns whatever was last
   * passed here, including null.
   */
  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }
}
