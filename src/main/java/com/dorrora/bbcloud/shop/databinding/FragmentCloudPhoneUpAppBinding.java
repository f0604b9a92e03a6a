/*
 * Holds the installed-app page's single list as a final public field, supplied by the concrete
 * subclass; the page declares no variables.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the installed-app page (no variables).
 */
public abstract class FragmentCloudPhoneUpAppBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appList;

    /**
     * The subclass passes 0 observable slots and the list from slot 1.
     */
    protected FragmentCloudPhoneUpAppBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView appList) {
        super(bindingComponent, root, localFieldCount);
        this.appList = appList;
    }
}
