/*
 * Defines the base binding for the login screen. The constructor stores the screen's views once in
 * public final fields, and the bound LoginViewModel is kept in a protected field. A subclass
 * supplies setViewModel, which must store the model in that field so that getViewModel can return
 * it.
 */
package com.dorrora.bbcloud.module_login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_login.viewmodel.LoginViewModel;

/**
 * Holds view references only. Binding logic, dirty tracking and the listeners that push edits back
 * into the model live in the concrete subclass.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    // 同意协议
    @NonNull
    public final ImageView agreementIcon;
    // 同意协议
    @NonNull
    public final ConstraintLayout agreementLayout;
    // 同意协议
    @NonNull
    public final TextView agreementText;
    // 头像和名称
    @NonNull
    public final ImageView iconName;

    @NonNull
    public final ConstraintLayout loginView;

    // 手机号
    @NonNull
    public final EditText phoneNumEdit;
    // 手机号
    @NonNull
    public final ConstraintLayout phoneNumLayout;

    // 注册按钮
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final ImageView qqIcon;
    @NonNull
    public final TextView signUpWithText;
    @NonNull
    public final TextView startWithText;

    // 验证码
    @NonNull
    public final EditText verifyCodeEdit;

    // 获取验证码
    @NonNull
    public final TextView checkButton;

    @Bindable
    protected LoginViewModel viewModel;
    @NonNull
    public final ImageView weixinIcon;

    /**
     * Each view argument must be the view that the subclass pulls from the matching binding slot.
     * _localFieldCount tells the base class how many observed sources the subclass registers.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView agreementIcon, ConstraintLayout agreementLayout, TextView agreementText, ImageView iconName, ConstraintLayout loginView, EditText phoneNumEdit, ConstraintLayout phoneNumLayout, TextView registerButton, ImageView qqIcon, TextView signUpWithText, TextView startWithText, EditText verifyCodeEdit, TextView checkButton, ImageView weixinIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementIcon = agreementIcon;
        this.agreementLayout = agreementLayout;
        this.agreementText = agreementText;
        this.iconName = iconName;
        this.loginView = loginView;
        this.phoneNumEdit = phoneNumEdit;
        this.phoneNumLayout = phoneNumLayout;
        this.registerButton = registerButton;
        this.qqIcon = qqIcon;
        this.signUpWithText = signUpWithText;
        this.startWithText = startWithText;
        this.verifyCodeEdit = verifyCodeEdit;
        this.checkButton = checkButton;
        this.weixinIcon = weixinIcon;
    }

    /**
     * Returns null before any model is set, or after null is set, so callers must check before
     * use.
     */
    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    /**
     * ActivityLoginBindingImpl stores the model, marks every model-dependent view for refresh and
     * requests a rebind. Null is accepted, and the views then show null text and disabled buttons.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
