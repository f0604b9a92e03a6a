/*
 * Holds the APK page's single list as a final public field, passed in by the concrete subclass;
 * the page takes no data-binding variables.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the APK page (no variables).
 */
public abstract class FragmentCloudPhoneUpApkBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView apkList;

    /**
     * localFieldCount is the number of observable slots; the subclass passes 0.
     */
    protected FragmentCloudPhoneUpApkBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView apkList) {
        super(bindingComponent, root, localFieldCount);
        this.apkList = apkList;
    }
}
