// Stand-in for a rewarded-video ad service (the welfare tab's "watch ad" task, ad task type 1). No ad
// network is reached from here: showing an ad reports it watched to the end, on the main thread.
package standin.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class RewardedAd {

    /** Told once the ad was watched to the end. */
    public interface Listener {
        void onRewarded();
    }

    private RewardedAd() {
    }

    /** "Plays" an ad over the activity; a finishing activity shows none and rewards nothing. */
    public static void show(Activity activity, Listener listener) {
        if (activity.isFinishing()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(listener::onRewarded);
    }
}
