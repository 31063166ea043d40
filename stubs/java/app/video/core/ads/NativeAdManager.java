// Stand-in for the FB native-ad adapter (the FB ad SDK is not served here): it mixes in no ads and
// shows the wrapped adapter's rows unchanged.
package app.video.core.ads;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.adapter.NativeAdAdapter;

@SuppressWarnings("rawtypes")
public class NativeAdManager extends NativeAdAdapter {
    public NativeAdManager(Builder builder) {
        super(builder.adapter);
    }

    public static class Builder {
        public String nativeAdId;
        public RecyclerView.Adapter adapter;
        public int adCount;
        public int adLayout;
        public int adContainerId;
        public boolean forceReloadAdOnBind;
    }
}
