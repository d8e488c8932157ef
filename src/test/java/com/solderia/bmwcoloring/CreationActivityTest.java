/*
 * Robolectric tests of the My creations grid and the full-screen viewer it opens, covering
 * listing, the read permission, delete, share, save to gallery and edit. saveCreations writes
 * three one-colour pictures into the creations folder. Each view, shared stream or gallery row is
 * then identified by its colour, read back through shown, sharedColour or galleryColour. open
 * clears FileProvider's cached roots, optionally grants the permission and clicks through from the
 * home screen, so it must run after the files are written. files keeps the paths oldest first,
 * while the grid shows them newest first.
 */
package com.solderia.bmwcoloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solderia.bmwcoloring.activities.CreationActivity;
import com.solderia.bmwcoloring.activities.FullScreenImageActivity;
import com.solderia.bmwcoloring.activities.HomeActivity;
import com.solderia.bmwcoloring.activities.PaintActivity;
import com.solderia.bmwcoloring.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * My creations with saved pictures of one colour each: red the oldest, then green, then blue.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationActivityTest {
    /**
     * Index i gives the colour of the i-th oldest creation, which is also the picture at
     * files.get(i).
     */
    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    final List<String> files = new ArrayList<>();

    void saveCreations() throws Exception {
        File folder = App.context().getExternalFilesDir(Constants.SAVED_IMG_PATH);
        for (int i = 0; i < COLOURS.length; i++) {
            // The names count down (5000, 4999, 4998) while the ages count up, so sorting by name
            // would reverse the order by time.
            File file = new File(folder, (5000 - i) + ".jpg");
            Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            picture.eraseColor(COLOURS[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so each colour reads back exactly even though the file name
                // ends in .jpg.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Red gets 1,000,000 ms, green 2,000,000 and blue 3,000,000, which makes blue the
            // newest.
            file.setLastModified(1_000_000L * (i + 1));
            files.add(file.getAbsolutePath());
        }
    }

    static CreationActivity open(boolean granted) throws Exception {
        // FileProvider keeps the folders it found for the whole process; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        if (granted) {
            // Without this grant, the activity asks for READ_MEDIA_IMAGES instead of listing the
            // creations.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        }
        HomeActivity home = App.start();
        App.click(home.findViewById(R.id.btn_creations));
        return App.next(home, CreationActivity.class);
    }

    static View cell(CreationActivity creations, int position, int id) {
        // Looks up a child by id inside the grid cell at the given adapter position.
        return App.row(creations.findViewById(R.id.rec_my_creation), position).findViewById(id);
    }

    /** The colour a view shows at its centre. */
    static int shown(View view) {
        // Draws the view offscreen at its laid-out size. A view with zero width or height would
        // make createBitmap throw.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The colour of the picture that the activity sent through the chooser last. */
    static int sharedColour(Activity activity) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The activity must wrap the send in a chooser, and the inner ACTION_SEND travels as its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Every creation is a single colour, so any one pixel identifies the picture.
            return BitmapFactory.decodeStream(in).getPixel(1, 1);
        }
    }

    /** Runs a save to the gallery; the colour of the picture it put into MediaStore. */
    static int galleryColour(Activity activity, Runnable save) throws Exception {
        save.run();
        assertEquals("Saved to the gallery", ShadowToast.getTextOfLatestToast());
        ContentResolver resolver = activity.getContentResolver();
        // Only the first insert of the test is checked, so the caller's save must be the first
        // gallery insert of that test.
        ContentValues values = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/Creations", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        Uri pictures = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor found = resolver.query(pictures, new String[]{MediaStore.MediaColumns._ID}, null, null, null)) {
            assertTrue(found.moveToLast());
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(pictures, found.getLong(0)))) {
                return BitmapFactory.decodeStream(in).getPixel(1, 1);
            }
        }
    }

    static int galleryCount(Activity activity) {
        try (Cursor found = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Counts every image row, which shows that a failed save left no entry behind.
            return found.getCount();
        }
    }

    static void menu(int item) {
        // Acts on the popup that the latest options click opened, then calls App.idle so the
        // checks that follow see the item's effects.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        App.idle();
    }

    @Test
    public void gridShowsNewestFirstInTwoColumns() throws Exception {
        saveCreations();
        CreationActivity creations = open(true);
        RecyclerView grid = creations.findViewById(R.id.rec_my_creation);
        // The grid has two columns. Position 0 holds blue, the newest, and position 2 holds red,
        // the oldest, which is the reverse of files.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(Color.BLUE, shown(cell(creations, 0, R.id.img_creation)));
        assertEquals(Color.RED, shown(cell(creations, 2, R.id.img_creation)));
    }

    @Test
    public void noCreationsToasts() throws Exception {
        CreationActivity creations = open(true);
        assertEquals("No creations yet", ShadowToast.getTextOfLatestToast());
        // With no files the grid gets no adapter at all, not an empty one.
        assertNull(((RecyclerView) creations.findViewById(R.id.rec_my_creation)).getAdapter());
    }

    @Test
    public void withoutThePermissionItAsks() throws Exception {
        saveCreations();
        CreationActivity creations = open(false);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(creations).getLastRequestedPermission().requestedPermissions[0]);
        // The request is made when the screen opens, and the grid stays without an adapter until
        // the permission is granted.
        assertNull(((RecyclerView) creations.findViewById(R.id.rec_my_creation)).getAdapter());
    }

    @Test
    public void fullScreenOpensAtTheTappedPictureAndActsOnIt() throws Exception {
        saveCreations();
        CreationActivity creations = open(true);
        // Position 1 is green, the middle creation, and the pager must open at it rather than at
        // the first picture.
        App.click(cell(creations, 1, R.id.img_creation));
        FullScreenImageActivity full = App.next(creations, FullScreenImageActivity.class);
        assertEquals(Color.GREEN, shown(full.findViewById(R.id.pager_creation)));

        App.click(full.findViewById(R.id.share));
        assertEquals(Color.GREEN, sharedColour(full));
        // The save is clicked inside the helper, so the toast and the insert it checks come from
        // this click.
        assertEquals(Color.GREEN, galleryColour(full, () -> App.click(full.findViewById(R.id.save))));
        App.click(full.findViewById(R.id.edit));
        // Edit hands the creation's path to the next screen under the extra imgPath.
        assertEquals(files.get(1), shadowOf(full).getNextStartedActivity().getStringExtra("imgPath"));

        // A picture that can't be read is not saved, and the gallery keeps no empty entry.
        Files.write(new File(files.get(1)).toPath(), new byte[]{1, 2, 3});
        App.click(full.findViewById(R.id.save));
        assertEquals("Could not save to the gallery", ShadowToast.getTextOfLatestToast());
        // The count is still one, because only the earlier good save reached the gallery.
        assertEquals(1, galleryCount(full));

        // With every creation gone the pager is empty, and save and share have nothing to act on.
        for (String file : files) {
            new File(file).delete();
        }
        // The grid still shows its old cells, so a cell can be clicked after its file is gone.
        App.click(cell(creations, 0, R.id.img_creation));
        FullScreenImageActivity empty = App.next(creations, FullScreenImageActivity.class);
        App.click(empty.findViewById(R.id.save));
        App.click(empty.findViewById(R.id.share));
        // Neither click started an activity, so share sent no chooser.
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void deleteAsksThenRebuildsTheGridWithoutIt() throws Exception {
        saveCreations();
        CreationActivity creations = open(true);
        App.click(cell(creations, 0, R.id.btn_delete));
        // Cell 0 is blue, and the window of the first sheet button must show the confirmation
        // text.
        assertTrue(App.views(App.sheetButtons().get(0).getRootView(), android.widget.TextView.class).stream()
                .anyMatch(t -> "Delete this creation?".contentEquals(t.getText())));
        // The first sheet button confirms, and files.get(2) is blue, the file behind cell 0.
        App.click(App.sheetButtons().get(0));
        assertFalse(new File(files.get(2)).exists());
        // The screen restarts itself rather than updating its adapter, so the checks read the
        // restarted activity.
        CreationActivity rebuilt = App.next(creations, CreationActivity.class);
        assertEquals(2, ((RecyclerView) rebuilt.findViewById(R.id.rec_my_creation)).getAdapter().getItemCount());
        // Green is now the newest creation and comes first.
        assertEquals(Color.GREEN, shown(cell(rebuilt, 0, R.id.img_creation)));
    }

    @Test
    public void shareSendsTheCreation() throws Exception {
        saveCreations();
        CreationActivity creations = open(true);
        App.click(cell(creations, 2, R.id.btn_share));
        // Position 2 is the oldest creation, red.
        assertEquals(Color.RED, sharedColour(creations));
    }

    @Test
    public void saveToGalleryCopiesTheCreationIntoPictures() throws Exception {
        saveCreations();
        CreationActivity creations = open(true);
        App.click(cell(creations, 0, R.id.btn_options));
        // The options of cell 0 save blue, which is the first insert of this test.
        assertEquals(Color.BLUE, galleryColour(creations, () -> menu(R.id.save_to_gallery)));

        // Green's file is removed, but cell 1 still offers it, so this save reads a missing file.
        new File(files.get(1)).delete();
        App.click(cell(creations, 1, R.id.btn_options));
        menu(R.id.save_to_gallery);
        assertEquals("Could not save to the gallery", ShadowToast.getTextOfLatestToast());
        // The failed save added no row, so only blue's remains.
        assertEquals(1, galleryCount(creations));
    }

    @Test
    public void editPaintsTheCreationAndSavingOverwritesIt() throws Exception {
        saveCreations();
        CreationActivity creations = open(true);
        App.click(cell(creations, 1, R.id.btn_options));
        menu(R.id.edit);
        PaintActivity paint = App.next(creations, PaintActivity.class);
        // The paint screen loads the creation's own pixels as its original picture.
        assertTrue(PaintActivity.originalBitmap.sameAs(BitmapFactory.decodeFile(files.get(1))));
        // (20, 20) is the centre of the 40-by-40 picture. The whole green square is one region, so
        // the fill covers all of it.
        PaintActivityTest.tapPixel(paint, 20, 20);
        App.click(paint.save);
        List<String> now = Constants.getAllCreationList(paint);
        assertEquals(3, now.size());
        // There are still three files, all at their old paths: saving an edited creation
        // overwrites it instead of adding a new one.
        assertTrue(now.containsAll(files));
        Bitmap saved = BitmapFactory.decodeFile(files.get(1));
        assertEquals(Color.parseColor(PaintActivity.DEFAULT_COLOR), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // Saving opens the creations screen.
        App.next(paint, CreationActivity.class);
    }
}
