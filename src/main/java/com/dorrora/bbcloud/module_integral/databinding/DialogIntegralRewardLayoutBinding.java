/*
 * Inflates the reward dialog layout and holds its LinearLayout root and two TextViews, all found
 * by id at inflate time. Callers get the root through getRoot.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrora.bbcloud.module_integral.R;

/**
 * View binding of the reward dialog: the title line and the amount line (id rewardNumber).
 */
public final class DialogIntegralRewardLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView successText;
    /**
     * Looked up with R.id.rewardNumber, which does not match the field name.
     */
    @NonNull
    public final TextView numberText;

    private DialogIntegralRewardLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView successText,
            @NonNull TextView numberText) {
        this.rootView = rootView;
        this.successText = successText;
        this.numberText = numberText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIntegralRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root is not attached to anything
        // until a caller adds it. The cast assumes the layout's root view is a LinearLayout.
        View root = inflater.inflate(R.layout.dialog_integral_reward_layout, null, false);
        return new DialogIntegralRewardLayoutBinding((LinearLayout) root,
                root.findViewById(R.id.successText), root.findViewById(R.id.rewardNumber));
    }
}
