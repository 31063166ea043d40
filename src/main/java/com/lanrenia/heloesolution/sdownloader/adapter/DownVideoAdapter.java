/*
 * Binds a list of ActionHelp entries to a RecyclerView, with an entry's empty path marking a
 * header row and any other path a file row. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder loads the file into the ivThumb image with
 * Glide and wires its delete button. The adapter keeps the caller's list reference and never
 * changes it, so after a delete the DeleteInterface owner must update the list and the adapter.
 */
package com.lanrenia.heloesolution.sdownloader.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.sdownloader.interfac.DeleteInterface;
import com.lanrenia.heloesolution.sdownloader.model.ActionHelp;

import java.io.File;
import java.util.ArrayList;

/**
 * The downloaded files in a grid, behind the blank head entry at index 0. Deleting a file removes
 * it from the disk and tells the DeleteInterface.
 */
public class DownVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEAD = 0;
    private static final int FILE = 1;
    private final Activity activity;
    private final ArrayList<ActionHelp> list;
    private final DeleteInterface deleteInterface;

    public DownVideoAdapter(Activity activity, ArrayList<ActionHelp> list, DeleteInterface deleteInterface) {
        this.activity = activity;
        this.list = list;
        this.deleteInterface = deleteInterface;
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry needs a non-null path, since a null one would throw here; the empty string
        // selects HEAD and any other path FILE.
        return list.get(position).getDownVideo_path().isEmpty() ? HEAD : FILE;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // HEAD rows get item_down_head; every other view type gets item_down_video.
        int layout = viewType == HEAD ? R.layout.item_down_head : R.layout.item_down_video;
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; child views are
        // looked up on itemView at bind time rather than held in fields.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows have no file, so there is nothing to load or wire.
        if (getItemViewType(position) == HEAD) return;
        File file = new File(list.get(position).getDownVideo_path());
        Glide.with(activity).load(file.getPath()).into((ImageView) holder.itemView.findViewById(R.id.ivThumb));
        holder.itemView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
            // The callback runs only when the disk delete succeeds; the entry stays in the list
            // either way.
            if (file.delete()) {
                deleteInterface.callback();
            }
        });
    }
}
