/*
 * Holds the group management layout's two views as final public fields, along with the current
 * GroupManagementViewModel. The concrete subclass hands the views in through the constructor and
 * decides how setting the model leads to a rebind.
 */
package com.dorrora.bbcloud.shop.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_shop.viewmodel.GroupManagementViewModel;

/**
 * Views of group management: the create button and the group tree, plus the viewModel variable.
 */
public abstract class ActivityGroupManagementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout createNewGroup;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView groupManagementList;

    @Bindable
    protected GroupManagementViewModel mViewModel;

    /**
     * localFieldCount is how many observable slots the base class tracks; the subclass passes 0
     * because the layout observes no fields.
     */
    protected ActivityGroupManagementBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , android.widget.LinearLayout createNewGroup
            , androidx.recyclerview.widget.RecyclerView groupManagementList) {
        super(bindingComponent, root, localFieldCount);
        this.createNewGroup = createNewGroup;
        this.groupManagementList = groupManagementList;
    }

    public abstract void setViewModel(@Nullable GroupManagementViewModel viewModel);

    @Nullable
    public GroupManagementViewModel getViewModel() {
        return mViewModel;
    }
}
