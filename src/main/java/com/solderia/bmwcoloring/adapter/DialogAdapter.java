/*
 * Binds palette names to rows for the palette sheet and sends the tapped row's position to a
 * ClickInterface fixed at construction.
 */
package com.solderia.bmwcoloring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solderia.bmwcoloring.R;
import com.solderia.bmwcoloring.colorManager.ColorUtil;

import java.util.List;

/**
 * One row a palette, showing its name, in the palette sheet.
 */
public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {
    private final Context context;
    private final List<ColorUtil> palettes;
    /**
     * Called without a null check, so it must not be null.
     */
    private final ClickInterface clickInterface;

    public DialogAdapter(Context context, List<ColorUtil> palettes, ClickInterface clickInterface) {
        this.context = context;
        this.palettes = palettes;
        this.clickInterface = clickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pallet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name shows; the palette's colours are not read here.
        holder.name.setText(palettes.get(position).name);
    }

    @Override
    public int getItemCount() {
        return palettes.size();
    }

    public interface ClickInterface {
        void recItemClick(View clickedView, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_pallet_name);
            // Attached once per holder; getAdapterPosition is read at tap time, so the reported
            // index matches the palettes list as the adapter now sees it.
            itemView.setOnClickListener(v -> clickInterface.recItemClick(v, getAdapterPosition()));
        }
    }
}
