// Stand-in for HtmlText.
package me.wcy.htmltext;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

/**
 * Parses HTML with android.text.Html into styled text for a TextView; each <img> gets the
 * loader's default drawable, then the loaded bitmap (or the error drawable) once the loader
 * calls back, and the TextView is laid out again.
 */
public class HtmlText {
    private final String source;
    private HtmlImageLoader imageLoader;

    private HtmlText(String source) {
        this.source = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void into(TextView textView) {
        String html = source == null ? "" : source;
        Html.ImageGetter getter = imageLoader == null ? null : src -> {
            ImageHolder holder = new ImageHolder();
            holder.show(imageLoader.getDefaultDrawable(), false);
            imageLoader.loadImage(src, new HtmlImageLoader.Callback() {
                @Override
                public void onLoadComplete(Bitmap bitmap) {
                    Resources res = textView.getResources();
                    holder.show(new BitmapDrawable(res, bitmap), true);
                    relayout(textView);
                }

                @Override
                public void onLoadFailed() {
                    holder.show(imageLoader.getErrorDrawable(), false);
                    relayout(textView);
                }
            });
            return holder;
        };
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, null));
    }

    /** Sets the same text again so its image spans take their new sizes. */
    private static void relayout(TextView textView) {
        Runnable r = () -> textView.setText(textView.getText());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** The drawable an image span holds; its content is swapped when the image arrives. */
    private final class ImageHolder extends Drawable {
        private Drawable inner;

        void show(Drawable drawable, boolean loaded) {
            inner = drawable;
            if (drawable == null) {
                setBounds(0, 0, 0, 0);
                return;
            }
            int w = Math.max(drawable.getIntrinsicWidth(), 0);
            int h = Math.max(drawable.getIntrinsicHeight(), 0);
            int max = imageLoader.getMaxWidth();
            if (loaded && max > 0 && w > 0 && (imageLoader.fitWidth() || w > max)) {
                h = (int) ((long) h * max / w);
                w = max;
            }
            drawable.setBounds(0, 0, w, h);
            setBounds(0, 0, w, h);
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (inner != null) {
                inner.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (inner != null) {
                inner.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
