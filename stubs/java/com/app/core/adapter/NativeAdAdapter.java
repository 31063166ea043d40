// Stand-in for the native-ad list adapter (the ad SDK is not served here): it mixes in no ads and
// shows the wrapped adapter's rows unchanged.
package com.app.core.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter wrapped;

    protected NativeAdAdapter(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    public static class Param {
        public String adId;
        public RecyclerView.Adapter adapter;
        public int adItemInterval;
        public boolean forceReloadAdOnBind = true;
    }

    public static class Builder {
        public final Param param = new Param();

        protected Builder(String adId, RecyclerView.Adapter adapter) {
            param.adId = adId;
            param.adapter = adapter;
        }

        public static Builder with(String adId, RecyclerView.Adapter adapter) {
            return new Builder(adId, adapter);
        }

        public NativeAdAdapter build() {
            return new NativeAdAdapter(param.adapter);
        }
    }
}
