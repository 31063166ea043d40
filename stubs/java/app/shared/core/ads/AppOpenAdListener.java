// Stand-in for the app-open ad SDK's listener type (the ad SDK is not served here).
package app.shared.core.ads;

public interface AppOpenAdListener {
    void onAdDismissed();

    void onAdFailed();
}
