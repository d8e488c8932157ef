/*
 * Shows one palette page as colour swatches, marks the one equal to PaintActivity.selected_color
 * and reports taps through a ClickInterface held in a static field. Because the field is static,
 * one setInterface call serves every page's adapter, and it must come before the first tap.
 */
package com.solderia.bmwcoloring.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solderia.bmwcoloring.R;
import com.solderia.bmwcoloring.activities.PaintActivity;
import com.solderia.bmwcoloring.colorManager.SetColor;

import java.util.List;

/**
 * The swatches of one palette page. The swatch of the paint screen's current colour is marked,
 * and a tap hands its colour to the registered ClickInterface.
 */
public class SubColorAdapter extends RecyclerView.Adapter<SubColorAdapter.ViewHolder> {
    private static ClickInterface clickInterface;
    private final Context context;
    private final List<SetColor> colors;
    /**
     * Index of this palette page, passed to the listener as colorItemPosition.
     */
    private final int pagePosition;

    public SubColorAdapter(Context context, List<SetColor> colors, int pagePosition) {
        this.context = context;
        this.colors = colors;
        this.pagePosition = pagePosition;
    }

    public static void setInterface(ClickInterface clickInterface) {
        SubColorAdapter.clickInterface = clickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String color = colors.get(position).color;
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, such as one
        // without the leading #.
        holder.swatch.setBackgroundColor(Color.parseColor(color));
        // Compared ignoring case, so "#ff0000" marks the same swatch as "#FF0000"; the mark moves
        // only when the adapter rebinds.
        holder.mark.setVisibility(color.equalsIgnoreCase(PaintActivity.selected_color) ? View.VISIBLE : View.GONE);
        // position and color are the values from the bind.
        holder.itemView.setOnClickListener(v -> clickInterface.ItemClick(v, position, color, pagePosition));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public interface ClickInterface {
        void ItemClick(View view, int position, String color, int colorItemPosition);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View swatch;
        final View mark;

        ViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.color_swatch);
            mark = itemView.findViewById(R.id.color_mark);
        }
    }
}
