package ab.utils;

import android.database.Cursor;
import android.support.annotation.NonNull;

/**
 * Convenience class for performing {@link android.database.Cursor}-based operations.
 * For a visitor that iterates over all rows of a {@link android.database.Cursor} instance,
 * subclass the VisitAll inner class and implement the {@link
 * VisitAll#onVisit(Cursor)} method. For a visitor that acts on only the first row of a {@link
 * android.database.Cursor} instance, subclass the {@link VisitOnce} inner
 * class and implement its onVisitFirst method. The cursor is closed after visiting.
 *
 */
public abstract class CursorVisitor {
    /**
     * May be null, in which case visit does nothing.
     */
    private final Cursor cursor;

    /**
     * Private, so only the nested VisitAll and VisitOnce can subclass this.
     */
    private CursorVisitor(final Cursor cursor) {
        this.cursor = cursor;
    }

    public void visit() {
        if (this.cursor != null) {
            // dispatch runs only when there is at least one row, so subclasses always receive a
            // cursor positioned on a row.
            if (this.cursor.moveToFirst()) {
                this.dispatch(this.cursor);
            }

            // Closed whether or not the cursor had rows, so a visitor can visit only once.
            this.cursor.close();
        }
    }

    abstract void dispatch(@NonNull final Cursor cursor);

    public static abstract class VisitAll extends CursorVisitor {
        public VisitAll(final Cursor cursor) {
            super(cursor);
        }

        @Override
        final void dispatch(@NonNull final Cursor cursor) {
            // A do-while is used because the cursor is already on the first row when dispatch
            // starts.
            do {
                this.onVisit(cursor);
            } while (cursor.moveToNext());
        }

        public abstract void onVisit(@NonNull final Cursor cursor);
    }

    public static abstract class VisitOnce extends CursorVisitor {
        public VisitOnce(final Cursor cursor) {
            super(cursor);
        }

        abstract void onVisitFirst(@NonNull final Cursor cursor);
        @Override
        final void dispatch(@NonNull final Cursor cursor) {
            this.onVisitFirst(cursor);
        }
    }

}
