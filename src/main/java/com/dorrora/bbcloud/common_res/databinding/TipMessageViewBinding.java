/*
 * Binds the tip_message_view layout, a LinearLayout root with one ImageView and two TextViews, to
 * typed fields. Inflation by either overload leads into bind, which looks up each child by ID. If
 * any child is absent, bind throws instead of returning a partly filled binding. The three fields
 * and getRoot all refer to the same view tree.
 */
package com.dorrora.bbcloud.common_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrora.bbcloud.common_res.R;

public final class TipMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tipClose;

  @NonNull
  public final TextView tipMessage;

  @NonNull
  public final TextView tipTitle;

  /**
   * Private; bind is the only caller, and it invokes this only after all three lookups succeed.
   */
  private TipMessageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView tipClose,
      @NonNull TextView tipMessage, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.tipClose = tipClose;
    this.tipMessage = tipMessage;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned and can be passed to bind.
    // When attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.tip_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipMessageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID, so a null result leaves the block with id naming that
    // view. If tipClose is found but tipMessage is not, the message reports tipMessage.
    missingId: {
      id = R.id.tipClose;
      ImageView tipClose = ViewBindings.findChildViewById(rootView, id);
      if (tipClose == null) {
        break missingId;
      }

      id = R.id.tipMessage;
      TextView tipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipMessage == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // All three views exist at this point; the cast fails with ClassCastException for a root
      // other than a LinearLayout.
      return new TipMessageViewBinding((LinearLayout) rootView, tipClose, tipMessage, tipTitle);
    }
    // Converts the recorded ID into its resource name so that the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
