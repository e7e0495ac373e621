/*
 * Wraps the deletion of one path's favorites row as a task for FavoritesDatabase.withDatabase,
 * returning the boolean result of deleteFavorite as an Object.
 */
package com.tools.screenshot.domainmodel;

import android.database.sqlite.SQLiteDatabase;

final class DeleteFavoriteTask implements FavoritesDatabase.DatabaseTask {

    private final FavoritesDatabase database;
    private final String path;

    DeleteFavoriteTask(FavoritesDatabase database, String path) {
        this.database = database;
        this.path = path;
    }


    @Override
    public final Object perform(SQLiteDatabase database) {
        return FavoritesDatabase.deleteFavorite(database, path);
    }

}
