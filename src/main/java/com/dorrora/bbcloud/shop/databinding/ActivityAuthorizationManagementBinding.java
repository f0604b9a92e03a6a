/*
 * Abstract binding for the grant list screen that keeps the single RecyclerView passed to its
 * constructor and a bindable AuthorizationManagementViewModel field.
 * ActivityAuthorizationManagementBindingImpl supplies the view and implements setViewModel.
 * getViewModel just returns the stored field, which is null until set.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_shop.viewmodel.AuthorizationManagementViewModel;

/**
 * Views of the list of grants, plus the viewModel variable.
 */
public abstract class ActivityAuthorizationManagementBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView authorizationList;

    @Bindable
    protected AuthorizationManagementViewModel mViewModel;

    protected ActivityAuthorizationManagementBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView authorizationList) {
        // localFieldCount goes straight to ViewDataBinding, and the Impl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.authorizationList = authorizationList;
    }

    public abstract void setViewModel(@Nullable AuthorizationManagementViewModel viewModel);

    @Nullable
    public AuthorizationManagementViewModel getViewModel() {
        return mViewModel;
    }
}
