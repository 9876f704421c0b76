/*
 * Runs PrivateCameraActivity under Robolectric against an in-memory media store, checking that
 * photos taken while the camera is open are moved into the hidden From Camera folder.
 * setUpMediaStore registers MediaStoreProvider and stores one photo before the activity starts, so
 * each test can show that older photos stay where they are. cameraReturns then finds the camera
 * intent the activity launched, writes the new photos, delivers the result and advances the main
 * looper so the activity's follow-up work runs. The assertions read the resulting files, dialogs
 * and preferences.
 */
package calculator.andromobailapps.vault.hide.ui.privatecamera;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import calculator.andromobailapps.vault.hide.App;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.VaultTestBase;
import calculator.andromobailapps.vault.hide.dialog.DialogProgress;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.TipsDialog;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrivateCameraActivityTest extends VaultTestBase {
    /**
     * The folder that moved photos land in, inside the hidden vault folder.
     */
    private static final File FROM_CAMERA = new File(Config.PATH_HIDDEN_FOLDER, "From Camera");

    /** Stands in for the system media store: serves the image rows inserted, in insertion (date added) order. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Shared by query and insert. Rows stay in insertion order, and nothing in this provider
         * removes or changes them.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns every row whatever the selection or sort order, with only the requested
            // columns; a column a row lacks comes back as null. A null projection is not handled,
            // so callers must name their columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids start at 1: the first insert gets _ID 1 and a URI ending in /1, which matches
            // rows.size() after the add.
            values.put(MediaStore.Images.Media._ID, rows.size() + 1);
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Writes a photo under external storage and adds its row to the media store, as the camera does. */
    private File photo(String name) throws Exception {
        // Files go under DCIM/Camera in the external storage path and hold their own name as
        // bytes, so a moved copy can be checked by its content.
        File file = new File(Config.PATH_INTERNAL_STORAGE, "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // DATE_ADDED is kept in seconds in the media store, hence dividing the millisecond clock
        // by 1000.
        row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** Answers the camera intent after the given photos were taken, then lets the delayed check and the move run. */
    private void cameraReturns(Activity activity, String... taken) throws Exception {
        // Takes the camera launch the activity recorded. Photos are only written after it, so they
        // count as taken during the camera session.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, camera.intent.getAction());
        for (String name : taken) {
            photo(name);
        }
        // The result is RESULT_CANCELED with no data, so the move does not depend on the camera
        // reporting success.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // 300 ms of looper time lets the delayed check posted after the result run before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
    }

    private void setUpMediaStore() throws Exception {
        ProviderInfo info = new ProviderInfo();
        // Registering under MediaStore.AUTHORITY sends both the activity's media store queries and
        // the photo helper's inserts to this provider.
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        // before.jpg exists before the camera launches and must never be moved.
        photo("before.jpg");
    }

    @Test
    public void tipsThenCameraMovesTheNewPhotosIntoFromCameraAndCloses() throws Exception {
        setUpMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PrivateCameraActivity activity = Robolectric.buildActivity(PrivateCameraActivity.class).setup().get();
        // On first launch the activity shows TipsDialog before the camera.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof TipsDialog);
        // Cancel records never_show and closes the tips. With the camera permission already
        // granted, the camera launch that cameraReturns expects follows.
        tips.findViewById(R.id.tv_cancel).performClick();
        assertTrue(PreferencesHelper.getBoolean("never_show", false));
        assertFalse(tips.isShowing());

        cameraReturns(activity, "one.jpg", "two.jpg");
        for (String name : new String[]{"one.jpg", "two.jpg"}) {
            File original = new File(Config.PATH_INTERNAL_STORAGE, "DCIM/Camera/" + name);
            assertFalse(original.exists());
            assertEquals(name, new String(Files.readAllBytes(new File(FROM_CAMERA, name).toPath())));
            // For each moved photo, its original absolute path is kept in a text file named after
            // it in the old-path folder.
            assertEquals(original.getAbsolutePath(), new String(Files.readAllBytes(new File(Config.PATH_OLD_PATH_FOLDER, name + ".txt").toPath())));
        }
        assertTrue(new File(Config.PATH_INTERNAL_STORAGE, "DCIM/Camera/before.jpg").exists());
        assertFalse(new File(FROM_CAMERA, "before.jpg").exists());

        // After the move, a DialogProgress is the latest dialog; cancelling it marks the app for
        // refresh and finishes the activity.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DialogProgress);
        progress.findViewById(R.id.tv_cancel).performClick();
        settle(); // also runs ButterKnife's post that re-enables clicks, which later tests need
        assertTrue(App.getInstance().isNeedRefresh());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterNeverShowTheCameraWaitsForPermissionAndNoPhotoMovesNothing() throws Exception {
        setUpMediaStore();
        PreferencesHelper.putBoolean("never_show", true);
        PrivateCameraActivity activity = Robolectric.buildActivity(PrivateCameraActivity.class).setup().get();
        // With never_show already stored, no tips dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(112, shadowOf(activity).getNextStartedActivityForResult().requestCode); // the permission request, not the camera
        // The permission requested is CAMERA, which this test has not granted yet.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is delivered by calling the callback directly with request code 112, after the
        // shadow application also holds the permission.
        activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // No photos are taken, so nothing moves: From Camera is never created, no progress dialog
        // appears and the activity stays open.
        cameraReturns(activity);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(new File(Config.PATH_INTERNAL_STORAGE, "DCIM/Camera/before.jpg").exists());
        assertFalse(FROM_CAMERA.exists());
        assertFalse(App.getInstance().isNeedRefresh());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreatedWhileTheCameraRunsMovesOnlyTheNewPhoto() throws Exception {
        setUpMediaStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PrivateCameraActivity> controller = Robolectric.buildActivity(PrivateCameraActivity.class).setup();
        // OK on the tips dialog also launches the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
        // one.jpg is taken after the launch, and the activity is then recreated before the result
        // arrives.
        photo("one.jpg");
        controller.recreate();
        // The result goes to the new instance with request code 1 and RESULT_OK. It still moves
        // one.jpg and leaves before.jpg, so the set of photos present before the launch survives
        // the recreation.
        controller.get().onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        assertTrue(new File(FROM_CAMERA, "one.jpg").exists());
        assertTrue(new File(Config.PATH_INTERNAL_STORAGE, "DCIM/Camera/before.jpg").exists());
    }
}
