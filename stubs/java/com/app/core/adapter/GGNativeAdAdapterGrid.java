// Stand-in for the native-ad grid adapter (the ad SDK is not served here): it mixes in no ads and
// shows the wrapped adapter's rows unchanged.
package com.app.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("rawtypes")
public class GGNativeAdAdapterGrid extends NativeAdAdapter {
    private GGNativeAdAdapterGrid(RecyclerView.Adapter wrapped) {
        super(wrapped);
    }

    public static class Builder extends NativeAdAdapter.Builder {
        private Builder(String adId, RecyclerView.Adapter adapter) {
            super(adId, adapter);
        }

        public static Builder with(String adId, RecyclerView.Adapter adapter) {
            return new Builder(adId, adapter);
        }

        @Override
        public GGNativeAdAdapterGrid build() {
            return new GGNativeAdAdapterGrid(param.adapter);
        }
    }
}
