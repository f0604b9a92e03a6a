/*
 * Holds the folder browser's path list and entry list as final public fields, passed in by the
 * concrete subclass; the page declares no variables.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the folder browser: its path bar and entries (no variables).
 */
public abstract class FragmentCloudPhoneUpFileBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pathTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fileList;

    /**
     * The subclass passes the two lists in slot order, pathTitle first and fileList second, plus 0
     * observable slots.
     */
    protected FragmentCloudPhoneUpFileBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView pathTitle
            , androidx.recyclerview.widget.RecyclerView fileList) {
        super(bindingComponent, root, localFieldCount);
        this.pathTitle = pathTitle;
        this.fileList = fileList;
    }
}
