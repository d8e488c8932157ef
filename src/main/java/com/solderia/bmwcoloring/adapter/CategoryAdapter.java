/*
 * Binds category names to rows and reports taps through an optional listener, with the row's
 * position at tap time. When the list comes from Constants.getAllCategories, row k stands for
 * asset folder IMG_FOLDER + (k + 1).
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

import java.util.List;

/**
 * One row a category, showing its name.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final Context context;
    private final List<String> categories;
    /**
     * Stays null until setClickListener is called; taps before then do nothing.
     */
    private ItemClickListener clickListener;

    public CategoryAdapter(Context context, List<String> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_category_name);
            // Set once per holder when it is created, not on each bind; the position is looked up
            // when tapped.
            itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
