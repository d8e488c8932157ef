/*
 * Pages through the saved creations full screen, newest first, starting at the grid position
 * passed in the position extra, and offers save to gallery, edit in PaintActivity and share for
 * the current page. The pager's adapter keeps its paths in the static imgList. A page listener
 * copies the path under the scroll position into imgPath, which all three buttons read. Every
 * button tap and every page change can show the interstitial loaded in init, and a banner ad is
 * requested in onCreate.
 */
package com.solderia.bmwcoloring.activities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solderia.bmwcoloring.R;
import com.solderia.bmwcoloring.constant.Constants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FullScreenImageActivity extends AppCompatActivity {


    ViewPager pager_creation;
    FullScreenAdapter fullScreenAdapter;
    /**
     * Assigned only from onPageScrolled, so it holds the page the pager last reported while
     * scrolling, and stays null while there are no creations.
     */
    String imgPath;
    ImageView share, save, edit;
    /**
     * Static and assigned by FullScreenAdapter's constructor. After init it is the same list as
     * allFiles, and the page listener reads paths from it.
     */
    public static List<String> imgList = new ArrayList<>();
    List<String> allFiles = new ArrayList<>();
    int getPos;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_creation);

        // Grid position from the intent, or 0 when absent; it indexes the reversed list, which
        // matches the grid's order.
        getPos = getIntent().getIntExtra("position", 0);


        pager_creation = findViewById(R.id.pager_creation);
        share = findViewById(R.id.share);
        save = findViewById(R.id.save);
        edit = findViewById(R.id.edit);


        Constants.showBannerAds(
                this,
                findViewById(R.id.adcontainer)
        );
        init();


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAnim(save);
                // Save and share do nothing while no page has reported a path yet, though the
                // animation and ad check still run.
                if (imgPath != null) {
                    saveToGallery(imgPath);
                }
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAnim(edit);
                // Unlike save and share, this starts PaintActivity whatever imgPath holds,
                // including null.
                startActivity(
                        new Intent(
                                getApplicationContext(),
                                PaintActivity.class
                        ).putExtra("imgPath", imgPath)
                );
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAnim(share);
                if (imgPath != null) {
                    Constants.shareImg(
                            imgPath,
                            FullScreenImageActivity.this
                    );
                }
            }
        });
    }

    private void init() {
        // The interstitial is created first, so showInter has an ad object once paging starts.
        loadInter();
        allFiles = Constants.getAllCreationList(
                getApplicationContext()
        );
        // Reversed the same way as in CreationActivity, so the incoming position picks the file
        // the user tapped; position 0, for example, is the last path getAllCreationList returned.
        Collections.reverse(allFiles);
        // With no creations no adapter is set, and the static imgList keeps whatever an earlier
        // adapter assigned.
        if (!allFiles.isEmpty()) {
            fullScreenAdapter = new FullScreenAdapter(
                    getApplicationContext(),
                    allFiles
            );
            pager_creation.setAdapter(fullScreenAdapter);
            // setCurrentItem follows setAdapter because the pager needs the page count; a position
            // past the end is clamped to the last page.
            pager_creation.setCurrentItem(getPos);

        }

        // The listener is added whether or not an adapter was set, and it reads the static imgList
        // rather than allFiles.
        pager_creation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a scroll, position is the leftmost visible page, so imgPath follows that
                // page until the scroll settles.
                imgPath = imgList.get(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected page is another chance for an interstitial.
                showInter();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Plays the bubble animation on the tapped button and then tries to show an interstitial, so
     * every button tap is also a chance for an ad.
     */
    public void playAnim(View view) {
        Animation myAnim = AnimationUtils.loadAnimation(
                FullScreenImageActivity.this,
                R.anim.buble_anim);
        view.startAnimation(myAnim);
        showInter();
    }


    /**
     * Same steps as in CreationActivity. Only IOException is caught here, which also covers
     * FileNotFoundException and a picture that can't be read; the user is told, and nothing is
     * left in the gallery.
     */
    public void saveToGallery(String imgpath) {

        File image_file = null;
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

            // The destination is opened before the source is decoded, so a failed decode leaves an
            // entry or file that the catch block must delete.
            File imgFile = new File(imgpath);
            Bitmap bitmap = null;
            if (imgFile.exists()) {
                bitmap = BitmapFactory.decodeFile(
                        imgFile.getAbsolutePath()
                );
            }
            if (bitmap == null) {
                throw new IOException("Cannot read " + imgpath);
            }
            // PNG ignores the quality value; the copy is a lossless re-encode of the decoded
            // bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            // Only the pre-Q branch leaves image_file set, so only plain files are handed to the
            // media scanner.
            if (image_file != null) {
                MediaScannerConnection.scanFile(
                        FullScreenImageActivity.this,
                        new String[]{image_file.toString()},
                        null,
                        null
                );
            }

            Toast.makeText(
                    FullScreenImageActivity.this,
                    getString(R.string.saved_on_galery),
                    Toast.LENGTH_SHORT
            ).show();
        } catch (IOException e) {
            e.printStackTrace();
            if (imageUri != null) {
                getContentResolver().delete(imageUri, null, null);
            }
            if (image_file != null) {
                image_file.delete();
            }
            Toast.makeText(
                    FullScreenImageActivity.this,
                    getString(R.string.not_saved_on_galery),
                    Toast.LENGTH_SHORT
            ).show();
        } finally {
            // Runs after errors that skip the close in the try; after success the stream is closed
            // a second time.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void loadInter() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The next interstitial loads as soon as one closes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public void showInter() {
        // Shows the ad only when Constants.intersGo allows it and the ad has finished loading;
        // otherwise the call does nothing.
        if (Constants.intersGo()) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back just closes this screen and returns to whatever started it.
        finish();
    }

    /**
     * Static, so it holds no reference to the activity. Its list lives in the static imgList, and
     * building a new adapter replaces the list every existing adapter reads.
     */
    public static class FullScreenAdapter extends PagerAdapter {
        /**
         * Holds the image view of the most recently created page; each instantiateItem overwrites
         * it.
         */
        ImageView img_full_screen;
        Context context;


        FullScreenAdapter(Context context, List<String> imageList) {
            this.context = context;
            imgList = imageList;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.ite_fullscreen_image, container, false);
            img_full_screen = view.findViewById(R.id.img_full_screen);

            // The whole file is decoded each time a page is created, since destroyItem drops the
            // view and no bitmap is cached.
            img_full_screen.setImageBitmap(BitmapFactory.decodeFile(imgList.get(position)));

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }
    }


}
