/*
 * Implements ViewBinding with just a root LinearLayout; getRoot returns that field, and no child
 * view references are held.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemUploadFilePathBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
