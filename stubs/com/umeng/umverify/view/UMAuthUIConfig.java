// Stand-in for the UMeng one-click login (umverify) login-page look (UMAuthUIConfig); no login page is shown, so the builder only collects the settings.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * In this stub the builder only records each setter's arguments in a map under the setter's name,
 * with a repeated call replacing the earlier one, and no code reads the built config, so none of
 * these settings changes any screen; in umverify the config sets how the SDK's login page looks.
 */
public class UMAuthUIConfig {

    private final Map<String, Object[]> settings;

    private UMAuthUIConfig(Map<String, Object[]> settings) {
        this.settings = settings;
    }

    public static class Builder {

        private final Map<String, Object[]> settings = new HashMap<>();

        private Builder set(String name, Object... values) {
            settings.put(name, values);
            return this;
        }

        public Builder setTapAuthPageMaskClosePage(boolean value) {
            return set("setTapAuthPageMaskClosePage", value);
        }

        public Builder setAppPrivacyColor(int first, int second) {
            return set("setAppPrivacyColor", first, second);
        }

        public Builder setPrivacyState(boolean value) {
            return set("setPrivacyState", value);
        }

        public Builder setCheckboxHidden(boolean value) {
            return set("setCheckboxHidden", value);
        }

        public Builder setStatusBarColor(int value) {
            return set("setStatusBarColor", value);
        }

        public Builder setLogoHidden(boolean value) {
            return set("setLogoHidden", value);
        }

        public Builder setStatusBarHidden(boolean value) {
            return set("setStatusBarHidden", value);
        }

        public Builder setSloganText(String value) {
            return set("setSloganText", value);
        }

        public Builder setSloganTextSizeDp(int value) {
            return set("setSloganTextSizeDp", value);
        }

        public Builder setLogBtnTextSizeDp(int value) {
            return set("setLogBtnTextSizeDp", value);
        }

        public Builder setSwitchAccTextSizeDp(int value) {
            return set("setSwitchAccTextSizeDp", value);
        }

        public Builder setStatusBarUIFlag(int value) {
            return set("setStatusBarUIFlag", value);
        }

        public Builder setLightColor(boolean value) {
            return set("setLightColor", value);
        }

        public Builder setDialogBottom(boolean value) {
            return set("setDialogBottom", value);
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return set("setLogBtnBackgroundPath", value);
        }

        public Builder setDialogHeight(int value) {
            return set("setDialogHeight", value);
        }

        public Builder setAuthPageActIn(String first, String second) {
            return set("setAuthPageActIn", first, second);
        }

        public Builder setAuthPageActOut(String first, String second) {
            return set("setAuthPageActOut", first, second);
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return set("setVendorPrivacyPrefix", value);
        }

        public Builder setVendorPrivacySuffix(String value) {
            return set("setVendorPrivacySuffix", value);
        }

        public Builder setLogoImgPath(String value) {
            return set("setLogoImgPath", value);
        }

        public Builder setLogoOffsetY(int value) {
            return set("setLogoOffsetY", value);
        }

        public Builder setLogoWidth(int value) {
            return set("setLogoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return set("setLogoHeight", value);
        }

        public Builder setSloganOffsetY(int value) {
            return set("setSloganOffsetY", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return set("setNumFieldOffsetY", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return set("setLogBtnOffsetY", value);
        }

        public Builder setSwitchOffsetY(int value) {
            return set("setSwitchOffsetY", value);
        }

        public Builder setLogoScaleType(ImageView.ScaleType value) {
            return set("setLogoScaleType", value);
        }

        public Builder setSwitchAccText(String value) {
            return set("setSwitchAccText", value);
        }

        public Builder setScreenOrientation(int value) {
            return set("setScreenOrientation", value);
        }

        public Builder setAppPrivacyOne(String first, String second) {
            return set("setAppPrivacyOne", first, second);
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            return set("setAppPrivacyTwo", first, second);
        }

        public Builder setWebViewStatusBarColor(int value) {
            return set("setWebViewStatusBarColor", value);
        }

        public Builder setWebNavColor(int value) {
            return set("setWebNavColor", value);
        }

        public Builder setWebNavTextColor(int value) {
            return set("setWebNavTextColor", value);
        }

        public Builder setWebNavReturnImgDrawable(Drawable value) {
            return set("setWebNavReturnImgDrawable", value);
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            return set("setUncheckedImgDrawable", value);
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            return set("setCheckedImgDrawable", value);
        }

        public Builder setHiddenLoading(boolean value) {
            return set("setHiddenLoading", value);
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(settings));
        }
    }
}
