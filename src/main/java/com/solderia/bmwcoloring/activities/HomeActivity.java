/*
 * Inflates the launcher layout and wires its two buttons; each tap only starts the next screen
 * with a bare intent, so whatever those screens need they must find on their own.
 */
package com.solderia.bmwcoloring.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solderia.bmwcoloring.R;

/**
 * The launcher screen: one button to the categories, one to the saved creations.
 */
public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Inside the lambda, this is the activity, which serves as the intent's context.
        findViewById(R.id.btn_categories).setOnClickListener(
                v -> startActivity(new Intent(this, CategoriesActivity.class)));
        findViewById(R.id.btn_creations).setOnClickListener(
                v -> startActivity(new Intent(this, CreationActivity.class)));
    }
}
