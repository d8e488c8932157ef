/*
 * Static fields carry state between screens: one screen sets CAT_POS or posFromAsset and a later
 * screen reads it, so the values last only as long as the process. Helpers around them list asset
 * pictures and saved creation files, share a file through a FileProvider, add a banner ad and pace
 * interstitials with a counter.
 */
package com.solderia.bmwcoloring.constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solderia.bmwcoloring.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * What the screens share: the chosen category and picture, where pictures and creations lie,
 * sharing, and the ads.
 */
public class Constants {
    /**
     * The chosen category, one-based: its pictures lie in assets/IMG_FOLDER + CAT_POS.
     */
    public static int CAT_POS = 1;
    /**
     * Joined to CAT_POS with no separator, e.g. "category" + 2 gives "category2".
     */
    public static String IMG_FOLDER = "category";
    /**
     * The chosen picture's index in getAllImages of its category.
     */
    public static int posFromAsset = 0;
    /**
     * The folder of saved creations, below the app's external files and below Pictures.
     */
    public static String SAVED_IMG_PATH = File.separator + "Creations";
    /**
     * Counts calls to intersGo since it last returned true; static, so it starts at 0 again in a
     * new process.
     */
    public static int AD_COUNT = 0;
    public static int AD_COUNT_LIMIT = 5;

    /**
     * The category names, row k for folder IMG_FOLDER + (k + 1).
     */
    public static List<String> getAllCategories(Context context) {
        // Arrays.asList gives a fixed-size list: add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(context.getResources().getStringArray(R.array.categories));
    }

    /**
     * The picture file names of an asset folder, sorted by name.
     */
    public static List<String> getAllImages(String folder, Context context) {
        List<String> images = new ArrayList<>();
        try {
            images.addAll(Arrays.asList(context.getAssets().list(folder)));
        } catch (IOException e) {
            // On IOException the trace is printed and an empty list is returned.
            e.printStackTrace();
        }
        // Natural String order, which goes by character code: "10.png" sorts before "2.png", and
        // capitals before lower case.
        images.sort(null);
        return images;
    }

    /**
     * Absolute paths of the saved creations, oldest first (by time written, then by name).
     */
    public static List<String> getAllCreationList(Context context) {
        List<String> paths = new ArrayList<>();
        // listFiles returns null if the folder cannot be read, which gives an empty list; the
        // filter leaves subfolders out.
        File[] files = context.getExternalFilesDir(SAVED_IMG_PATH).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    public static boolean imgSavedOrNot(String path, Context context) {
        // A null path counts as not saved.
        return path != null && new File(path).isFile();
    }

    /**
     * Sends the picture at path through the system's chooser, readable by the app that takes it.
     */
    public static void shareImg(String path, Activity activity) {
        // The authority must equal the provider's in the manifest, and getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title lets the system use its default chooser title.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void showBannerAds(Activity activity, LinearLayout container) {
        // Each call adds another banner, so calling it twice on one container shows two.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_id));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Counts a chance to show an interstitial: true once every AD_COUNT_LIMIT calls.
     */
    public static boolean intersGo() {
        AD_COUNT++;
        // With a limit of 5, calls 5, 10 and 15 return true.
        if (AD_COUNT >= AD_COUNT_LIMIT) {
            AD_COUNT = 0;
            return true;
        }
        return false;
    }
}
