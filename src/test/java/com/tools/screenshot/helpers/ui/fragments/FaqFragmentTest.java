/*
 * The test launches MainActivity from the package's launcher intent and switches the bottom
 * navigation to the FAQ item. After idling the looper, it checks that the container holds a
 * FaqFragment. The list is laid out tall so that every row has a bound view holder. text reads a
 * row's string either from a plain TextView row or from its question child. Tapping the first row
 * must add an answer row directly after it.
 */
package com.tools.screenshot.helpers.ui.fragments;

import static com.tools.screenshot.TestHelpers.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The FAQ tab of the launcher: its questions are listed, and tapping one shows its answer below it.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqFragmentTest {

    /**
     * findViewHolderForAdapterPosition returns null for an unbound row, so callers lay the list
     * out first.
     */
    private static String text(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return row instanceof TextView ? ((TextView) row).getText().toString()
                : ((TextView) row.findViewById(R.id.question)).getText().toString();
    }

    @Test
    public void faqTabListsQuestionsAndExpandsAnAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.faq);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FaqFragment);
        assertEquals(activity.getString(R.string.faq), activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // 4000 pixels high so that all rows are bound.
        layout(list, 1080, 4000);
        // Eight questions while all are collapsed.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.why_cant_I_open_app), text(list, 0));

        // The tap is posted through the looper; idling and laying out again bind the newly
        // inserted row.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(list, 1080, 4000);

        // One more row, 8 + 1: the expanded answer.
        assertEquals(9, list.getAdapter().getItemCount());
        // The answer sits at position 1, right below its question at 0.
        assertEquals(activity.getString(R.string.app_needs_overlay_permission), text(list, 1));
    }
}
