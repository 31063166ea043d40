// Stand-in: the app's own URL decoder is not in the source and is not rebuilt (it would reveal the
// strings the app hides); it decodes nothing. Its one caller, SplashActivity's convertURL, is called
// by nothing.
package app.shared.core.utils;

public final class UrlDecoder {
    private UrlDecoder() {
    }

    public static String decode(String key, String encoded) {
        throw new UnsupportedOperationException("no URL decoder in this build");
    }
}
