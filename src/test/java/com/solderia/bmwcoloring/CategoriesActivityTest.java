/*
 * Robolectric tests drive the categories flow from the home screen: the categories list with its
 * banner ad, the picture chooser of one category, and the paint screen opened on a chosen picture.
 * Each screen is reached by clicking and then taking the activity that click started. Pictures are
 * compared pixel for pixel with the bundled assets that asset decodes. The paint test first plants
 * a stale static image path, because PaintActivity keeps its picture state in static fields that
 * outlive one screen.
 */
package com.solderia.bmwcoloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.solderia.bmwcoloring.activities.CategoriesActivity;
import com.solderia.bmwcoloring.activities.HomeActivity;
import com.solderia.bmwcoloring.activities.PaintActivity;
import com.solderia.bmwcoloring.activities.SelectImageActivity;
import com.solderia.bmwcoloring.constant.Constants;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoriesActivityTest {

    @Test
    public void secondCategoryOpensItsPictures() {
        HomeActivity home = App.start();
        App.click(home.findViewById(R.id.btn_categories));
        CategoriesActivity categories = App.next(home, CategoriesActivity.class);
        RecyclerView rows = categories.findViewById(R.id.rec_main);
        // Row 1 is the second category, and its row view is a TextView holding the title.
        assertEquals("Angular shapes", ((TextView) App.row(rows, 1)).getText().toString());
        assertTrue(((LinearLayout) categories.findViewById(R.id.adcontainer)).getChildAt(0) instanceof AdView);

        App.click(App.row(rows, 1));
        // The chosen category is stored one-based, so clicking row 1 sets it to 2.
        assertEquals(2, Constants.CAT_POS);
        SelectImageActivity chooser = App.next(categories, SelectImageActivity.class);
        RecyclerView cells = chooser.findViewById(R.id.rec_images);
        assertEquals(3, cells.getAdapter().getItemCount());
        // Cell 2 is the third picture, so it must match 03_diamond of category2.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((ImageView) App.row(cells, 2)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(asset("category2/03_diamond.png")));
    }

    @Test
    public void pictureOpensOnThePaintScreen() throws Exception {
        // An edit left its creation behind; a picture chosen now still opens itself.
        PaintActivity.image_path = App.context().getFilesDir() + "/left.png";
        // The leftover file holds the circle, so loading it instead of the chosen picture would
        // fail the triangle check below.
        asset("category1/01_circle.png").compress(Bitmap.CompressFormat.PNG, 100,
                new java.io.FileOutputStream(PaintActivity.image_path));
        // Both indices are zero-based: category 1, picture 1 is category2/02_triangle.png.
        PaintActivity paint = App.paint(1, 1);
        assertEquals(1, Constants.posFromAsset);
        assertTrue(PaintActivity.originalBitmap.sameAs(asset("category2/02_triangle.png")));
    }

    static Bitmap asset(String path) {
        // A failure to open an asset becomes an AssertionError, so the test stops at once instead
        // of comparing against null.
        try (InputStream in = App.context().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
