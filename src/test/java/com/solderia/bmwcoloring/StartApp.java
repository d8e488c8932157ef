/*
 * Starts the app's launcher activity under Robolectric, saves its window as a PNG and lists its
 * texts. setup() must finish before the decor view is read, since only a laid-out view has a size
 * to draw at. printTexts then walks that same view depth first, printing texts in tree order.
 */
package com.solderia.bmwcoloring;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, doing the host's part: Robolectric stands in for the phone. It asks the package
 * manager for the manifest's launcher activity, starts it as Android does, draws its window into
 * target/screen.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives null if the manifest declares no launcher activity, and the next line then throws
        // a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws IllegalArgumentException if layout left the width or height
        // at zero.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File out = new File("target/screen.png");
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false when encoding fails, which fails the test; PNG is lossless,
            // so the quality of 100 is ignored.
            assertTrue(screen.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Started " + launcher.getSimpleName() + "; screen drawn into " + out.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden or gone view ends the walk for its whole subtree, since nothing under it is on
        // screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels print; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
