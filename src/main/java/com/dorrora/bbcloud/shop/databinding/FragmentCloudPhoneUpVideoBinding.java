/*
 * Holds the video page's SmartRefreshLayout and RecyclerView as public final fields, so page code
 * reaches them without view lookups; no binding variables exist.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the video page (no variables).
 */
public abstract class FragmentCloudPhoneUpVideoBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout videoRefresh;

    /**
     * Filled from the view whose layout id is videoRv, slot 2 of the subclass's id map.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView videoList;

    protected FragmentCloudPhoneUpVideoBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , com.scwang.smart.refresh.layout.SmartRefreshLayout videoRefresh
            , androidx.recyclerview.widget.RecyclerView videoList) {
        super(bindingComponent, root, localFieldCount);
        this.videoRefresh = videoRefresh;
        this.videoList = videoList;
    }
}
