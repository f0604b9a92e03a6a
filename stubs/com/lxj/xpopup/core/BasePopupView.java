// Stand-in for XPopup's BasePopupView.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A full-screen overlay added over the activity's content that inflates the subclass's impl
 * layout, calls onCreate() once, and removes itself on dismiss().
 */
public class BasePopupView extends FrameLayout {

    /** Options set by XPopup.Builder.asCustom(); defaults when shown without a builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private View implView;

    public BasePopupView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        // Drawn above content children that carry an elevation; no shadow for the overlay itself.
        setOutlineProvider(null);
        setTranslationZ(1000f);
        setBackgroundColor(Color.parseColor("#80000000"));
    }

    /** Layout resource of the popup's content; 0 shows an empty overlay. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the impl layout is inflated and before the popup is first attached. */
    protected void onCreate() {
    }

    /** Width of the content in pixels; 0 keeps the width the impl layout declares. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Height of the content in pixels; 0 keeps the height the impl layout declares. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Places the content inside the overlay; each popup kind sets its own gravity. */
    protected void applyContentLayout(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to show in");
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (implView == null) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                implView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) implView.getLayoutParams();
                if (getPopupWidth() > 0) {
                    lp.width = getPopupWidth();
                }
                if (getPopupHeight() > 0) {
                    lp.height = getPopupHeight();
                }
                applyContentLayout(lp);
                addView(implView, lp);
            }
            onCreate();
        }
        host.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (implView != null && popupInfo.popupAnimation == PopupAnimation.ScrollAlphaFromRight) {
            implView.setAlpha(0f);
            implView.animate().alpha(1f).setDuration(200).start();
        }
        requestFocus();
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            clearFocus();
            parent.removeView(this);
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /** The popup is modal: back is consumed, and closes it only when the builder allows. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Touches the content does not take end here; a tap outside the content may close it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            boolean inside = false;
            if (implView != null) {
                Rect r = new Rect();
                implView.getHitRect(r);
                inside = r.contains((int) event.getX(), (int) event.getY());
            }
            if (!inside) {
                dismiss();
            }
        }
        return true;
    }

    View getImplView() {
        return implView;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
