/*
 * Maps a popup menu choice to a drawing tool, stores that tool in the fragment's settings and
 * applies it.
 */
package com.tools.screenshot.editing.image;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.android.graphics.CanvasView;
import com.tools.screenshot.R;

final class DrawToolMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final DrawOverEditImageFragment fragment;

    DrawToolMenuListener(DrawOverEditImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The item is checked before its id is examined, so an id with no matching tool still
        // shows as selected.
        item.setChecked(true);
        int itemId = item.getItemId();
        // The nested checks pick one drawer per id: pen, line, rectangle, circle, ellipse, and
        // arc, which maps to QUBIC_BEZIER; any other id leaves the drawer unchanged.
        if (itemId != R.id.pen) {
            if (itemId != R.id.line) {
                if (itemId != R.id.rectangle) {
                    if (itemId != R.id.circle) {
                        if (itemId != R.id.ellipse) {
                            if (itemId == R.id.arc) {
                                fragment.settings.setDrawer(CanvasView.Drawer.QUBIC_BEZIER);
                            }
                        } else {
                            fragment.settings.setDrawer(CanvasView.Drawer.ELLIPSE);
                        }
                    } else {
                        fragment.settings.setDrawer(CanvasView.Drawer.CIRCLE);
                    }
                } else {
                    fragment.settings.setDrawer(CanvasView.Drawer.RECTANGLE);
                }
            } else {
                fragment.settings.setDrawer(CanvasView.Drawer.LINE);
            }
        } else {
            fragment.settings.setDrawer(CanvasView.Drawer.PEN);
        }

        // Runs for every click, so the current drawer is reapplied even when no id matched;
        // returning true marks the click as consumed.
        fragment.applyDrawer();
        return true;
    }
}
