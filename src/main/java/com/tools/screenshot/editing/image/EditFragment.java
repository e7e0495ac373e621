/*
 * Base for edit screens that can hand over their edited bitmap, possibly null, when another screen
 * replaces them.
 */
package com.tools.screenshot.editing.image;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

abstract class EditFragment extends Fragment {
    @Nullable
    abstract Bitmap getEditedBitmap();
}
