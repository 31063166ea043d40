// Stand-in for the app-open ad loader (the ad SDK is not served here): no ad is loaded, so a load
// reports a failure at once and the caller goes on.
package app.shared.core.ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class AppOpenAdLoader {
    private final AppOpenAdListener listener;

    private AppOpenAdLoader(AppOpenAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) listener.onAdFailed();
    }

    public static class Builder {
        public WeakReference<Activity> activityReference;
        public AppOpenAdListener listener;

        public Builder(Activity activity) {
            activityReference = new WeakReference<>(activity);
        }

        public AppOpenAdLoader build() {
            return new AppOpenAdLoader(listener);
        }
    }
}
