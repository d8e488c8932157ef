/*
 * Shows each saved creation from its file path and forwards taps on the picture and its three
 * controls to one RecClickInterface, with the bound position and path. setInterface must be called
 * before any tap, since the listeners call it without a null check.
 */
package com.solderia.bmwcoloring.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solderia.bmwcoloring.R;

import java.util.List;

/**
 * One cell a saved creation: the picture, and delete, share and options controls.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * Held by reference, not copied, so changes the caller makes show once the adapter is
     * notified.
     */
    private final List<String> paths;
    private RecClickInterface recClickInterface;

    public CreationAdapter(Activity activity, Context context, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public void setInterface(RecClickInterface recClickInterface) {
        this.recClickInterface = recClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String path = paths.get(position);
        // Decodes the whole file on every bind; BitmapFactory returns null for an unreadable file,
        // which leaves the cell empty.
        holder.picture.setImageBitmap(BitmapFactory.decodeFile(path));
        // Position and path are fixed at bind, so after the list changes the adapter must be
        // notified for cells to rebind with current values.
        holder.picture.setOnClickListener(v -> recClickInterface.ItemClick(v, position));
        holder.delete.setOnClickListener(v -> recClickInterface.ItemDeleteClick(position, path));
        holder.share.setOnClickListener(v -> recClickInterface.ItemShareClick(position, path));
        holder.options.setOnClickListener(v -> recClickInterface.ItemOptionsClick(v, position, path));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public interface RecClickInterface {
        void ItemClick(View view, int position);

        void ItemDeleteClick(int position, String imgpath);

        void ItemShareClick(int position, String imgpath);

        void ItemOptionsClick(View view, int pos, String path);

        void ItemEditClick(int position, String imgpath);
    }

    /**
     * The four views are looked up once per holder and reused on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final ImageView delete;
        final ImageView share;
        final ImageView options;

        ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.img_creation);
            delete = itemView.findViewById(R.id.btn_delete);
            share = itemView.findViewById(R.id.btn_share);
            options = itemView.findViewById(R.id.btn_options);
        }
    }
}
