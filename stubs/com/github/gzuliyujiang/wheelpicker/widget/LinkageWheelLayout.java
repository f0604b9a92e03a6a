// Stand-in for AndroidPicker's LinkageWheelLayout.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Collections;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Three WheelViews side by side; choosing in the first wheel reloads the second from the
 * provider, and the second reloads the third. Hidden levels follow the provider's
 * firstLevelVisible/thirdLevelVisible.
 */
public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private LinkageProvider provider;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's layout, no labels and no selection callback exist here: the library
     * also shows labels beside its wheels and reports the chosen values to an
     * OnLinkageSelectedListener.
     */
    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        for (WheelView wheel : new WheelView[]{firstWheelView, secondWheelView, thirdWheelView}) {
            addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        firstWheelView.setOnWheelChangedListener(new Selected() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                if (provider == null) {
                    return;
                }
                secondWheelView.setData(provider.linkageSecondData(position));
                secondWheelView.setDefaultPosition(0);
            }
        });
        secondWheelView.setOnWheelChangedListener(new Selected() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                if (provider == null) {
                    return;
                }
                thirdWheelView.setData(provider.thirdLevelVisible()
                        ? provider.linkageThirdData(firstWheelView.getCurrentPosition(), position)
                        : Collections.emptyList());
                thirdWheelView.setDefaultPosition(0);
            }
        });
    }

    public void setIndicatorEnabled(boolean enabled) {
        firstWheelView.setIndicatorEnabled(enabled);
        secondWheelView.setIndicatorEnabled(enabled);
        thirdWheelView.setIndicatorEnabled(enabled);
    }

    /** Loads the levels from provider, each starting on its first item. */
    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        thirdWheelView.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        firstWheelView.setData(provider.provideFirstData());
        firstWheelView.setDefaultPosition(0);
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    private abstract static class Selected implements OnWheelChangedListener {
        @Override
        public void onWheelScrolled(WheelView view, int offset) {
        }

        @Override
        public void onWheelScrollStateChanged(WheelView view, int state) {
        }

        @Override
        public void onWheelLoopFinished(WheelView view) {
        }
    }
}
