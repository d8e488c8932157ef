/*
 * Tests two static helpers in Constants: the counter that decides when an interstitial ad may
 * show, and the listing of saved creations. The counter is a static field, so the test sets it to
 * a known value before each check.
 */
package com.solderia.bmwcoloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solderia.bmwcoloring.constant.Constants;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void intersGoAnswersOnceEveryLimitThenCountsAgain() {
        Constants.AD_COUNT = 0;
        for (int round = 0; round < 2; round++) {
            // Starting from a count of zero, calls 1 to LIMIT-1 answer false. With a limit of 3,
            // calls one and two answer false and the third answers true.
            for (int call = 1; call < Constants.AD_COUNT_LIMIT; call++) {
                assertFalse(Constants.intersGo());
            }
            // Running the round twice shows that the true answer starts the count again.
            assertTrue(Constants.intersGo());
        }
        // What the paint screen's exit sheet does before it offers an ad.
        Constants.AD_COUNT = Constants.AD_COUNT_LIMIT - 1;
        assertTrue(Constants.intersGo());
        assertFalse(Constants.intersGo());
    }

    @Test
    public void creationsAreListedOldestFirst() throws Exception {
        assertTrue(Constants.getAllCreationList(App.context()).isEmpty());
        File folder = App.context().getExternalFilesDir(Constants.SAVED_IMG_PATH);
        File newest = new File(folder, "1.jpg");
        File tieB = new File(folder, "3.jpg");
        File tieA = new File(folder, "2.jpg");
        // The files are made newest first and 3 before 2, so neither creation order nor name order
        // alone gives the expected list.
        for (File f : new File[]{newest, tieB, tieA}) {
            assertTrue(f.createNewFile());
        }
        // A subfolder is not a creation and must be left out.
        assertTrue(new File(folder, "sub").mkdir());
        newest.setLastModified(3_000_000);
        tieB.setLastModified(1_000_000);
        tieA.setLastModified(1_000_000);
        // The oldest time comes first. The two files at 1,000,000 ms tie and come out 2.jpg before
        // 3.jpg.
        assertEquals(Arrays.asList(tieA.getAbsolutePath(), tieB.getAbsolutePath(), newest.getAbsolutePath()),
                Constants.getAllCreationList(App.context()));
    }
}
