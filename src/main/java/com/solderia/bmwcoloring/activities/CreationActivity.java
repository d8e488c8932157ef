/*
 * Shows the user's saved creations newest first in a two-column grid and handles each item action.
 * A tap opens FullScreenImageActivity at the same position, and the options menu offers delete,
 * save to gallery, share and edit; edit opens PaintActivity with the file path. Storage permission
 * gates the grid: init either fills it or asks for permission, and onRequestPermissionsResult runs
 * init again. init also loads an interstitial, which is shown when available before an item or its
 * menu opens, alongside a banner ad.
 */
package com.solderia.bmwcoloring.activities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderia.bmwcoloring.R;
import com.solderia.bmwcoloring.adapter.CreationAdapter;
import com.solderia.bmwcoloring.constant.Constants;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class CreationActivity extends AppCompatActivity implements CreationAdapter.RecClickInterface {


    RecyclerView rec_my_creation;
    /**
     * Helper built around this activity in init; its static checkPermission decides whether the
     * grid can be filled.
     */
    PermissionActivity permissionActivity;
    /**
     * File paths from Constants.getAllCreationList, reversed in place so that index 0 is the last
     * path that call returned.
     */
    List<String> strings;
    CreationAdapter myCreationAdapter;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_creation);

        rec_my_creation = findViewById(R.id.rec_my_creation);

        init();


        Constants.showBannerAds(
                this,
                findViewById(R.id.adcontainer)
        );

    }


    private void init() {

        permissionActivity = new PermissionActivity(this);


        // The grid is filled only if permission is already granted. Otherwise permission is
        // requested, and onRequestPermissionsResult fills the grid once it is granted.
        if (PermissionActivity.checkPermission()) {
            try {

                rec_my_creation.setLayoutManager(
                        new GridLayoutManager(
                                getApplicationContext(),
                                2
                        )
                );

                strings = Constants.getAllCreationList(
                        getApplicationContext()
                );

                // An empty folder only shows a toast and leaves the grid without an adapter.
                if (strings.isEmpty()) {
                    Toast.makeText(
                            CreationActivity.this,
                            getString(R.string.no_creations),
                            Toast.LENGTH_SHORT
                    ).show();

                } else {
                    // FullScreenImageActivity reverses the same list the same way, so an adapter
                    // position such as 0 names the same file in both screens.
                    Collections.reverse(strings);
                    myCreationAdapter = new CreationAdapter(
                            CreationActivity.this,
                            getApplicationContext(),
                            strings
                    );
                    rec_my_creation.setAdapter(myCreationAdapter);
                    myCreationAdapter.setInterface(
                            CreationActivity.this
                    );
                    myCreationAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Any failure while building the grid is logged and leaves the screen empty, but
                // loadInter below still runs.
                e.printStackTrace();
            }
        } else {
            permissionActivity.requestPermission();
        }
        // Runs on every init call, including the one from onRequestPermissionsResult, so each pass
        // builds a new interstitial.
        loadInter();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are not read. The permission is checked again, and init reruns only if
        // it is now granted, so a denial leaves the screen empty.
        if (PermissionActivity.checkPermission()) {
            init();
        }
    }

    @Override
    public void ItemClick(View view, int position) {
        // showInter may put an ad over the screen, but the full-screen activity starts right after
        // it either way; position is the grid index in the reversed list.
        showInter();
        startActivity(
                new Intent(
                        getApplicationContext(),
                        FullScreenImageActivity.class
                ).putExtra(
                        "position",
                        position
                )
        );
    }

    @Override
    public void ItemDeleteClick(int position, String imgpath) {
        // The position is unused; deletion works by path through the confirmation sheet.
        showDeleteDialog(imgpath);
    }

    @Override
    public void ItemShareClick(int position, String imgpath) {
        Constants.shareImg(imgpath, CreationActivity.this);

    }

    @Override
    public void ItemOptionsClick(View view, int pos, String path) {
        // Same ad check as a tap, run before the popup is built.
        showInter();
        PopupMenu popup = new PopupMenu(
                CreationActivity.this,
                view
        );
        popup.getMenuInflater().inflate(
                R.menu.popup_menu, popup.getMenu()
        );
        // Each menu id is checked on its own, and the handler returns true for every item, which
        // marks the click as consumed.
        popup.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.delete) {
                            showDeleteDialog(path);
                        }
                        if (item.getItemId() == R.id.save_to_gallery) {
                            saveToGallery(path);
                        }
                        if (item.getItemId() == R.id.share) {
                            Constants.shareImg(
                                    path,
                                    CreationActivity.this
                            );
                        }
                        if (item.getItemId() == R.id.edit) {
                            // Edit reuses ItemEditClick, so the popup and the adapter's edit
                            // callback open PaintActivity the same way.
                            ItemEditClick(
                                    pos,
                                    path
                            );
                        }
                        return true;
                    }
                }
        );
        popup.show();
    }

    @Override
    public void ItemEditClick(int position, String imgpath) {
        // PaintActivity receives the creation's path under the extra key imgPath;
        // FullScreenImageActivity uses the same key.
        startActivity(
                new Intent(
                        getApplicationContext(),
                        PaintActivity.class
                ).putExtra(
                        "imgPath",
                        imgpath
                )
        );
    }

    @Override
    protected void onDestroy() {
        // Only requests a garbage collection before the activity is torn down; the runtime may
        // ignore the request.
        Runtime.getRuntime().gc();
        super.onDestroy();
    }


    /**
     * Copies a creation into Pictures under Constants.SAVED_IMG_PATH. On Android Q and later it
     * goes through MediaStore; older versions write the file directly and then ask the media
     * scanner to index it. The name is the current time in milliseconds plus ".png", and the
     * bitmap is encoded as PNG. If the creation can't be read or writing the copy fails, the user
     * is told and the copy is removed.
     */
    public void saveToGallery(String imgpath) {

        // Set only on the pre-Q path, where a non-null value later means the file needs a media
        // scan, or deletion on error.
        File image_file = null;
        // Set only on the Q and later path once MediaStore has created the entry, which the
        // IOException branch deletes.
        Uri imageUri = null;
        OutputStream fos = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        System.currentTimeMillis() + ".png"
                );
                contentValues.put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        "image/png"
                );
                contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + Constants.SAVED_IMG_PATH
                );

                imageUri = resolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                );

                fos = resolver.openOutputStream(imageUri);

            } else {
                String imagesDir = Environment.
                        getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES
                        ).toString() +
                        File.separator +
                        Constants.SAVED_IMG_PATH;
                File file = new File(imagesDir);
                if (!file.exists()) {
                    file.mkdir();
                }
                image_file = new File(
                        imagesDir,
                        System.currentTimeMillis() + ".png"
                );
                fos = new FileOutputStream(image_file);
            }

            // The destination already exists at this point, so a source that can't be read still
            // leaves an entry behind, which the IOException branch removes.
            File imgFile = new File(imgpath);
            Bitmap bitmap = null;
            if (imgFile.exists()) {
                bitmap = BitmapFactory.decodeFile(
                        imgFile.getAbsolutePath()
                );
            }
            // A missing path fails the exists check, and decodeFile returns null for data it can't
            // decode; both cases end up as this IOException.
            if (bitmap == null) {
                throw new IOException("Cannot read " + imgpath);
            }
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            // Only the pre-Q branch sets image_file, so only plain files go to the media scanner;
            // MediaStore entries are indexed on insert.
            if (image_file != null) {
                MediaScannerConnection.scanFile(
                        CreationActivity.this,
                        new String[]{image_file.toString()},
                        null,
                        null
                );
            }

            Toast.makeText(
                    CreationActivity.this,
                    getString(R.string.saved_on_galery),
                    Toast.LENGTH_SHORT
            ).show();
        } catch (FileNotFoundException e) {
            // FileNotFoundException is only logged; neither the toast nor the cleanup in the
            // IOException branch runs for it.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            if (imageUri != null) {
                getContentResolver().delete(imageUri, null, null);
            }
            if (image_file != null) {
                image_file.delete();
            }
            Toast.makeText(
                    CreationActivity.this,
                    getString(R.string.not_saved_on_galery),
                    Toast.LENGTH_SHORT
            ).show();
        } finally {
            // Closes the stream when an exception skipped the close inside the try; after a normal
            // run this is a second close.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void showDeleteDialog(String path) {


        // The only button is Yes. It deletes the file and replaces this screen with a new
        // CreationActivity to rebuild the grid; dismissing the sheet keeps the file.
        new CFAlertDialog.Builder(this)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                .setTitle(getString(R.string.deletedialogtitle))
                .setMessage(" ")
                .addButton(getString(R.string.yes), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> {
                    dialog.dismiss();
                    File file = new File(path);
                    file.delete();
                    // The new instance replaces this one.
                    // FLAG_ACTIVITY_NO_ANIMATION hides the transition.
                    Intent i = new Intent(getApplicationContext(), CreationActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish();

                })
                .show();
    }


    /**
     * Each call replaces the interstitial with a fresh one and starts loading it; the next one
     * loads as soon as it closes.
     */
    public void loadInter() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void showInter() {
        // Both the Constants.intersGo check and a fully loaded ad are needed; otherwise nothing
        // happens and the caller carries on.
        if (Constants.intersGo()) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens HomeActivity instead of finishing, so this activity stays below it in the
        // stack; this screen ends only if starting HomeActivity throws OutOfMemoryError.
        try {
            startActivity(
                    new Intent(
                            getApplicationContext(),
                            HomeActivity.class
                    )
            );
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            finish();
        }

    }
}
