/*
 * A ViewBinding whose root is a ConstraintLayout; getRoot hands back the rootView field as that
 * root.
 */
package com.dorrora.bbcloud.module_shop.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomCustomerServicesLayoutBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
