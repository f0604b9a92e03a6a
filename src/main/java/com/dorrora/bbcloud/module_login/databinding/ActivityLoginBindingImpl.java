/*
 * Connects the login screen's views to a LoginViewModel in both directions. Each observed model
 * field or LiveData owns one bit of mDirtyFlags. onFieldChange sets that bit when a registered
 * source reports a change, setViewModel sets the model bit and invalidateAll sets the full-refresh
 * bit, and each of these leads to a rebind request. executeBindings then snapshots and clears the
 * flags, rereads only the sources whose bits are set, re-registers them and pushes their values
 * into the views. Text typed into the phone and verification code fields flows back into the
 * model's string fields through two inverse listeners.
 */
package com.dorrora.bbcloud.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dorrora.bbcloud.common_res.databinding.CommonTitleBinding;
import com.dorrora.bbcloud.common_sdk.callback.databind.BooleanObservableField;
import com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField;
import com.dorrora.bbcloud.module_login.R;
import com.dorrora.bbcloud.module_login.viewmodel.LoginViewModel;

import binding.BindingIds;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    /**
     * No include table is given to mapBindings. The title view in slot 7 is instead wrapped
     * separately in the constructor with CommonTitleBinding.bind.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which array slot each id-only view lands in, covering slots 8 to 16. Slots
     * 0 to 7 are filled by mapBindings without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_name, 8);
        sViewsWithIds.put(R.id.phoneNumLayout, 9);
        sViewsWithIds.put(R.id.start_with, 10);
        sViewsWithIds.put(R.id.agreementLayout, 11);
        sViewsWithIds.put(R.id.agreementText, 12);
        sViewsWithIds.put(R.id.loginView, 13);
        sViewsWithIds.put(R.id.sign_up_with, 14);
        sViewsWithIds.put(R.id.weixin, 15);
        sViewsWithIds.put(R.id.qq, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Null when the mapped layout has nothing in slot 7.
     */
    @Nullable
    private final CommonTitleBinding titleBinding;
    /**
     * Not exposed by the base class. Only its enabled state is bound, from the same value that
     * drives checkButton.
     */
    @NonNull
    private final TextView loginButton;
    /**
     * Runs as the after-change hook of the text watcher that executeBindings attaches to
     * phoneNumEdit. It copies the current text into viewModel.getPhoneNum(), and silently drops
     * the edit when the model or that field is null.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhoneNum()
            //         is viewModel.getPhoneNum().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumEdit);
            // viewModel.getPhoneNum()
            StringObservableField phoneNum = null;
            // viewModel != null
            boolean viewModelPhoneNumJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // viewModel.getPhoneNum() != null
            boolean viewModelPhoneNumJavaLangObjectNull1 = false;


            viewModelPhoneNumJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneNumJavaLangObjectNull) {


                // read viewModel.getPhoneNum()
                phoneNum = viewModel.getPhoneNum();
                // read viewModel.getPhoneNum() != null
                viewModelPhoneNumJavaLangObjectNull1 = (phoneNum) != (null);
                if (viewModelPhoneNumJavaLangObjectNull1) {


                    // viewModel.getPhoneNum().set((java.lang.String) callbackArg_0)
                    phoneNum.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirrors phoneListener for verifyCodeEdit and viewModel.getVerifyCode(). Writing the field
     * fires onVerifyCodeChanged, which schedules setText back onto the same EditText with the text
     * it already holds.
     */
    private InverseBindingListener verifyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getVerifyCode()
            //         is viewModel.getVerifyCode().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verifyCodeEdit);
            // viewModel
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // viewModel.getVerifyCode()
            StringObservableField viewModelGetVerifyCod = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetVerifyCod = viewModel.getVerifyCode();

                if (viewModelGetVerifyCod != null) {
                    // read viewModel.getVerifyCode().set((java.lang.String) callbackArg_0)
                    viewModelGetVerifyCod.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Bits are 0x1 upRegisterBtn, 0x2 phoneNum, 0x4 upCheckEnabled, 0x8 upCheckMessage, 0x10
     * isAgreement, 0x20 verifyCode, 0x40 model replaced and 0x80 full refresh. Each view update
     * tests a mask that joins its own source bit with 0x40 and 0x80; for example, 0xc2 =
     * 0x80|0x40|0x2. The initial -1 is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 17-entry array, slots 0 to 16, which the private
     * constructor unpacks by index.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed sources and matches localFieldId 0 to 5 in onFieldChange.
        // The casts must follow the base constructor's parameter order: slot 1 is phoneNumEdit,
        // slot 3 checkButton, slot 4 verifyCodeEdit and slot 5 registerButton.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.EditText) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[15]
        );
        // Each view mapped from a bound slot, and the root, has its tag reset to null once mapping
        // is done.
        this.agreementIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the view in slot 7 gets a nested binding, and it stays null when that slot is
        // empty.
        this.titleBinding = (bindings[7] != null) ? CommonTitleBinding.bind((android.view.View) bindings[7]) : null;
        this.registerButton.setTag(null);
        this.loginButton = (android.widget.TextView) bindings[2];
        this.loginButton.setTag(null);
        this.phoneNumEdit.setTag(null);
        this.verifyCodeEdit.setTag(null);
        this.checkButton.setTag(null);
        // setRootTag links root back to this binding. invalidateAll then schedules the first pass,
        // and its 0x80 bit is what makes executeBindings attach the two text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flag, because 0x80 is in every mask executeBindings
            // tests, so this one bit already forces every update.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any change bit waits for executeBindings, which resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. Any other id returns false and leaves state
        // unchanged, and a non-LoginViewModel value fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.dorrora.bbcloud.module_login.viewmodel.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 upRegisterBtn, 1 phoneNum, 2 upCheckEnabled, 3 upCheckMessage, 4
        // isAgreement and 5 verifyCode. Returning true tells the base class a rebind is needed,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onRegisterBtnChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onPhoneNumChanged((com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField) object, fieldId);
            case 2:
                return onCheckEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onCheckMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onAgreementChanged((com.dorrora.bbcloud.common_sdk.callback.databind.BooleanObservableField) object, fieldId);
            case 5:
                return onVerifyCodeChanged((com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onRegisterBtnChanged(MutableLiveData<Boolean> ViewModelUpRegisterBtn, int fieldId) {
        // Only a change reported with BindingIds.all marks the source dirty. Any other fieldId
        // returns false and schedules nothing, and the five handlers below follow the same rule,
        // each with its own bit.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneNumChanged(StringObservableField ViewModelPhoneNum, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckEnabledChanged(MutableLiveData<Boolean> ViewModelUpCheckEnabled, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckMessageChanged(MutableLiveData<String> ViewModelUpCheckMessage, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 makes executeBindings reread the flag and swap the agreement icon drawable.
     */
    private boolean onAgreementChanged(BooleanObservableField ViewModelPhoneNumJavaLangObjectNull, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onVerifyCodeChanged(StringObservableField ViewModelPhoneNumJavaLangObjectNull, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x40 so every model-dependent block rereads its source from the new model. It does not
     * set 0x80, so the watchers are not reattached; they read this.viewModel at call time and
     * follow the swap anyway.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPhoneNum = null;
        java.lang.String viewModelUpCheckMessageGetValue = null;
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable agreementIconAndroidViewViewContextGetDrawableAgreementIconIconChooseePo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUpCheckEnabled = null;
        java.lang.Boolean viewModelUpCheckEnabledGetValueJavaLangObjectNull = null;
        boolean viewModelUpCheckEnabledGetValueJavaLangBooleanUnboxed = false;
        java.lang.String verifyCode = null;
        com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField viewModelVerifyCode = null;
        com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField viewModelPhoneNum1 = null;
        boolean viewModelUpRegisterBtnGetValueJavaLangBooleanUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUpRegisterBtn = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpCheckMessage = null;
        java.lang.Boolean viewModelUpRegisterBtnGetValue = null;
        boolean viewModelIsAgreementGetJavaLangBooleanUnboxed = false;
        java.lang.Boolean viewModelIsAgreementGet = null;
        // viewModel.isAgreement()
        com.dorrora.bbcloud.common_sdk.callback.databind.BooleanObservableField viewModelIsAgreement = null;

        // 0xff covers all eight tracked bits. When none is set, no source is read and every apply
        // block below is skipped too.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, when upRegisterBtn posts a value, bit 0x1 is set and 0xc1 matches, so
            // only this read and the registerButton update run.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.upRegisterBtn
                    viewModelUpRegisterBtn = viewModel.getUpRegisterBtn();
                }
                // Registers slot 0 on the current LiveData, or drops the old registration when it
                // is null, so later values reach onRegisterBtnChanged.
                updateLiveDataRegistration(0, viewModelUpRegisterBtn);


                // safeUnbox turns a null value into false, so with no model or no value set,
                // registerButton ends up disabled.
                if (viewModelUpRegisterBtn != null) {
                    // read viewModel.upRegisterBtn.getValue()
                    viewModelUpRegisterBtnGetValue = viewModelUpRegisterBtn.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.upRegisterBtn.getValue())
                viewModelUpRegisterBtnGetValueJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpRegisterBtnGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPhoneNum()
                    viewModelPhoneNum1 = viewModel.getPhoneNum();
                }
                // Slot 1 must match case 1 of onFieldChange. The same slot numbering holds for
                // slots 2 to 5 below.
                updateRegistration(1, viewModelPhoneNum1);


                if (viewModelPhoneNum1 != null) {
                    // read viewModel.getPhoneNum().get()
                    viewModelPhoneNum = viewModelPhoneNum1.get();
                }
            }
            // One value drives both loginButton and checkButton.
            if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.upCheckEnabled
                    viewModelUpCheckEnabled = viewModel.getUpCheckEnabled();
                }
                updateLiveDataRegistration(2, viewModelUpCheckEnabled);


                if (viewModelUpCheckEnabled != null) {
                    // read viewModel.upCheckEnabled.getValue()
                    viewModelUpCheckEnabledGetValueJavaLangObjectNull = viewModelUpCheckEnabled.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.upCheckEnabled.getValue())
                viewModelUpCheckEnabledGetValueJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpCheckEnabledGetValueJavaLangObjectNull);
            }
            // The value is used as checkButton's text, and null is passed through unchanged to
            // setText.
            if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.upCheckMessage
                    viewModelUpCheckMessage = viewModel.getUpCheckMessage();
                }
                updateLiveDataRegistration(3, viewModelUpCheckMessage);


                if (viewModelUpCheckMessage != null) {
                    // read viewModel.upCheckMessage.getValue()
                    viewModelUpCheckMessageGetValue = viewModelUpCheckMessage.getValue();
                }
            }
            // A null model, field or stored value unboxes to false and selects icon_chooseeee;
            // true selects icon_chooseee.
            if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isAgreement()
                    viewModelIsAgreement = viewModel.isAgreement();
                }
                updateRegistration(4, viewModelIsAgreement);


                if (viewModelIsAgreement != null) {
                    // read viewModel.isAgreement().get()
                    viewModelIsAgreementGet = viewModelIsAgreement.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAgreement().get())
                viewModelIsAgreementGetJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAgreementGet);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelIsAgreementGetJavaLangBooleanUnboxed) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isAgreement().get() ? @drawable/icon_chooseee : @drawable/icon_chooseeee
                agreementIconAndroidViewViewContextGetDrawableAgreementIconIconChooseePo = AppCompatResources.getDrawable(this.agreementIcon.getContext(), ((viewModelIsAgreementGetJavaLangBooleanUnboxed) ? (com.dorrora.bbcloud.common_res.R.drawable.icon_chooseee) : (com.dorrora.bbcloud.common_res.R.drawable.icon_chooseeee)));
            }
            // Reads the code text that is pushed into verifyCodeEdit below.
            if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getVerifyCode()
                    viewModelVerifyCode = viewModel.getVerifyCode();
                }
                updateRegistration(5, viewModelVerifyCode);


                if (viewModelVerifyCode != null) {
                    // read viewModel.getVerifyCode().get()
                    verifyCode = viewModelVerifyCode.get();
                }
            }
        }
        // Apply phase. Each view is touched only when its mask matches, using the values computed
        // above, and values from blocks that did not run stay null or false.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.agreementIcon, agreementIconAndroidViewViewContextGetDrawableAgreementIconIconChooseePo);
        }
        // For example, with a null model, upCheckEnabled is never read, so the value stays false
        // and both buttons are disabled.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.loginButton.setEnabled(viewModelUpCheckEnabledGetValueJavaLangBooleanUnboxed);
            this.checkButton.setEnabled(viewModelUpCheckEnabledGetValueJavaLangBooleanUnboxed);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current text. This keeps a phoneListener write from re-setting the field and moving the
        // cursor.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumEdit, viewModelPhoneNum);
        }
        // Runs only on a full refresh. It attaches watchers whose after-change hook is the
        // matching inverse listener, passing null for the other three callbacks.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, verifyListener);
        }
        // Driven by upRegisterBtn alone, separately from loginButton and checkButton.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.registerButton.setEnabled(viewModelUpRegisterBtnGetValueJavaLangBooleanUnboxed);
        }
        // Pushes the model's code into verifyCodeEdit. An equal value leaves the field as it is,
        // as with phoneNumEdit.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCodeEdit, verifyCode);
        }
        // Shows upCheckMessage on checkButton, whose enabled state comes separately from
        // upCheckEnabled.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkButton, viewModelUpCheckMessageGetValue);
        }
    }

}
