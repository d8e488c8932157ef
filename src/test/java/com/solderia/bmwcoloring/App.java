/*
 * Test helpers that walk the app through Robolectric. Robolectric records startActivity without
 * launching the target, so each screen is built by hand from the intent its predecessor recorded.
 * The main looper is idled after each step so that posted work such as RecyclerView layout has
 * run. paint() chains these from the launcher to a picture's paint screen.
 */
package com.solderia.bmwcoloring;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.solderia.bmwcoloring.activities.CategoriesActivity;
import com.solderia.bmwcoloring.activities.HomeActivity;
import com.solderia.bmwcoloring.activities.PaintActivity;
import com.solderia.bmwcoloring.activities.SelectImageActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as its user does, from the launcher activity on.
 */
final class App {
    private App() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static HomeActivity start() {
        // Fails the test unless the manifest's launcher activity is HomeActivity.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views are ready.
        return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks a view and idles the main looper. */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The screen that `from` started last, started as Android does. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the recorded intent off the queue, so each call sees the next one; if none was
        // recorded it is null and the test fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent itself, so its extras reach the new screen.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static View row(RecyclerView list, int position) {
        // Idled first so the list has laid out; findViewHolderForAdapterPosition returns null for
        // a row not laid out, such as one off screen.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home, Categories, the category's row, then the picture's cell. */
    static PaintActivity paint(int categoryRow, int picture) {
        HomeActivity home = start();
        click(home.findViewById(R.id.btn_categories));
        CategoriesActivity categories = next(home, CategoriesActivity.class);
        // categoryRow and picture are zero-based adapter positions.
        click(row(categories.findViewById(R.id.rec_main), categoryRow));
        SelectImageActivity chooser = next(categories, SelectImageActivity.class);
        click(row(chooser.findViewById(R.id.rec_images), picture));
        return next(chooser, PaintActivity.class);
    }

    /** A finger put down and lifted at (x, y) of the view. */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Two fingers about (x, y) moving from one horizontal span to another. */
    static void pinch(View view, float x, float y, float fromSpan, float toSpan) {
        long down = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // Puts pointer index 1 into the action, marking the second finger as the one going down or
        // up.
        int pointer2 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | pointer2, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | pointer2,
                MotionEvent.ACTION_CANCEL};
        for (int i = 0; i < actions.length; i++) {
            // The span stays at fromSpan for the first two events, then moves a quarter with each
            // move: from 100 to 300 gives 150, 200, 250, 300, and stays 300 after.
            float span = fromSpan + (toSpan - fromSpan) * Math.max(0, Math.min(4, i - 1)) / 4;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = x - span / 2;
            at[1].x = x + span / 2;
            at[0].y = at[1].y = y;
            // DOWN and the closing CANCEL carry one pointer; the others carry both, including
            // POINTER_UP, which by Android's rule still lists the finger that is leaving.
            int count = i == 0 || i == actions.length - 1 ? 1 : 2;
            // Event times step 20 ms apart; x and y precision are 1.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, actions[i], count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        idle();
    }

    /** The views of a type below root, in drawing order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Root before its children, depth first in child order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The buttons of the dialog shown last, in order. */
    static List<Button> sheetButtons() {
        // Only views that are Buttons or their subclasses are found.
        return views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class);
    }
}
