/*
 * Writes small camera files through MediaFiles, then drives the local history screen and the
 * remote video album screen under Robolectric to list, open, select and delete them. Before a
 * screen starts, each test registers MediaIndex under the "media" authority. The screen's update
 * of the media index after a deletion then reaches a provider that answers only with nulls and
 * zeros. Clicks go through CameraTest.click, and asynchronous binding is awaited with
 * Wait.waitFor.
 */
package com.midelia.zhwy.video;

import android.app.Application;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import com.midelia.lib.bell.MediaFiles;
import com.midelia.lib.bell.PictureViewerActivity;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.RemoteVideoAlbumActivity;
import com.midelia.zhwy.ui.adapter.ShowFileAdapter;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.midelia.zhwy.modules.security.LocalResourcesActivity;
import com.midelia.zhwy.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.midelia.zhwy.video.CameraTest.click;
import static com.midelia.zhwy.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera files on the device, through the local history screen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /** The device's media index, which the screen updates after deleting a file; it indexes nothing here. */
    public static class MediaIndex extends android.content.ContentProvider {
        /**
         * onCreate returns true, so the provider counts as started. Every query, insert, delete
         * and update is accepted and changes nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * MediaFiles.newFile picks the path for the given kind, room and camera uid. Three bytes are
     * then written there, so the file exists and is not empty. The path is returned for checks.
     */
    private static String file(String kind, String uid) throws IOException {
        String path = MediaFiles.newFile(RuntimeEnvironment.getApplication(), kind, "客厅", uid);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[]{1, 2, 3});
        }
        return path;
    }

    @Test
    public void localHistoryShowsOpensAndDeletesSelectedPhotos() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before the screen starts, because the deletion later updates this authority.
        Robolectric.buildContentProvider(MediaIndex.class).create("media");
        String photo = file(MediaFiles.SNAPSHOT, "CAM-1");
        // A record for the same camera, which must survive when the photo is deleted.
        file(MediaFiles.RECORD, "CAM-1");
        LocalResourcesActivity screen = Robolectric.buildActivity(LocalResourcesActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The screen has no support action bar. Back, title and action are its own views, checked
        // next.
        assertNull(screen.getSupportActionBar());
        OnScreen.assertShown(screen, R.id.tv_bar_back, R.id.tv_bar_title, R.id.tv_bar_action, R.id.tv01, R.id.tv02, R.id.vPager);
        GridView photos = (GridView) screen.findViewById(R.id.vPager).findViewById(R.id.gv);
        // Only the snapshot is shown in the photo grid, so its count is 1 even though a record
        // exists too.
        assertEquals(1, photos.getAdapter().getCount());
        // A tap outside selection mode opens the photo in PictureViewerActivity.
        shadowOf(photos).performItemClick(0);
        assertEquals(PictureViewerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The first action click enters selection mode and the tap selects the photo. The second
        // action click asks to delete, and the positive button confirms.
        click(screen, R.id.tv_bar_action);
        shadowOf(photos).performItemClick(0);
        click(screen, R.id.tv_bar_action);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the deletion and its toast run on the main looper.
        ShadowLooper.idleMainLooper();
        assertFalse(new File(photo).exists());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // Exactly one record remains, so only the selected snapshot was removed.
        assertTrue(MediaFiles.list(app, MediaFiles.RECORD).size() == 1);
    }

    @Test
    public void theAlbumOpensTheRightPhotoAfterADeletion() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(MediaIndex.class).create("media");
        file(MediaFiles.SNAPSHOT, "CAM-2");
        file(MediaFiles.SNAPSHOT, "CAM-3");
        RemoteVideoAlbumActivity screen = Robolectric.buildActivity(RemoteVideoAlbumActivity.class).setup().visible().get();
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.showfile_recyclerview1);
        // Rows are bound asynchronously, so the test waits until both snapshots show.
        waitFor(() -> grid.getChildCount() == 2);
        // Edit mode, delete mark on the first row, confirm, then leave edit mode. This leaves one
        // photo at row 0.
        click(screen, R.id.tv_edit);
        grid.getChildAt(0).findViewById(R.id.delete_markView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(screen, R.id.tv_edit);
        grid.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        // The viewer gets the path list and an index into it. If the position extra were missing,
        // -1 would make get throw.
        String opened = viewer.getStringArrayListExtra("urllist").get(viewer.getIntExtra("position", -1));
        // The opened path must be the adapter's current first item and must still exist, so the
        // index refers to the list after the deletion.
        assertEquals(((ShowFileAdapter) grid.getAdapter()).getItem(0).getmFilePath(), opened);
        assertTrue(new File(opened).exists());
    }
}
