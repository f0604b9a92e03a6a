/*
 * Holds the order records list as a final public field along with the current ShopRecordViewModel.
 * The subclass passes the list in and implements setViewModel.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the order records screen (activity_shop_record).
 */
public abstract class ActivityShopRecordBinding extends ViewDataBinding {
    /** rvShopRecord: the orders */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShopRecord;

    @Nullable
    protected com.dorrora.bbcloud.module_shop.viewmodel.ShopRecordViewModel viewModel;

    protected ActivityShopRecordBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvShopRecord) {
        super(bindingComponent, root, localFieldCount);
        this.rvShopRecord = rvShopRecord;
    }

    /**
     * The implementation only keeps the reference, since nothing in the layout reads from the
     * model.
     */
    public abstract void setViewModel(@Nullable com.dorrora.bbcloud.module_shop.viewmodel.ShopRecordViewModel viewModel);

    @Nullable
    public com.dorrora.bbcloud.module_shop.viewmodel.ShopRecordViewModel getViewModel() {
        return viewModel;
    }
}
