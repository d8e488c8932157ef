/*
 * Builds the category's asset folder name from the shared category index, lists its pictures and
 * shows them in a two-column grid. A tap passes the picture on through shared static state rather
 * than intent extras: it sets the picture index in Constants and clears PaintActivity's saved path
 * before starting the paint screen.
 */
package com.solderia.bmwcoloring.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderia.bmwcoloring.R;
import com.solderia.bmwcoloring.constant.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The pictures of the category in Constants.CAT_POS, in a grid. A tap records the picture's
 * position and opens it on the paint screen.
 */
public class SelectImageActivity extends AppCompatActivity {
    private String folder;
    private List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        Constants.showBannerAds(this, findViewById(R.id.adcontainer));
        // For example CAT_POS 3 gives the asset folder "category3"; the prefix carries no
        // separator.
        folder = Constants.IMG_FOLDER + Constants.CAT_POS;
        // Sorted by name, so a grid position equals the index that Constants.posFromAsset is meant
        // to hold.
        images = Constants.getAllImages(folder, getApplicationContext());
        RecyclerView rec_images = findViewById(R.id.rec_images);
        rec_images.setLayoutManager(new GridLayoutManager(this, 2));
        rec_images.setAdapter(new ImageAdapter());
    }

    private void openPicture(int position) {
        Constants.posFromAsset = position;
        // A new picture: not the creation an earlier edit may have left in image_path.
        PaintActivity.image_path = null;
        startActivity(new Intent(getApplicationContext(), PaintActivity.class));
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View cell = LayoutInflater.from(SelectImageActivity.this).inflate(R.layout.item_select_image, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView picture = holder.itemView.findViewById(R.id.img_picture);
            // Each bind decodes the full asset; on IOException the trace is printed and the cell's
            // image is not set.
            try (InputStream in = getAssets().open(folder + "/" + images.get(position))) {
                picture.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The position is read at tap time, so it is the holder's current one, not the one it
            // had at bind.
            holder.itemView.setOnClickListener(v -> openPicture(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
