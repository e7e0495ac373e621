package com.tools.screenshot.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Intro slide whose background and status bar colours come from one primary/dark pair, picked at
 * random for each instance.
 */
public abstract class SlideFragment extends Fragment implements StatusBarColorHolder {

    /**
     * Each pair holds a 500 shade and its darker 700 shade. first becomes the slide background and
     * second the status bar colour.
     */
    private static final List<Pair<Integer, Integer>> colorPairs = new ArrayList<>();

    static {
        // Red
        // Red 500 - Primary
        // Red 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_red_500, R.color.md_red_700));

        // Pink
        // Pink 500 - Primary
        // Pink 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_pink_500, R.color.md_pink_700));

        // Purple
        // Purple 500 - Primary
        // Purple 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_purple_500, R.color.md_purple_700));

        // Deep purple
        // Deep purple 500 - Primary
        // Deep purple 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_deep_purple_500, R.color.md_deep_purple_700));

        // Indigo
        // Indigo 500 - Primary
        // Indigo 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_indigo_500, R.color.md_indigo_700));

        // Blue
        // Blue 500 - Primary
        // Blue 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_blue_500, R.color.md_blue_700));

        // Light blue
        // Light blue 500 - Primary
        // Light blue 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_light_blue_500, R.color.md_light_blue_700));

        // Cyan
        // Cyan 500 - Primary
        // Cyan 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_cyan_500, R.color.md_cyan_700));

        // Teal
        // Teal 500 - Primary
        // Teal 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_teal_500, R.color.md_teal_700));

        // Green
        // Green 500 - Primary
        // Green 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_green_500, R.color.md_green_700));

        // Light green
        // Light green 500 - Primary
        // Light green 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_light_green_500, R.color.md_light_green_700));

        // Amber
        // Amber 500 - Primary
        // Amber 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_amber_500, R.color.md_amber_700));

        // Orange
        // Orange 500 - Primary
        // Orange 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_orange_500, R.color.md_orange_700));

        // Deep orange
        // Deep orange 500 - Primary
        // Deep orange 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_deep_orange_500, R.color.md_deep_orange_700));

        // Brown
        // Brown 500 - Primary
        // Brown 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_brown_500, R.color.md_brown_700));

        // Grey
        // Grey 500 - Primary
        // Grey 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_grey_500, R.color.md_grey_700));

        // Blue grey
        // Blue grey 500 - Primary
        // Blue grey 700 - Dark primary
        colorPairs.add(new Pair<>(R.color.md_blue_grey_500, R.color.md_blue_grey_700));
    }

    private final Pair<Integer, Integer> colorPair;
    @BindView(R.id.main) View main;

    public SlideFragment() {
        // A new random pair is picked on every construction. A fragment recreated by the system
        // through this constructor may therefore get a different colour than before.
        int i = new Random().nextInt(colorPairs.size());
        colorPair = colorPairs.get(i);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.slide, container, false);
        // main stays null until this bind, so setBackgroundColor only works after the view exists.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Subclasses supply the content, and these views are looked up directly rather than bound.
        super.onViewCreated(view, savedInstanceState);

        ((ImageView) view.findViewById(R.id.image)).setImageDrawable(getImage());
        ((TextView) view.findViewById(R.id.title)).setText(getTitle());
        ((TextView) view.findViewById(R.id.description)).setText(getDescription());
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        main.setBackgroundColor(backgroundColor);
    }

    @Override
    public int getDefaultBackgroundColor() {
        // getActivity() returns null while the fragment is detached, so this needs an attached
        // fragment.
        return ContextCompat.getColor(getActivity(), colorPair.first);
    }

    @Override
    public int colorStatusBar(Context c) {
        // Uses the caller's context, so it also works before this fragment is attached.
        return ContextCompat.getColor(c, colorPair.second);
    }

    /* Abstract methods */

    @NonNull
    protected abstract Drawable getImage();

    @NonNull
    protected abstract CharSequence getTitle();

    @NonNull
    protected abstract CharSequence getDescription();
}
