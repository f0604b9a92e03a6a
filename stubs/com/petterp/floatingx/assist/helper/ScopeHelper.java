// Stand-in for FloatingX's ScopeHelper.
package com.petterp.floatingx.assist.helper;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.listener.control.IFxScopeControl;

/**
 * Builds a floating view over an activity's content. The layout is inflated into a draggable
 * frame placed at the chosen top corner, offset by the border margins and the edge offset; after
 * a drag it can snap back to the nearer side edge.
 */
public class ScopeHelper {
    private final int layoutId;
    private final FxGravity gravity;
    private final float edgeOffset;
    private final float marginTop;
    private final float marginLeft;
    private final float marginBottom;
    private final float marginRight;
    private final boolean edgeAdsorption;
    private final boolean animation;

    private ScopeHelper(Builder b) {
        layoutId = b.layoutId;
        gravity = b.gravity;
        edgeOffset = b.edgeOffset;
        marginTop = b.marginTop;
        marginLeft = b.marginLeft;
        marginBottom = b.marginBottom;
        marginRight = b.marginRight;
        edgeAdsorption = b.edgeAdsorption;
        animation = b.animation;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Binds the floating view to activity's content; it is not shown until show(). */
    public IFxScopeControl<Activity> toControl(Activity activity) {
        return new ActivityControl(activity, this);
    }

    public static class Builder {
        private int layoutId;
        private FxGravity gravity = FxGravity.LEFT_OR_TOP;
        private float edgeOffset;
        private float marginTop;
        private float marginLeft;
        private float marginBottom;
        private float marginRight;
        private boolean edgeAdsorption;
        private boolean animation;

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Distance in px kept from the side edge the view sits at. */
        public Builder setEdgeOffset(float edgeOffset) {
            this.edgeOffset = edgeOffset;
            return this;
        }

        /** Margins in px from the content's top, left, bottom and right. */
        public Builder setBorderMargin(float top, float left, float bottom, float right) {
            this.marginTop = top;
            this.marginLeft = left;
            this.marginBottom = bottom;
            this.marginRight = right;
            return this;
        }

        /** After a drag, the view moves back to the nearer side edge. */
        public Builder setEnableEdgeAdsorption(boolean enable) {
            this.edgeAdsorption = enable;
            return this;
        }

        /** The move back to the edge is animated rather than immediate. */
        public Builder setEnableAnimation(boolean enable) {
            this.animation = enable;
            return this;
        }

        public ScopeHelper build() {
            return new ScopeHelper(this);
        }
    }

    private static final class ActivityControl implements IFxScopeControl<Activity> {
        private final Activity activity;
        private final FxFrame frame;

        ActivityControl(Activity activity, ScopeHelper helper) {
            this.activity = activity;
            this.frame = new FxFrame(activity, helper);
            if (helper.layoutId != 0) {
                LayoutInflater.from(activity).inflate(helper.layoutId, frame, true);
            }
        }

        @Override
        public void show() {
            if (frame.getParent() == null) {
                ViewGroup content = activity.findViewById(android.R.id.content);
                content.addView(frame, frame.startParams());
            }
            frame.setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            if (frame.getParent() != null) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
        }

        @Override
        public View getView() {
            return frame;
        }

        @Override
        public boolean isShow() {
            return frame.getParent() != null && frame.getVisibility() == View.VISIBLE;
        }
    }

    /** The floating frame; a drag moves it (through its translation) within its parent. */
    private static final class FxFrame extends FrameLayout {
        private final ScopeHelper helper;
        private final int touchSlop;
        private float downRawX;
        private float downRawY;
        private float downTx;
        private float downTy;
        private boolean dragging;

        FxFrame(Context context, ScopeHelper helper) {
            super(context);
            this.helper = helper;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setTranslationZ(100f);
        }

        FrameLayout.LayoutParams startParams() {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) helper.marginTop;
            lp.bottomMargin = (int) helper.marginBottom;
            if (helper.gravity == FxGravity.RIGHT_OR_TOP) {
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.rightMargin = (int) (helper.marginRight + helper.edgeOffset);
                lp.leftMargin = (int) helper.marginLeft;
            } else {
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.leftMargin = (int) (helper.marginLeft + helper.edgeOffset);
                lp.rightMargin = (int) helper.marginRight;
            }
            return lp;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            track(ev);
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            track(ev);
            return true;
        }

        private void track(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = ev.getRawX();
                    downRawY = ev.getRawY();
                    downTx = getTranslationX();
                    downTy = getTranslationY();
                    dragging = false;
                    animate().cancel();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float dx = ev.getRawX() - downRawX;
                    float dy = ev.getRawY() - downRawY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    if (dragging) {
                        setTranslationX(downTx + dx);
                        setTranslationY(clampY(downTy + dy));
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        settle();
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        /** Keeps the frame between the top and bottom border margins of its parent. */
        private float clampY(float ty) {
            View parent = (View) getParent();
            if (parent == null) {
                return ty;
            }
            float minTop = helper.marginTop;
            float maxTop = parent.getHeight() - helper.marginBottom - getHeight();
            float top = getTop() + ty;
            if (top > maxTop) {
                top = maxTop;
            }
            if (top < minTop) {
                top = minTop;
            }
            return top - getTop();
        }

        private void settle() {
            View parent = (View) getParent();
            if (parent == null) {
                return;
            }
            float left = getLeft() + getTranslationX();
            float targetLeft;
            if (helper.edgeAdsorption) {
                float toLeft = helper.marginLeft + helper.edgeOffset;
                float toRight = parent.getWidth() - helper.marginRight - helper.edgeOffset - getWidth();
                targetLeft = (left + getWidth() / 2f) < parent.getWidth() / 2f ? toLeft : toRight;
            } else {
                // Without edge adsorption the frame is kept only inside the parent's width, so the
                // left and right border margins and the edge offset play no part here. In
                // FloatingX the border margins bound the area the view can be moved in.
                targetLeft = Math.max(0, Math.min(left, parent.getWidth() - getWidth()));
            }
            float tx = targetLeft - getLeft();
            if (helper.animation) {
                animate().translationX(tx).setDuration(200).start();
            } else {
                setTranslationX(tx);
            }
        }
    }
}
