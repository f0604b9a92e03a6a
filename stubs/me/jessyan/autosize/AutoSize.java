// Stand-in for AndroidAutoSize's AutoSize.
package me.jessyan.autosize;

import android.app.Activity;

/**
 * Screen-density adaptation is not done here, so the activity keeps its own density.
 */
public final class AutoSize {
    private AutoSize() {
    }

    /** Would rescale the activity's density to a design of sizeInDp; here a no-op. */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
    }
}
