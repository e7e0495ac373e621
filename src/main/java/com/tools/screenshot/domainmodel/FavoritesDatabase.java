/*
 * Keeps favorite image paths in a single SQLite table, keyed by absolute path, with a status
 * column where 1 means favorite. The instance methods open and close their own connection on each
 * call. The static helpers work on a connection the caller opened, so several of them can share
 * one connection or one transaction. Failures are logged and turned into false or empty results,
 * except in isFavorite, whose query errors reach its callers.
 */
package com.tools.screenshot.domainmodel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

final class FavoritesDatabase extends SQLiteOpenHelper {

    FavoritesDatabase(Context context) {
        // The database file is Images.db at schema version 1, with a null cursor factory so the
        // default cursor is used.
        super(context, "Images.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Because uri is the primary key, a path has at most one row, and inserting the same path
        // twice fails.
        db.execSQL("CREATE TABLE imagemetadata(uri TEXT PRIMARY KEY, favoritestatus INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //NOP
    }

    /**
     * Opens the database writable because rows whose file no longer exists are deleted during the
     * same pass.
     */
    @NonNull
    public final List<Image> getFavorites() {
        String query = "select * from imagemetadata";
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            List<Image> out;
            database = getWritableDatabase();
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst() && cursor.getCount() != 0) {
                out = new ArrayList<>();
                do {
                    String path = cursor.getString(cursor.getColumnIndex("uri"));
                    File file = new File(path);
                    // Missing files are dropped from the result, and their rows are deleted
                    // through the same open connection.
                    if (file.exists()) {
                        Image image = new Image(file.getAbsolutePath());
                        image.setIsFavorite(true);
                        out.add(image);
                    } else deleteFavorite(database, path);
                } while (cursor.moveToNext());
            } else out = new LinkedList<>();
            return out;
        } catch (Exception e) {
            Timber.e(e, "getFavorites(): failed query=%s", query);
            return new ArrayList<>();
        } finally {
            if (cursor != null) cursor.close();

            if (database != null) database.close();

        }
    }

    /**
     * If the database cannot be opened, the flags are left untouched. A lookup error for one image
     * is logged and that image is marked not favorite.
     */
    final void refreshFavorites(@NonNull @Size(min = 1) Collection<Image> images) {
        SQLiteDatabase db = openReadable();
        if (db == null)
            return;
        try {
            for (Image image : images) {
                boolean isFavorite = false;
                try {
                    isFavorite = isFavorite(db, image.getAbsolutePath());
                } catch (Exception e) {
                    Timber.e(e);
                }
                image.setIsFavorite(isFavorite);
            }
        } finally {
            db.close();
        }
    }

    @Nullable
    private SQLiteDatabase openReadable() {
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            Timber.e(e);
        }
        return db;
    }

    @Nullable
    final SQLiteDatabase openWritable() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
        } catch (Exception e) {
            Timber.e(e);
        }
        return db;
    }

    /**
     * A row is inserted only when the path is not already a favorite. The flag ends up true if the
     * row existed or the insert succeeded, and false on any exception.
     */
    static void syncFavorite(SQLiteDatabase database, Image image) {
        boolean isFavorite = false;
        try {
            isFavorite = isFavorite(database, image.getAbsolutePath());
            if (!isFavorite)
                isFavorite = insertFavorite(database, image.getAbsolutePath());
        } catch (Exception ex) {
            Timber.e(ex);
        }
        image.setIsFavorite(isFavorite);
    }

    /**
     * Returns true only when at least one row was deleted, so a path with no row gives false.
     */
    static boolean deleteFavorite(SQLiteDatabase database, String path) {
        boolean result = true;
        try {
            if (database.delete("imagemetadata", "uri=?", new String[]{path}) <= 0)
                result = false;
        } catch (Exception e) {
            result = false;
            Timber.e(e, "failed to delete image=%s from db", path);
        }
        return result;
    }

    private static boolean insertFavorite(SQLiteDatabase db, String path) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("uri", path);
        contentValues.put("favoritestatus", 1);
        long insertedRows;
        try {
            insertedRows = db.insert("imagemetadata", null, contentValues);
        } catch (Exception e) {
            insertedRows = -1;
            Timber.e(e, "addToFavorites failed for path=%s", path);
        }
        // SQLiteDatabase.insert returns -1 on failure, including a duplicate primary key, which
        // gives false.
        return insertedRows != -1;
    }

    static boolean removeFavorite(SQLiteDatabase db, String path) {
        String selection = String.format("%s=?", "uri");
        String[] selectionArgs = new String[]{path};
        int delete;
        try {
            delete = db.delete("imagemetadata", selection, selectionArgs);
        } catch (Exception e) {
            Timber.e(e, "removeFromFavorites failed for path=%s", path);
            delete = 0;
        }
        // Because uri is the primary key, 0 or 1 rows can match, and only 1 counts as success.
        return delete == 1;
    }

    static boolean isFavorite(SQLiteDatabase db, String path) {
        boolean is_favorite = false;
        // Exceptions from this query are not caught here and propagate to the caller.
        Cursor cursor = db.query("imagemetadata", new String[]{"uri", "favoritestatus"}, "uri=?", new String[]{path}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int i = cursor.getInt(cursor.getColumnIndex("favoritestatus"));
                    // Only status 1 counts. A missing row or any other value gives false.
                    is_favorite = (i == 1);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return is_favorite;
    }

    interface DatabaseCallback<R> {

        @Nullable
        R perform(@Nullable SQLiteDatabase database);

    }

    interface DatabaseTask extends DatabaseCallback {

    }

    /**
     * Takes ownership of the connection: the callback's result is discarded, exceptions are
     * logged, and the database is always closed afterwards. A null database is still handed to the
     * callback.
     */
    static <T> void withDatabase(SQLiteDatabase database, DatabaseCallback<T> apiProvider) {
        try {
            apiProvider.perform(database);
        } catch (Exception ex) {
            Timber.e(ex);
        } finally {
            if (database != null)
                database.close();
        }
    }
}
