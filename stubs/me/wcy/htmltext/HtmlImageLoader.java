// Stand-in for HtmlText's HtmlImageLoader.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Loads the images an HTML text names, and tells how to size them and what to show while loading
 * or after a failure.
 */
public interface HtmlImageLoader {

    void loadImage(String url, Callback callback);

    Drawable getDefaultDrawable();

    Drawable getErrorDrawable();

    /** Widest an image may be drawn, in px; 0 or less means no limit. */
    int getMaxWidth();

    /** Whether every image is scaled to exactly getMaxWidth(). */
    boolean fitWidth();

    interface Callback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }
}
