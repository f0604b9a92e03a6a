// Stand-in for MZCretin's ExpandableTextView.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text shown folded to a few lines with an ellipsis; a tap unfolds it in full and another tap
 * folds it again.
 */
public class ExpandableTextView extends TextView {
    private static final int FOLDED_LINES = 4;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            expanded = !expanded;
            applyFold();
        });
        applyFold();
    }

    /** Shows content folded; a reused view starts folded again. */
    public void setContent(String content) {
        expanded = false;
        applyFold();
        setText(content);
    }

    private void applyFold() {
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(FOLDED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
