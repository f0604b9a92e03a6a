/*
 * Base binding type for the exchange record screen. It exposes the screen's RecyclerView, and
 * ActivityExchangeRecordBindingImpl supplies that view from the layout.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the exchange record screen (the title is found by TitleBar).
 */
public abstract class ActivityExchangeRecordBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the impl passes 0 because it observes
     * no fields.
     */
    protected ActivityExchangeRecordBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
