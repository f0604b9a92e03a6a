// Stand-in for the AndroidX data-binding runtime, written for this project.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/** Text setter, text getter and text-watcher hook-up used by the bindings of TextViews. */
public final class TextViewBindingAdapter {

    /** View tag key under which the watcher installed by setTextWatcher is remembered. */
    private static final int WATCHER_TAG_KEY = 0x7fffff02;

    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text unless the view already shows the same characters. Skipping equal text keeps
     * the cursor where it is and stops a two-way binding from echoing its own write back.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        if (text == shown) {
            return;
        }
        if (text == null && (shown == null || shown.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            // Styled text counts as unchanged only when it is equal, spans included.
            if (text.equals(shown)) {
                return;
            }
        } else if (sameCharacters(text, shown)) {
            return;
        }
        view.setText(text);
    }

    /** The view's current text as a String (the value a two-way binding writes back). */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Replaces the watcher this adapter installed earlier on the view (if any) by one that calls
     * the given callbacks; any may be null. textAttrChanged runs after onTextChanged. With all four
     * null the previous watcher is only removed.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        Object previous = view.getTag(WATCHER_TAG_KEY);
        if (previous instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) previous);
        }
        view.setTag(WATCHER_TAG_KEY, watcher);
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    private static boolean sameCharacters(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            // One side null: equal only if the other is empty.
            CharSequence other = a == null ? b : a;
            return other == null || other.length() == 0;
        }
        int length = a.length();
        if (length != b.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** Mirrors TextWatcher.beforeTextChanged. */
    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    /** Mirrors TextWatcher.onTextChanged. */
    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /** Mirrors TextWatcher.afterTextChanged. */
    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
