/*
 * Holds the image page's refresh layout and image list as final public fields, passed in by the
 * concrete subclass; there are no variables.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the image page (no variables).
 */
public abstract class FragmentCloudPhoneUpImageBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout imgRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imgList;

    /**
     * Views arrive in slot order, the SmartRefreshLayout from slot 1 and the list from slot 2;
     * localFieldCount is 0.
     */
    protected FragmentCloudPhoneUpImageBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , com.scwang.smart.refresh.layout.SmartRefreshLayout imgRefresh
            , androidx.recyclerview.widget.RecyclerView imgList) {
        super(bindingComponent, root, localFieldCount);
        this.imgRefresh = imgRefresh;
        this.imgList = imgList;
    }
}
