// Stand-in for the yongchun ImageSelector (not served by Maven Central): lists the pictures on the device, picks up to MaxSelectNum, or takes one with the camera.
package com.yongchun.library.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extras: MaxSelectNum (int), SelectMode (1 several, 2 one), ShowCamera (a first row that takes a
 * photo), EnablePreview and EnableCrop (not offered here). The chosen paths go to {@link #onResult}.
 */
public class ImageSelectorActivity extends AppCompatActivity {

    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;
    private static final int REQUEST_CAMERA = 67;
    private static final String CAMERA_ROW = "拍照";

    private Toolbar toolbar;
    private ListView list;
    private final List<String> rows = new ArrayList<>();
    private File cameraFile;
    private int maxSelectNum;
    private boolean showCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectNum = getIntent().getIntExtra("MaxSelectNum", 9);
        boolean single = getIntent().getIntExtra("SelectMode", MODE_MULTIPLE) == MODE_SINGLE;
        showCamera = getIntent().getBooleanExtra("ShowCamera", true);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.setTitle("选择图片");
        toolbar.setNavigationOnClickListener(v -> finish());
        root.addView(toolbar);
        // This is a plain text list of file paths, while the library shows a grid of image
        // thumbnails.
        list = new ListView(this);
        list.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        if (showCamera) {
            rows.add(CAMERA_ROW);
        }
        rows.addAll(findImages());
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (showCamera && position == 0) {
                list.setItemChecked(0, false);
                startCamera();
            } else if (single) {
                onResult(new ArrayList<>(Collections.singletonList(rows.get(position))));
            } else if (list.getCheckedItemCount() > maxSelectNum) {
                list.setItemChecked(position, false);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (!single) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(v -> {
                ArrayList<String> chosen = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < rows.size(); i++) {
                    if (checked.get(i)) {
                        chosen.add(rows.get(i));
                    }
                }
                if (!chosen.isEmpty()) {
                    onResult(chosen);
                }
            });
            root.addView(done);
        }
        setContentView(root);
    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    /** Takes a photo into the pictures folder; it comes back as the only chosen image. */
    public void startCamera() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            onResult(new ArrayList<>(Collections.singletonList(cameraFile.getAbsolutePath())));
        }
    }

    /** Hands the chosen paths back to the caller under "outputList". */
    public void onResult(ArrayList<String> images) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("outputList", images));
        finish();
    }

    /**
     * Only the DCIM and Pictures folders are walked, newest first, while the library's loader asks
     * MediaStore, so it also lists images stored elsewhere.
     */
    private static List<String> findImages() {
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
        Collections.sort(found, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> paths = new ArrayList<>();
        for (File file : found) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static void collect(File dir, List<File> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, found);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                found.add(file);
            }
        }
    }
}
