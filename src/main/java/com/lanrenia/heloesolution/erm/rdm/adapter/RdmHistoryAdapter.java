/*
 * Inflates item_rdm_history for each holder and fills it from the list entry at the bound
 * position. The holders are anonymous ViewHolders that cache no views, so every bind finds
 * tvAmount, tvDate and tvStatus again by id. The list reference is kept as given, so later edits
 * to it show only after the caller notifies the adapter.
 */
package com.lanrenia.heloesolution.erm.rdm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.erm.rdm.model.RdmHistoryModel;

import java.util.ArrayList;

/** A row per redeem: its amount, date and status. */
public class RdmHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final ArrayList<RdmHistoryModel> list;
    private final String[] statuses;

    public RdmHistoryAdapter(Activity activity, ArrayList<RdmHistoryModel> list) {
        this.activity = activity;
        this.list = list;
        // The redeem_status labels, loaded once and indexed by redeemStatus.
        statuses = activity.getResources().getStringArray(R.array.redeem_status);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_rdm_history, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RdmHistoryModel item = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvAmount)).setText(String.valueOf(item.getRedeemAmount()));
        ((TextView) holder.itemView.findViewById(R.id.tvDate)).setText(item.getRedeemDate());
        // Example: with three labels, status 2 shows the third label, while status 3 or -1 shows
        // an empty string instead of throwing.
        int status = item.getRedeemStatus();
        ((TextView) holder.itemView.findViewById(R.id.tvStatus)).setText(status >= 0 && status < statuses.length ? statuses[status] : "");
    }
}
