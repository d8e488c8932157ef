/*
 * Robolectric tests of the paint screen, opened on the first picture of the first category, a dark
 * ring on white. Taps are aimed at picture pixels: onView converts a pixel to view coordinates
 * through the drawable's size and the view's image matrix, so a tap lands on the same pixel at any
 * zoom. shown reads back what the view draws at a point. Results are checked both in
 * PaintActivity.currentBitmap, the static bitmap the fills write into, and on screen.
 */
package com.solderia.bmwcoloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solderia.bmwcoloring.activities.CreationActivity;
import com.solderia.bmwcoloring.activities.PaintActivity;
import com.solderia.bmwcoloring.activities.view.TouchImageView;
import com.solderia.bmwcoloring.colorManager.GetColors;
import com.solderia.bmwcoloring.constant.Constants;
import com.solderia.bmwcoloring.utils.TheAnimationTask;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The paint screen on the circle: a dark ring on white, so a region inside and one outside.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintActivityTest {
    /**
     * The default fill colour, which a tap uses before any other colour is chosen.
     */
    static final int RED = Color.parseColor(PaintActivity.DEFAULT_COLOR);
    /**
     * What white becomes before it is used as a fill colour, whether it comes from the eraser, the
     * pipette or the clamp.
     */
    static final int NEAR_WHITE = Color.parseColor("#f6fbff");
    PaintActivity paint;

    @Before
    public void openCircle() {
        // Category 0, picture 0 is the circle, opened fresh for every test.
        paint = App.paint(0, 0);
    }

    /** Where pixel (x, y) of the picture is on the view now. */
    static float[] onView(PaintActivity paint, int x, int y) {
        // Gives drawable units per picture pixel, and adding 0.5 aims at the pixel's centre. For
        // example, a 480-wide drawable over a 240-wide picture gives a ratio of 2, so pixel (120,
        // 120) becomes (241, 241) before the matrix adds zoom and pan.
        float ratio = TouchImageView.drawableWidthForDeviceRelated / PaintActivity.originalBitmap.getWidth();
        float[] point = {(x + 0.5f) * ratio, (y + 0.5f) * ratio};
        // mapPoints rewrites the array in place with the view's current zoom and offset.
        paint.imageDraw.getImageMatrix().mapPoints(point);
        return point;
    }

    static void tapPixel(PaintActivity paint, int x, int y) {
        float[] point = onView(paint, x, y);
        App.tap(paint.imageDraw, point[0], point[1]);
    }

    /** The colour the paint view shows at (x, y) of itself. */
    static int shown(PaintActivity paint, float[] point) {
        Bitmap drawn = Bitmap.createBitmap(paint.imageDraw.getWidth(), paint.imageDraw.getHeight(), Bitmap.Config.ARGB_8888);
        paint.imageDraw.draw(new Canvas(drawn));
        // Truncating to int picks the view pixel that the point falls in.
        return drawn.getPixel((int) point[0], (int) point[1]);
    }

    @Test
    public void tapFillsTheTouchedRegionOnly() {
        tapPixel(paint, 120, 120);
        assertEquals(RED, PaintActivity.currentBitmap.getPixel(120, 120));
        // (80, 120) is also inside the ring, so the fill spread to it from (120, 120).
        assertEquals(RED, PaintActivity.currentBitmap.getPixel(80, 120));
        // The white outside and the black ring stop the fill and keep their colours.
        assertEquals(Color.WHITE, PaintActivity.currentBitmap.getPixel(5, 5));
        assertEquals(Color.BLACK, PaintActivity.currentBitmap.getPixel(120, 40));
        // The screen shows the fill too, not only the bitmap.
        assertEquals(RED, shown(paint, onView(paint, 120, 120)));
    }

    @Test
    public void zoomedTapFillsTheRegionUnderTheFinger() {
        View view = paint.imageDraw;
        float before = scale(view);
        App.pinch(view, view.getWidth() / 2f, view.getHeight() / 2f, 180, 300);
        // The pinch must raise the scale by more than a fifth.
        assertTrue(scale(view) > before * 1.2f);
        // Inside the ring near its top: unzoomed, the same spot of the view lies outside it.
        float[] finger = onView(paint, 120, 50);
        App.tap(view, finger[0], finger[1]);
        assertEquals(RED, shown(paint, finger));
        // The fill covers the whole inner region, checked here at its centre, while the outside
        // stays white.
        assertEquals(RED, PaintActivity.currentBitmap.getPixel(120, 120));
        assertEquals(Color.WHITE, PaintActivity.currentBitmap.getPixel(5, 5));

        for (int i = 0; i < 3; i++) {
            // These pinches go far beyond any sensible zoom, yet the scale must end at exactly 13
            // times where it started.
            App.pinch(view, view.getWidth() / 2f, view.getHeight() / 2f, 180, 2000);
        }
        assertEquals(before * 13, scale(view), 0.01);
    }

    static float scale(View view) {
        float[] m = new float[9];
        ((TouchImageView) view).getImageMatrix().getValues(m);
        // MSCALE_X of the image matrix is the current zoom along x.
        return m[Matrix.MSCALE_X];
    }

    static RecyclerView swatches(PaintActivity paint, int page) {
        String name = GetColors.getallcolordata().get(page).name;
        // Pages are found by their titles, and the ViewPager only keeps pages near the current
        // one, so asking for a far page ends in the AssertionError below.
        for (TextView title : App.views(paint.findViewById(R.id.pager_color), TextView.class)) {
            if (name.contentEquals(title.getText())) {
                // The swatch list rec_2 is a sibling of the title under the same parent.
                return ((View) title.getParent()).findViewById(R.id.rec_2);
            }
        }
        throw new AssertionError("no page " + name);
    }

    @Test
    public void paletteColourFillsTintsAndIsMarked() {
        ViewPager pager = paint.findViewById(R.id.pager_color);
        // The pager is turned first so that page 2 exists when swatches looks for it.
        pager.setCurrentItem(2);
        App.idle();
        String colour = GetColors.getallcolordata().get(2).getSetColors().get(4).color;
        App.click(App.row(swatches(paint, 2), 4));

        int chosen = Color.parseColor(colour);
        assertEquals(chosen, paint.fill_color);
        // The pencil icon is tinted with the chosen colour.
        assertEquals(new PorterDuffColorFilter(chosen, PorterDuff.Mode.SRC_ATOP), paint.currentpencil.getColorFilter());
        assertEquals(2, pager.getCurrentItem());
        RecyclerView page = swatches(paint, 2);
        for (int i = 0; i < 9; i++) {
            // Of the first nine swatches, only the chosen one shows its mark.
            assertEquals(i == 4, App.row(page, i).findViewById(R.id.color_mark).getVisibility() == View.VISIBLE);
        }
        tapPixel(paint, 120, 120);
        assertEquals(chosen, PaintActivity.currentBitmap.getPixel(120, 120));
    }

    @Test
    public void paletteSheetTurnsThePagerAndCloses() {
        App.click(paint.currentpencil);
        // Clicking the pencil opens the palette list sheet, which is found by its fragment tag.
        Dialog sheet = ((DialogFragment) paint.getSupportFragmentManager().findFragmentByTag("ColorPickDialog")).getDialog();
        RecyclerView rows = sheet.findViewById(R.id.rec_dialog);
        // There are 24 rows, one per palette page.
        assertEquals(24, rows.getAdapter().getItemCount());
        App.click(App.row(rows, 3));
        assertEquals(3, ((ViewPager) paint.findViewById(R.id.pager_color)).getCurrentItem());
        // Choosing a row toasts that palette's name and closes the sheet.
        assertEquals(GetColors.getallcolordata().get(3).name, ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        // The sheet emptied its list on closing; the pager keeps every page and the next sheet
        // lists them all again.
        assertEquals(24, ((ViewPager) paint.findViewById(R.id.pager_color)).getAdapter().getCount());
        // The brush button opens the same sheet.
        App.click(paint.btn_brush);
        sheet = ((DialogFragment) paint.getSupportFragmentManager().findFragmentByTag("ColorPickDialog")).getDialog();
        assertEquals(24, ((RecyclerView) sheet.findViewById(R.id.rec_dialog)).getAdapter().getItemCount());
        App.click(sheet.findViewById(R.id.btn_close));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void pickerOkHandsItsColourOver() {
        App.click(paint.btn_color_picker);
        // Pressing OK without touching the picker keeps the colour it started from, the current
        // red.
        App.click(picker().findViewById(R.id.dialog_btn_ok));
        assertEquals(RED, paint.fill_color);

        App.click(paint.btn_color_picker);
        Dialog sheet = picker();
        View picker = sheet.findViewById(R.id.dialog_color_picker);
        // A third along the hue bar: green, at the saturation and lightness of the red it starts from.
        App.tap(picker, picker.getWidth() / 3f, picker.getHeight() / 6f);
        App.click(sheet.findViewById(R.id.dialog_btn_ok));
        int green = paint.fill_color;
        // Green must be more than double both of the other channels.
        assertTrue(Color.green(green) > 2 * Color.red(green) && Color.green(green) > 2 * Color.blue(green));
        assertEquals(new PorterDuffColorFilter(green, PorterDuff.Mode.SRC_ATOP), paint.currentpencil.getColorFilter());
        assertFalse(sheet.isShowing());
    }

    Dialog picker() {
        return ((DialogFragment) paint.getSupportFragmentManager().findFragmentByTag("PalletsDialog")).getDialog();
    }

    @Test
    public void pickedColoursAreClampedToThePalettesWhiteAndBlack() {
        paint.setColorDialog(Color.WHITE);
        assertEquals(NEAR_WHITE, paint.fill_color);
        // Every channel of 0xFF101010 is below the dark bound, so it is raised to #17171a.
        paint.setColorDialog(0xFF101010);
        assertEquals(Color.parseColor("#17171a"), paint.fill_color);
        paint.setColorDialog(0xFF808080);
        assertEquals(0xFF808080, paint.fill_color);
        // Each of red, green and blue must be beyond the bound; strong colours pass as they are.
        paint.setColorDialog(0xFFFDFDFD);
        assertEquals(NEAR_WHITE, paint.fill_color);
        // The channels 16, 16 and 19 are all under 17, 17 and 1a, so this colour is clamped.
        // 16161A below passes because its blue is not under 1a.
        paint.setColorDialog(0xFF161619);
        assertEquals(Color.parseColor("#17171a"), paint.fill_color);
        // FCFFFF passes because its red, FC, is under FD.
        for (int strong : new int[]{0xFFFCFFFF, 0xFF16161A, Color.parseColor("#00C482")}) {
            paint.setColorDialog(strong);
            assertEquals(strong, paint.fill_color);
        }

        // The picker's OK on pure yellow: hue 60, full saturation, half lightness.
        App.click(paint.btn_color_picker);
        View picker = picker().findViewById(R.id.dialog_color_picker);
        // The top band sets hue 60, on a scale of 0 to 359.9 across the width.
        App.tap(picker, picker.getWidth() * 60 / 359.9f, picker.getHeight() / 6f);
        // The middle band, tapped at its right edge, sets full saturation.
        App.tap(picker, picker.getWidth(), picker.getHeight() / 2f);
        // The bottom band, tapped in the middle, sets half lightness.
        App.tap(picker, picker.getWidth() / 2f, picker.getHeight() * 5 / 6f);
        App.click(picker().findViewById(R.id.dialog_btn_ok));
        tapPixel(paint, 120, 120);
        // Pure yellow is not clamped, because its blue of 0 is not near white and its red of FF is
        // not near black.
        assertEquals(Color.YELLOW, PaintActivity.currentBitmap.getPixel(120, 120));
    }

    @Test
    public void pipetteTakesTheColourShown() {
        tapPixel(paint, 120, 120);
        App.click(App.row(swatches(paint, 0), 4));
        App.click(paint.btn_color_pippete);
        // The pipette button turns on pipette mode, in which taps read a colour instead of
        // filling.
        assertTrue(paint.pippete);
        tapPixel(paint, 120, 120);
        // Tapping inside the ring reads the red fill.
        assertEquals(RED, paint.fill_color);
        tapPixel(paint, 120, 40);
        // The black ring comes back clamped to #17171a.
        assertEquals(Color.parseColor("#17171a"), paint.fill_color);
        tapPixel(paint, 5, 5);
        assertEquals(NEAR_WHITE, paint.fill_color);
        // Reading does not paint, so the corner stays white in the bitmap.
        assertEquals(Color.WHITE, PaintActivity.currentBitmap.getPixel(5, 5));
        // A finger put down on the picture and lifted beyond its edge takes no colour.
        long now = SystemClock.uptimeMillis();
        paint.imageDraw.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        paint.imageDraw.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, paint.imageDraw.getWidth() + 30, 10, 0));
        assertEquals(NEAR_WHITE, paint.fill_color);

        // Strong colours, whose red is FD or more or below 17, are taken as they are shown.
        App.click(App.row(swatches(paint, 0), 4));
        tapPixel(paint, 120, 120);
        ViewPager pager = paint.findViewById(R.id.pager_color);
        // Page 3 must be current before swatches can find it.
        pager.setCurrentItem(3);
        App.click(App.row(swatches(paint, 3), 8));
        tapPixel(paint, 5, 5);
        // Pipette mode is turned back on to read the two fills.
        App.click(paint.btn_color_pippete);
        tapPixel(paint, 120, 120);
        assertEquals(Color.parseColor("#00C482"), paint.fill_color);
        tapPixel(paint, 5, 5);
        assertEquals(Color.parseColor("#FFA800"), paint.fill_color);
    }

    @Test
    public void eraserFillsNearWhite() {
        tapPixel(paint, 120, 120);
        App.click(paint.eraser);
        // The eraser's colour is NEAR_WHITE, not pure white.
        assertEquals(NEAR_WHITE, paint.fill_color);
        tapPixel(paint, 120, 120);
        assertEquals(NEAR_WHITE, PaintActivity.currentBitmap.getPixel(120, 120));
    }

    @Test
    public void undoRestoresTheLastFill() {
        tapPixel(paint, 120, 120);
        tapPixel(paint, 5, 5);
        // Undo reverts only the latest fill, the corner, and the inner red stays.
        App.click(paint.undo);
        assertEquals(Color.WHITE, PaintActivity.currentBitmap.getPixel(5, 5));
        assertEquals(RED, PaintActivity.currentBitmap.getPixel(120, 120));
        assertEquals(Color.WHITE, shown(paint, onView(paint, 5, 5)));
    }

    @Test
    public void refreshDiscardsTheFills() {
        tapPixel(paint, 120, 120);
        tapPixel(paint, 5, 5);
        // Refresh reloads the picture, which drops both fills.
        App.click(paint.refresh);
        assertEquals(Color.WHITE, PaintActivity.currentBitmap.getPixel(120, 120));
        assertEquals(Color.WHITE, shown(paint, onView(paint, 120, 120)));
        // Undo has no fill of the reloaded picture to revert, and brings none of the old ones back.
        App.click(paint.undo);
        assertEquals(Color.WHITE, PaintActivity.currentBitmap.getPixel(120, 120));
        assertEquals(Color.WHITE, shown(paint, onView(paint, 120, 120)));
    }

    @Test
    public void saveWritesThePictureAndOpensCreations() {
        tapPixel(paint, 120, 120);
        // The centre point is taken before saving, as the view coordinates of pixel (120, 120).
        float[] centre = onView(paint, 120, 120);
        App.click(paint.save);
        List<String> saved = Constants.getAllCreationList(paint);
        assertEquals(1, saved.size());
        Bitmap png = BitmapFactory.decodeFile(saved.get(0));
        // The PNG has the view's size, not the picture's, so it is read at view coordinates.
        assertEquals(paint.imageDraw.getWidth(), png.getWidth());
        assertEquals(RED, png.getPixel((int) centre[0], (int) centre[1]));
        App.next(paint, CreationActivity.class);
        // Saving also finishes the paint screen.
        assertTrue(paint.isFinishing());
    }

    @Test
    public void backOffersSaveNoAndCancel() {
        App.click(paint.back);
        List<Button> buttons = App.sheetButtons();
        assertEquals("Save and exit", buttons.get(0).getText().toString());
        assertEquals("No", buttons.get(1).getText().toString());
        // The third button cancels, so the screen stays open and nothing is saved.
        App.click(buttons.get(2));
        assertFalse(paint.isFinishing());
        assertTrue(Constants.getAllCreationList(paint).isEmpty());

        paint.onBackPressed();
        // The second button, No, leaves without saving.
        App.click(App.sheetButtons().get(1));
        assertTrue(paint.isFinishing());
        assertTrue(Constants.getAllCreationList(paint).isEmpty());

        // A fresh paint screen is opened because the first one is finishing.
        PaintActivity again = App.paint(0, 0);
        again.onBackPressed();
        // Save and exit writes one creation and opens the creations screen.
        App.click(App.sheetButtons().get(0));
        assertEquals(1, Constants.getAllCreationList(again).size());
        App.next(again, CreationActivity.class);
    }

    @Test
    public void fillStopsAtOtherColoursAndDiagonals() {
        int w = Color.WHITE, k = Color.BLACK;
        // This is a 4-by-3 grid of white and black pixels. The copy makes it mutable, because a
        // bitmap built from an int array is immutable and the fill must write into it.
        Bitmap bitmap = Bitmap.createBitmap(new int[]{
                w, k, w, w,
                k, w, k, w,
                w, w, k, w}, 4, 3, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        TouchImageView view = new TouchImageView(activity);
        // Fills from (1, 1), turning white into red, and spreads only up, down, left and right:
        // from (1, 1) to (1, 2) to (0, 2). (0, 0) and (2, 0) touch (1, 1) only at corners and stay
        // white, and black walls off the right column.
        new TheAnimationTask(activity, bitmap, new Point(1, 1), w, RED, view).execute();
        int[] pixels = new int[12];
        bitmap.getPixels(pixels, 0, 4, 0, 0, 4, 3);
        assertEquals(java.util.Arrays.toString(new int[]{
                w, k, w, w,
                k, RED, k, w,
                RED, RED, k, w}), java.util.Arrays.toString(pixels));
        // The filled bitmap is set on the view as its drawable.
        assertEquals(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());

        TouchImageView untouched = new TouchImageView(activity);
        // The target and the replacement are both white, so nothing is filled and the view is
        // never given a drawable.
        new TheAnimationTask(activity, bitmap, new Point(3, 0), w, w, untouched).execute();
        assertNull(untouched.getDrawable());
        assertEquals(w, bitmap.getPixel(3, 0));
        // The first fill did not leak into (0, 0).
        assertNotEquals(RED, bitmap.getPixel(0, 0));
    }
}
