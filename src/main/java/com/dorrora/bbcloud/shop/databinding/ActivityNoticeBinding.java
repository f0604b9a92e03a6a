/*
 * Holds the notice layout's list as a final public field, along with the current NoticeViewModel.
 * The concrete subclass passes the list in and implements setViewModel.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_shop.viewmodel.NoticeViewModel;

/**
 * Views of the notice list, plus the viewModel variable.
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView noticeList;

    @Bindable
    protected NoticeViewModel mViewModel;

    protected ActivityNoticeBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView noticeList) {
        super(bindingComponent, root, localFieldCount);
        this.noticeList = noticeList;
    }

    public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

    @Nullable
    public NoticeViewModel getViewModel() {
        return mViewModel;
    }
}
