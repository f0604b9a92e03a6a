/*
 * Base binding type for the invite screen. It holds the nine views InviteActivity uses: the title
 * area, the back, rule and history icons, the invite code text and its copy icon, the invite and
 * redeem buttons, and the continuous reward list. ActivityInviteBindingImpl fills them from the
 * layout in this order.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the invite screen that the activity uses.
 */
public abstract class ActivityInviteBinding extends ViewDataBinding {
    /**
     * InviteActivity passes this view to statusBarTransparentDarkView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inviteTitle;

    @NonNull
    public final android.widget.ImageView icBack;

    @NonNull
    public final android.widget.ImageView inviteDoubt;

    @NonNull
    public final android.widget.ImageView inviteHistory;

    /**
     * Shows the current user's invite code, or an empty string when no user info is loaded.
     */
    @NonNull
    public final android.widget.TextView inviteCode;

    @NonNull
    public final android.widget.ImageView inviteCodeCopy;

    @NonNull
    public final android.widget.TextView goInvite;

    @NonNull
    public final android.widget.TextView goRedeem;

    /**
     * RewardContinuousAdapter fills this list from the invite config that the view model loads.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rewardContinuousList;

    /**
     * The parameter order must match the casts in ActivityInviteBindingImpl, which pass
     * bindings[1] through bindings[9].
     */
    protected ActivityInviteBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout inviteTitle
            , android.widget.ImageView icBack
            , android.widget.ImageView inviteDoubt
            , android.widget.ImageView inviteHistory
            , android.widget.TextView inviteCode
            , android.widget.ImageView inviteCodeCopy
            , android.widget.TextView goInvite
            , android.widget.TextView goRedeem
            , androidx.recyclerview.widget.RecyclerView rewardContinuousList) {
        super(bindingComponent, root, localFieldCount);
        this.inviteTitle = inviteTitle;
        this.icBack = icBack;
        this.inviteDoubt = inviteDoubt;
        this.inviteHistory = inviteHistory;
        this.inviteCode = inviteCode;
        this.inviteCodeCopy = inviteCodeCopy;
        this.goInvite = goInvite;
        this.goRedeem = goRedeem;
        this.rewardContinuousList = rewardContinuousList;
    }
}
