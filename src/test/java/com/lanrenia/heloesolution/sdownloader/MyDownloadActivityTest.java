/*
 * Tests the downloads screen, which lists the files in an app-named folder in external storage as
 * a grid, newest first after a header row, and lets each file row delete its file. Storage access
 * is requested through Dexter, which runs its own activity, so the tests build that activity from
 * the intent the screen started and answer it by hand. A denial hides the grid and shows a no-data
 * layout that asks again when tapped. A delete flag left in the preferences makes onResume drop
 * one row.
 */
package com.lanrenia.heloesolution.sdownloader;

import static com.lanrenia.heloesolution.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.karumi.dexter.DexterActivity;
import com.lanrenia.heloesolution.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyDownloadActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Creates an empty file in the folder the screen scans, with a set modification time that
     * decides the file's place in the list.
     */
    private File download(String name, long modified) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
        dir.mkdirs();
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(modified));
        return file;
    }

    /** The downloads tab's grid once the screen has loaded it. */
    private RecyclerView openGrid(ActivityController<MyDownloadActivity> screen) throws Exception {
        RecyclerView grid = screen.get().findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    /**
     * Idles the main looper so the grid binds its rows before a view holder is looked up; position
     * 0 is the header.
     */
    private View row(RecyclerView grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheDownloadsNewestFirstBehindTheHeadAndReloadsAfterADelete() throws Exception {
        // The permission is granted up front, so Dexter's check passes and the screen loads the
        // files straight away.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File old = download("old.mp4", 1_000_000_000L);
        File fresh = download("new.jpg", 2_000_000_000L);
        RecyclerView grid = openGrid(Robolectric.buildActivity(MyDownloadActivity.class).setup());
        // Two files plus the header make three items, and the header row has no delete button.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertNull(row(grid, 0).findViewById(R.id.btnDelete));

        // Row 1 is the newest file, new.jpg, so deleting it leaves old.mp4 on disk and drops the
        // count to 2.
        row(grid, 1).findViewById(R.id.btnDelete).performClick();
        assertFalse(fresh.exists());
        assertTrue(old.exists());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aDeniedPermissionHidesTheGridAndAsksForIt() throws Exception {
        download("old.mp4", 1_000_000_000L);
        ActivityController<MyDownloadActivity> screen = Robolectric.buildActivity(MyDownloadActivity.class).setup();
        // Dexter asks through its own activity: open it and answer the system's request with a denial.
        Intent asking = shadowOf(app).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, asking).setup().get();
        // The shadow records what Dexter asked the system for, and its request code and
        // permissions are replayed with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(View.GONE, screen.get().findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.includeNoDataLayout).getVisibility());
        assertEquals(app.getString(R.string.grant_permission),
                ((TextView) screen.get().findViewById(R.id.nodata)).getText().toString());
        // Dexter's activity closes once it has passed on the answer.
        assertTrue(dexter.isFinishing());

        // Once granted, a tap on the no-data layout asks again and loads the list.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The tap starts a new Dexter request, and building that activity lets it find the
        // permission already granted.
        screen.get().findViewById(R.id.includeNoDataLayout).performClick();
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView grid = openGrid(screen);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // One file plus the header makes two items.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void aGrantAfterTheScreenHasGoneLoadsNothing() throws Exception {
        ActivityController<MyDownloadActivity> screen = Robolectric.buildActivity(MyDownloadActivity.class).setup();
        Intent asking = shadowOf(app).getNextStartedActivity();
        // The screen is destroyed before Dexter answers, so the grant that follows arrives with no
        // screen to load into, and Dexter's activity must still close.
        screen.pause().stop().destroy();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, asking).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(dexter.isFinishing());
    }

    @Test
    public void onResumeAfterADeleteDropsTheSavedRowOnceAndClearsTheFlag() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File old = download("old.mp4", 1_000_000_000L);
        download("new.mp4", 2_000_000_000L);
        ActivityController<MyDownloadActivity> screen = Robolectric.buildActivity(MyDownloadActivity.class).setup();
        RecyclerView grid = openGrid(screen);
        SharedPreferences prefs = app.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
        // onResume reads these two values: the flag says a delete happened and the position says
        // which row to remove.
        prefs.edit().putBoolean("isDeletPressed", true).putInt("lastDeletePosition", 1).commit();

        // The first resume drops row 1, leaving the header and one file, and sets the flag to
        // false.
        screen.pause().resume();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertFalse(prefs.getBoolean("isDeletPressed", true));
        // The second resume finds the flag cleared and leaves the count at 2, so the row is
        // dropped only once.
        screen.pause().resume();
        assertEquals(2, grid.getAdapter().getItemCount());
        // The row left at position 1 is the older file.
        row(grid, 1).findViewById(R.id.btnDelete).performClick();
        assertFalse(old.exists());
    }
}
