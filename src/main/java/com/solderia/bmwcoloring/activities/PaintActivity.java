/*
 * Runs the picture colouring screen: it loads one picture, fills tapped regions with the current
 * colour, undoes fills, picks colours from the screen and saves the result. A tap lifted on
 * imageDraw is mapped from view to bitmap pixels and passed, with the colour under it and
 * fill_color, to TheAnimationTask, which works on currentBitmap; each fill is pushed onto redolist
 * so undo() can replay it with the colours swapped. The current colour is kept as fill_color, used
 * for fills, and selected_color, its string form; the palette pager, setColorDialog, the eraser
 * and the pipette mode set both. Bitmaps, the image path and the colour string are static, so they
 * outlive one instance; onCreate resets them and sendIntent clears them before opening
 * CreationActivity. Every toolbar press goes through playAnim, which may show an interstitial ad.
 */
package com.solderia.bmwcoloring.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solderia.bmwcoloring.R;
import com.solderia.bmwcoloring.activities.view.TouchImageView;
import com.solderia.bmwcoloring.adapter.SubColorAdapter;
import com.solderia.bmwcoloring.colorManager.ColorUtil;
import com.solderia.bmwcoloring.colorManager.GetColors;
import com.solderia.bmwcoloring.constant.Constants;
import com.solderia.bmwcoloring.utils.ModelImagePoint;
import com.solderia.bmwcoloring.utils.ModelUndoRedo;
import com.solderia.bmwcoloring.utils.TheAnimationTask;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PaintActivity extends AppCompatActivity implements SubColorAdapter.ClickInterface {
    /**
     * Starting colour for fill_color and selected_color on every onCreate; it is read with
     * Color.parseColor, so it must stay a #RRGGBB or #AARRGGBB string.
     */
    public static String DEFAULT_COLOR = "#F02640";
    /**
     * String form of the current colour; "null" is a literal sentinel set on create, save and
     * exit, not a Java null. setColorDialog stores decimal integer text here instead of hex.
     */
    public static String selected_color;
    /**
     * originalBitmap is the unpainted picture, currentBitmap the painted mutable copy that fills
     * work on, bitmap the reference the last tap fill started from, and drawingCache the last
     * pipette sample source.
     */
    public static Bitmap originalBitmap, drawingCache, bitmap, currentBitmap;
    public static List<ModelImagePoint> undo_list;
    public static List<ModelImagePoint> redo_list;
    /**
     * When this names an existing saved image, init() decodes from it and SaveImage() overwrites
     * it; sendIntent() resets it to null.
     */
    public static String image_path;
    /**
     * Last tap position, converted to bitmap pixel coordinates.
     */
    private static int currentX, currentY;
    public TouchImageView imageDraw;
    public ImageView originalImage;
    ConstraintLayout layoutPaint;
    public int fill_color;
    public ImageView undo;
    public ImageView save, back, refresh, btn_color_picker, currentpencil, eraser;
    public ImageView btn_brush, btn_color_pippete;
    /**
     * Fill history, oldest first: each tap that fills adds at the end and undo() removes from the
     * end; recreateActivity() clears it.
     */
    public ArrayList<ModelUndoRedo> redolist = new ArrayList<>();
    List<String> imglist = new ArrayList<>();
    SubColorAdapter pagerSubRec;
    List<ColorUtil> colorslist = new ArrayList<>();
    ColorPagerAdapter colorPagerAdapter;
    Point point;
    int getpos;
    /**
     * True while pipette mode is on, so taps pick a colour instead of filling; most buttons switch
     * it off and clear the pipette highlight.
     */
    public boolean pippete = false;
    ViewPager pager_color;
    RecyclerView rec_2;
    /**
     * Set when the activity was opened with an imgPath extra; setMainIntent() then only finishes
     * instead of opening CreationActivity.
     */
    boolean isEdit = false;
    byte[] get_byte_arr;
    private Animation buble;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        // Static fields survive earlier instances, so they are reset here before init() decides
        // which picture to load.
        selected_color = "null";
        originalBitmap = null;
        imageDraw = findViewById(R.id.image_draw);
        back = findViewById(R.id.back);
        refresh = findViewById(R.id.refresh);
        undo = findViewById(R.id.undo);
        save = findViewById(R.id.save);
        originalImage = findViewById(R.id.blah);
        eraser = findViewById(R.id.btn_eraser);
        currentpencil = findViewById(R.id.currentpencil);
        pager_color = findViewById(R.id.pager_color);
        btn_brush = findViewById(R.id.btn_brush);
        btn_color_picker = findViewById(R.id.btn_colorpicker);
        btn_color_pippete = findViewById(R.id.btn_pippete);
        layoutPaint = findViewById(R.id.layout_paint);
        buble = AnimationUtils.loadAnimation(this, R.anim.buble_anim);
        // Fresh lists on each create, since static lists would otherwise keep an earlier
        // instance's contents.
        undo_list = new ArrayList<>();
        redo_list = new ArrayList<>();
        fill_color = Color.parseColor(DEFAULT_COLOR);
        selected_color = DEFAULT_COLOR;
        init();
        show_banner();
        loadInter();
        clickListener();
        setAdapters();
        // Registers this activity as the static receiver of swatch taps, which arrive in
        // ItemClick.
        SubColorAdapter.setInterface(this);
    }

    /**
     * Returns true when imageDraw has a drawable; handlers use it as a guard so dialogs and swatch
     * taps are ignored before a picture is shown.
     */
    public boolean isNullImageView() {
        return imageDraw.getDrawable() != null;
    }

    private void show_banner() {
        Constants.showBannerAds(this,
                findViewById(R.id.adcontainer));
    }

    /**
     * Requests an interstitial now and again after each one is closed, so a fresh ad is loading
     * for the next showInter().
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

    /**
     * Shows the interstitial only when Constants.intersGo() allows it and an ad has finished
     * loading; otherwise the call does nothing.
     */
    public void showInter() {
        if (Constants.intersGo()) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    /**
     * Handlers read fields such as colorPagerAdapter when clicked, not when registered, so
     * setAdapters() may run after this.
     */
    private void clickListener() {
        currentpencil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAnim(currentpencil);
                if (pippete) {
                    pippete = false;
                    btn_color_pippete.setBackground(null);
                }
                ColorPalletsFragment colorPalletsFragment = ColorPalletsFragment.newInstance();
                colorPalletsFragment.show(getSupportFragmentManager(), "ColorPickDialog");
            }
        });
        eraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAnim(eraser);
                // The eraser is a fill with #f6fbff, the same white that near-white pipette picks
                // are clamped to.
                selected_color = "#f6fbff";
                fill_color = Color.parseColor(selected_color);
                currentpencil.setColorFilter(Color.parseColor(selected_color));
                // Setting the adapter again makes the pager rebuild its pages, each with a new
                // SubColorAdapter grid.
                pager_color.setAdapter(colorPagerAdapter);
                if (pippete) {
                    pippete = false;
                    btn_color_pippete.setBackground(null);
                }
            }
        });
        btn_color_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNullImageView()) {
                    playAnim(btn_color_picker);
                    if (pippete) {
                        pippete = false;
                        btn_color_pippete.setBackground(null);
                    }
                    ColorPickerFragment colorPickerFragment = ColorPickerFragment.newInstance();
                    // Not cancelable, so it closes only through its own controls.
                    colorPickerFragment.setCancelable(false);
                    colorPickerFragment.show(getSupportFragmentManager(), "PalletsDialog");
                }
            }
        });
        btn_color_pippete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAnim(btn_color_pippete);
                if (pippete) {
                    pippete = false;
                    btn_color_pippete.setBackground(null);
                    Log.d("colorpippete", "ochirildi");
                    // The drawing cache of layoutPaint is on only while the pipette is active,
                    // because the pipette branch of the touch handler samples colours from it.
                    layoutPaint.setDrawingCacheEnabled(false);
                    layoutPaint.buildDrawingCache(false);
                } else {
                    pippete = true;
                    Log.d("colorpippete", "yoqildi");
                    layoutPaint.setDrawingCacheEnabled(true);
                    layoutPaint.buildDrawingCache(true);
                    btn_color_pippete.setBackground(ContextCompat.getDrawable(PaintActivity.this, R.drawable.pippete_bg));
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAnim(back);
                onBackPressed();
            }
        });
        btn_brush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAnim(btn_brush);
                if (isNullImageView()) {
                    ColorPalletsFragment colorPalletsFragment = ColorPalletsFragment.newInstance();
                    colorPalletsFragment.show(getSupportFragmentManager(), "ColorPickDialog");
                    if (pippete) {
                        pippete = false;
                        btn_color_pippete.setBackground(null);
                    }
                }
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAnim(save);
                SaveImage();
            }
        });
        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAnim(undo);
                undo();
                if (pippete) {
                    pippete = false;
                    btn_color_pippete.setBackground(null);
                }
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAnim(refresh);
                recreateActivity();
                if (pippete) {
                    pippete = false;
                    btn_color_pippete.setBackground(null);
                }
            }
        });
        // onCreate runs on the UI thread, so runOnUiThread runs this block at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageDraw.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_UP acts, so a drag that ends inside the picture also
                        // triggers one fill or pick; every event returns true.
                        if (!pippete) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (originalBitmap != null) {
                                    currentX = (int) event.getX();
                                    currentY = (int) event.getY();
                                    // scaledWidth is displayed drawable width over bitmap width,
                                    // and the touch point mapped by transformCoordTouchToBitmap is
                                    // divided by it. Example: drawable 1080 wide and bitmap 540
                                    // wide give 2, so a mapped x of 300 becomes pixel column 150.
                                    float scaledWidth = TouchImageView.drawableWidthForDeviceRelated / originalBitmap.getWidth();
                                    PointF tPointF = imageDraw.transformCoordTouchToBitmap(event.getX(), event.getY(), true);
                                    currentX = (int) (tPointF.x / scaledWidth);
                                    currentY = (int) (tPointF.y / scaledWidth);
                                    // The fill starts from currentBitmap, and bitmap keeps that
                                    // reference for undo().
                                    bitmap = currentBitmap;
                                    Point point = new Point();
                                    point.x = currentX;
                                    point.y = currentY;
                                    int new_color = fill_color;
                                    // Taps mapped outside the bitmap, such as on empty space
                                    // around a zoomed-out picture, skip the fill and add no
                                    // history.
                                    if (currentX >= 0 && currentY >= 0
                                            && bitmap.getWidth() > currentX && bitmap.getHeight() > currentY) {
                                        // The colour under the tap marks the region to replace and
                                        // is stored so undo can put it back.
                                        int old_color = bitmap.getPixel(currentX, currentY);
                                        TheAnimationTask animationTask = new TheAnimationTask(PaintActivity.this, bitmap, point, old_color, new_color, imageDraw);
                                        animationTask.execute();
                                        // currentBitmap takes the task's bitmap so the next tap
                                        // fills on top of this result.
                                        currentBitmap = animationTask.getBitmap();
                                        // Each fill records its point and both colors so that
                                        // undo() can fill the same point back with old_color.
                                        // redolist is the only history the undo button uses.
                                        redolist.add(new ModelUndoRedo(point, old_color, new_color));
                                    }
                                }
                            }
                        } else {
                            Log.d("frompippet_hex", "touch ishladi");
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // Samples the rendered layout, so the picked colour is what the
                                // screen shows rather than a pixel of currentBitmap.
                                drawingCache = layoutPaint.getDrawingCache();
                                // A finger lifted beyond the picture's edge takes no colour.
                                if (event.getX() < 0 || event.getY() < 0
                                        || event.getX() >= drawingCache.getWidth() || event.getY() >= drawingCache.getHeight()) {
                                    return true;
                                }
                                int pixel = drawingCache.getPixel((int) event.getX(), (int) event.getY());
                                // Color.rgb forces alpha to 0xFF; the clamps below test red, green
                                // and blue each, so only colours near white or near black are clamped.
                                int touchedRGBColor = Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel));
                                // hex_s keeps the raw sample with its alpha, e.g. 0xFF112233 gives
                                // #ff112233, and only tints currentpencil; fill_color takes the
                                // clamped colour.
                                String hex_s = "#" + Integer.toHexString(pixel);
                                // Clamp near-white and near-black picks to the palette's white and black
                                if (Color.red(touchedRGBColor) > 0xfc && Color.green(touchedRGBColor) > 0xfc && Color.blue(touchedRGBColor) > 0xfc) {
                                    Log.d("Colors==", touchedRGBColor + " edi");
                                    // Example: rgb(253, 254, 255) is above 0xfc in every channel
                                    // and becomes #f6fbff.
                                    touchedRGBColor = Color.parseColor("#f6fbff");
                                    Log.d("Colors==", "setColorDialog: oq hal boldi");
                                }
                                // Example: rgb(10, 10, 20) passes all three tests and becomes
                                // #17171a.
                                if (Color.red(touchedRGBColor) < 0x17 && Color.green(touchedRGBColor) < 0x17 && Color.blue(touchedRGBColor) < 0x1a) {
                                    Log.d("Colors==", touchedRGBColor + " edi");
                                    touchedRGBColor = Color.parseColor("#17171a");
                                    Log.d("Colors==", "setColorDialog: qora hal boldi");
                                }
                                fill_color = touchedRGBColor;
                                selected_color = hex_s;
                                currentpencil.setColorFilter(Color.parseColor(selected_color));
                                Log.d("frompippet_rgb", "" + touchedRGBColor);
                            }
                        }
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Any toolbar press may show an interstitial before the bounce animation starts.
     */
    public void playAnim(View imageView) {
        showInter();
        imageView.startAnimation(buble);
    }

    // Reverts the last fill by filling its point back with the previous color
    private void undo() {
        // Replays the newest entry with its colours swapped, filling from its point where
        // new_color lies back to old_color. Example: an entry (point, red, blue) turns the blue
        // region at that point red again. An empty history does nothing.
        if (redolist.size() > 0) {
            // It passes bitmap, the reference set by the last tap fill, and then takes the task's
            // result as currentBitmap.
            TheAnimationTask undo_animation_task = new TheAnimationTask(PaintActivity.this, bitmap, redolist.get(redolist.size() - 1).points, redolist.get(redolist.size() - 1).new_color, redolist.get(redolist.size() - 1).old_color, imageDraw);
            undo_animation_task.execute();
            currentBitmap = undo_animation_task.getBitmap();
            // Removing the entry after the replay means a second press undoes the fill before it.
            redolist.remove(redolist.size() - 1);
        }
    }

    /**
     * Fills the pager with every colour group from GetColors, one page per group; colorslist is
     * replaced, so setPagerAdapter() indexes the new list.
     */
    public void setAdapters() {
        colorslist.clear();
        colorslist = GetColors.getallcolordata();
        colorPagerAdapter = new ColorPagerAdapter(colorslist, getApplicationContext());
        pager_color.setAdapter(colorPagerAdapter);
        colorPagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        point = new Point();
        imageDraw.setMaxZoom(13f);
        // The asset picture is chosen by Constants.posFromAsset within the folder for
        // Constants.CAT_POS.
        getpos = Constants.posFromAsset;
        imglist = Constants.getAllImages(Constants.IMG_FOLDER + Constants.CAT_POS, getApplicationContext());
        // An imgPath extra marks an edit; without it image_path keeps its static value, which
        // sendIntent() clears to null.
        if (getIntent().getStringExtra("imgPath") != null) {
            isEdit = true;
            image_path = getIntent().getStringExtra("imgPath");
        }
        // A saved file is decoded from storage, otherwise the picture comes from assets; an
        // OutOfMemoryError is logged and leaves originalBitmap as it was.
        if (Constants.imgSavedOrNot(image_path, getApplicationContext())) {
            Log.d("XZBLYAT", "rasmni bor deyapti" + PaintActivity.image_path);
            originalBitmap = BitmapFactory.decodeFile(image_path);
        } else {
            try {
                originalBitmap = getBitmapFromAsset(Constants.IMG_FOLDER + Constants.CAT_POS + "/" + imglist.get(getpos));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        originalImage.setImageBitmap(originalBitmap);
        imageDraw.setImageBitmap(originalBitmap);
        try {
            // copy with true gives a mutable bitmap, so fills can change its pixels while
            // originalBitmap stays unpainted.
            currentBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * If opening the asset fails, the stream stays null and BitmapFactory.decodeStream returns
     * null, so the caller gets null; the stream is closed after decoding.
     */
    private Bitmap getBitmapFromAsset(String path) {
        AssetManager assetManager = getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap assetBitmap = BitmapFactory.decodeStream(inputStream);
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return assetBitmap;
    }

    /**
     * Reloads the image through init(), replacing currentBitmap and the displayed bitmap and so
     * discarding the fills shown, with their undo history.
     */
    public void recreateActivity() {
        // History goes first because its entries describe fills on the bitmap that init()
        // replaces.
        redolist.clear();
        init();
    }

    /**
     * Applies the same near-white and near-black clamping as the pipette, then makes the colour
     * current and re-tints the pencil.
     */
    public void setColorDialog(int touchedRGBColor) {
        if (Color.red(touchedRGBColor) > 0xfc && Color.green(touchedRGBColor) > 0xfc && Color.blue(touchedRGBColor) > 0xfc) {
            Log.d("Colors==", touchedRGBColor + " edi");
            touchedRGBColor = Color.parseColor("#f6fbff");
            Log.d("Colors==", "setColorDialog: oq hal boldi");
        }
        if (Color.red(touchedRGBColor) < 0x17 && Color.green(touchedRGBColor) < 0x17 && Color.blue(touchedRGBColor) < 0x1a) {
            Log.d("Colors==", touchedRGBColor + " edi");
            touchedRGBColor = Color.parseColor("#17171a");
            Log.d("Colors==", "setColorDialog: qora hal boldi");
        }
        // selected_color gets the decimal int text, e.g. "-16711936" for opaque green, while
        // fill_color, which fills use, keeps the int.
        selected_color = String.valueOf(touchedRGBColor);
        fill_color = touchedRGBColor;
        pager_color.setAdapter(colorPagerAdapter);
        currentpencil.setColorFilter(touchedRGBColor);
        Log.d("Colors==", "setColorDialog: " + selected_color + "-" + fill_color);
    }

    /**
     * Resets zoom, renders imageDraw into a bitmap the size of the view and writes it as PNG; the
     * quality of 100 has no effect on PNG.
     */
    private String SaveImage() {
        try {
            imageDraw.resetZoom();
            File file = new File(getExternalFilesDir(Constants.SAVED_IMG_PATH).getAbsolutePath());
            if (!file.exists()) {
                file.mkdirs();
            }
            Bitmap bitmap = Bitmap.createBitmap(imageDraw.getWidth(), imageDraw.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            imageDraw.draw(canvas);
            File file1;
            // An existing image_path is overwritten; otherwise a file named by the current time in
            // milliseconds goes into the app's external files folder under
            // Constants.SAVED_IMG_PATH.
            if (image_path != null) {
                file1 = new File(image_path);
            } else {
                file1 = new File(file, System.currentTimeMillis() + ".jpg");
            }
            image_path = file1.getAbsolutePath();
            if (file1.exists()) {
                file1.delete();
            }
            try {
                FileOutputStream outputStream = new FileOutputStream(file1);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // Only a write that completes clears state and leaves for CreationActivity through
                // sendIntent(); a failed write is logged and the screen stays.
                selected_color = "null";
                sendIntent();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The media scan runs whether or not the write succeeded, using the path held in
            // file1.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{file1.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.v("grokkingandroid",
                                    "file " + path + " was scanned seccessfully: " + uri);
                        }
                    });
            // Returns the written path; if anything earlier throws, the outer catch falls through
            // to return image_path as it stands.
            return file1.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image_path;
    }

    @Override
    public void ItemClick(View view, int position, String color, int colorItemPosition) {
        if (isNullImageView()) {
            selected_color = color;
            fill_color = Color.parseColor(selected_color);
            currentpencil.setColorFilter(Color.parseColor(selected_color));
            // Replacing the adapter sends the pager back to its first page, so setCurrentItem
            // restores the page of the tapped swatch.
            pager_color.setAdapter(colorPagerAdapter);
            pager_color.setCurrentItem(colorItemPosition);
            if (pippete) {
                pippete = false;
                btn_color_pippete.setBackground(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it asks through showExitDialog().
        showExitDialog();
    }

    public void showExitDialog() {
        // AD_COUNT is set one below AD_COUNT_LIMIT right before showInter() asks
        // Constants.intersGo().
        Constants.AD_COUNT = Constants.AD_COUNT_LIMIT - 1;
        showInter();
        new CFAlertDialog.Builder(this)
                .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                .setTitle(getString(R.string.paint_dialog_title))
                .setMessage(" ")
                .addButton(getString(R.string.save_and_exit), -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> {
                    dialog.dismiss();
                    // Save and exit leaves the screen only if SaveImage() writes the file.
                    SaveImage();
                })
                .addButton(getString(R.string.no), -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .addButton(getString(R.string.cancel), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void setMainIntent() {
        // An edit returns to the previous screen by finishing; a new picture opens
        // CreationActivity instead.
        if (isEdit) {
            finish();
        } else {
            sendIntent();
        }
    }

    private void sendIntent() {
        // Clears the static picture state so the next PaintActivity starts clean, then opens
        // CreationActivity and closes this one.
        originalBitmap = null;
        image_path = null;
        selected_color = "null";
        startActivity(new Intent(getApplicationContext(), CreationActivity.class));
        finish();
    }

    public void setPagerAdapter(int position) {
        // position must index colorslist, or get throws.
        pager_color.setCurrentItem(position);
        Toast.makeText(this, colorslist.get(position).name, Toast.LENGTH_SHORT).show();
    }

    /**
     * One page per colour group: its name above a 9-column grid of its colours.
     */
    public class ColorPagerAdapter extends PagerAdapter {
        List<ColorUtil> color_utils_list;
        Context context;

        ColorPagerAdapter(List<ColorUtil> color_utils_list, Context context) {
            this.color_utils_list = color_utils_list;
            this.context = context;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pagercolor, container, false);
            TextView pager_title = view.findViewById(R.id.tv_color_name);
            // rec_2 and pagerSubRec are activity fields overwritten for each page built, so they
            // refer to the page instantiated most recently.
            rec_2 = view.findViewById(R.id.rec_2);
            pager_title.setText(color_utils_list.get(position).name);
            pagerSubRec = new SubColorAdapter(getApplicationContext(), color_utils_list.get(position).getSetColors(), position);
            rec_2.setLayoutManager(new GridLayoutManager(PaintActivity.this, 9));
            rec_2.setAdapter(pagerSubRec);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view instantiateItem returned, so removing it undoes that addView.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return color_utils_list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // An identity test works because instantiateItem returns the page view itself as its
            // key.
            return view == object;
        }
    }
}
