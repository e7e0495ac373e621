/*
 * current holds the folder on screen, and show() is the only method that changes it, refreshing
 * the path label and the list of subfolders. onCreate, list taps and the new-folder dialog all go
 * through show(), and the select button returns whatever current is when tapped. Only directories
 * are listed, sorted case-insensitively, with ".." first whenever a parent exists.
 */
package com.tools.screenshot.settings.screenshot.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.screenshot.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Directory chooser taking the NoNonsense FilePicker extras: it opens at
 * {@code nononsense.intent.START_PATH}, lets the user walk the folders and, with
 * {@code nononsense.intent.ALLOW_CREATE_DIR}, make new ones. The chosen directory comes back as
 * the result's file Uri.
 */
public class CustomFragmentFilePickerActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {
    static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";
    static final String EXTRA_ALLOW_CREATE_DIR = "nononsense.intent.ALLOW_CREATE_DIR";
    /**
     * List label for going up; when present it is always at position 0.
     */
    private static final String PARENT = "..";

    private File current;
    private TextView pathView;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_picker);

        String start = getIntent().getStringExtra(EXTRA_START_PATH);
        // Without the extra, the external storage root is the start.
        File dir = start != null ? new File(start) : Environment.getExternalStorageDirectory();
        // A start path that is not a folder yet opens at its nearest existing parent.
        while (dir != null && !dir.isDirectory()) {
            dir = dir.getParentFile();
        }

        pathView = findViewById(R.id.path);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        View createDir = findViewById(R.id.create_dir);
        // The create button stays hidden unless the caller sets the extra to true.
        createDir.setVisibility(getIntent().getBooleanExtra(EXTRA_ALLOW_CREATE_DIR, false) ? View.VISIBLE : View.GONE);
        createDir.setOnClickListener(v -> askNewFolderName());
        findViewById(R.id.select).setOnClickListener(v -> {
            // Returns the folder on screen, not the last tapped item, as a file Uri of current.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(current)));
            finish();
        });

        // If no ancestor of the start is a folder, the loop ends at null and the root is shown; a
        // relative "foo/bar" climbs to "foo", then to null.
        show(dir != null ? dir : new File("/"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = adapter.getItem(position);
        // ".." is listed only when getParentFile is non-null, so the parent used here is never
        // null.
        show(PARENT.equals(name) ? current.getParentFile() : new File(current, name));
    }

    private void show(File dir) {
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        List<String> names = new ArrayList<>();
        // listFiles gives null when the folder cannot be read; then only ".." is listed, or
        // nothing at the root.
        File[] children = dir.listFiles(File::isDirectory);
        if (children != null) {
            for (File child : children) {
                names.add(child.getName());
            }
        }
        // Sorting before inserting ".." keeps it on top: "b", "A", "c" becomes "..", "A", "b",
        // "c".
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        if (dir.getParentFile() != null) {
            names.add(0, PARENT);
        }
        adapter.clear();
        adapter.addAll(names);
    }

    private void askNewFolderName() {
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.new_folder)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Resolved against the shown folder after trimming; a name such as "a/b" makes
                    // both levels through mkdirs.
                    File dir = new File(current, input.getText().toString().trim());
                    // An existing folder opens without calling mkdirs; if mkdirs fails the dialog
                    // closes and the view stays on current.
                    if (dir.isDirectory() || dir.mkdirs()) {
                        show(dir);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
