/*
 * Holds the invite-user layout's RecyclerView, which the subclass passes in once through the
 * constructor and which stays fixed afterwards.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentInviteUesrBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView inviteUserList;
    protected FragmentInviteUesrBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView inviteUserList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.inviteUserList = inviteUserList;
    }
}
