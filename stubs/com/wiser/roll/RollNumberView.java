// Stand-in for the RollNumberView widget (com.wiser.roll).
package com.wiser.roll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that shows a number; here the number is set as plain text, without the rolling
 * animation.
 */
public class RollNumberView extends TextView {

    public RollNumberView(Context context) {
        super(context);
    }

    public RollNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
