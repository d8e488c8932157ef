/*
 * Shows the categories from Constants.getAllCategories in a vertical list with a banner ad. When a
 * row is tapped, the chosen category is stored in the static Constants.CAT_POS and
 * SelectImageActivity opens. The activity is the adapter's click listener, so taps reach
 * onItemClick only because setClickListener is called before the adapter is attached.
 */
package com.solderia.bmwcoloring.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderia.bmwcoloring.R;
import com.solderia.bmwcoloring.adapter.CategoryAdapter;
import com.solderia.bmwcoloring.constant.Constants;

public class CategoriesActivity extends AppCompatActivity implements CategoryAdapter.ItemClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        Constants.showBannerAds(
                this,
                findViewById(R.id.adcontainer)
        );

        RecyclerView rec_main = findViewById(R.id.rec_main);

        rec_main.setLayoutManager(new LinearLayoutManager(this));
        CategoryAdapter categoryAdapter = new CategoryAdapter(
                this,
                Constants.getAllCategories(
                        getApplicationContext()
                )
        );
        categoryAdapter.setClickListener(this);
        rec_main.setAdapter(categoryAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // CAT_POS is one-based: tapping the first row (position 0) stores 1, and the third row
        // stores 3.
        Constants.CAT_POS = position + 1;
        startActivity(
                new Intent(
                        getApplicationContext(),
                        SelectImageActivity.class
                )
        );

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
