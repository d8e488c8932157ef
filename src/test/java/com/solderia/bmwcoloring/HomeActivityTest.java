/*
 * Robolectric test that the home screen's two buttons open the categories list and the creations
 * screen, checked one after the other from the same home activity.
 */
package com.solderia.bmwcoloring;

import static org.junit.Assert.assertEquals;

import com.solderia.bmwcoloring.activities.CategoriesActivity;
import com.solderia.bmwcoloring.activities.CreationActivity;
import com.solderia.bmwcoloring.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensCategoriesAndCreations() {
        HomeActivity home = App.start();
        App.click(home.findViewById(R.id.btn_categories));
        CategoriesActivity categories = App.next(home, CategoriesActivity.class);
        // The categories list must hold exactly two categories.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) categories.findViewById(R.id.rec_main)).getAdapter().getItemCount());
        // The home activity stays usable after the first click, so the second button is clicked on
        // the same instance.
        App.click(home.findViewById(R.id.btn_creations));
        App.next(home, CreationActivity.class);
    }
}
