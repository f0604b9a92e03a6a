/*
 * Holds the invite-reward layout's single id-bearing view, a RecyclerView, which the subclass
 * passes in once through the constructor.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentInviteRewardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInviteRecord;
    protected FragmentInviteRewardBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvInviteRecord
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rvInviteRecord = rvInviteRecord;
    }
}
