/*
 * A card that shows a title row and, on demand, a child layout named by its styled attribute. init
 * inflates the header and routes its clicks to ExpansionPanelToggleListener, which calls expand or
 * collapse according to isExpanded. The first expand inflates the child from a ViewStub, places it
 * under the title and reports it once to an optional listener; after that only its visibility
 * changes. Expanding sets elevation to 8 and adds 16dp top and bottom margins; collapsing sets
 * both to zero.
 */
package com.tools.screenshot.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.AnimationUtils;
import com.tools.screenshot.utils.SizeUtils;

import timber.log.Timber;

public class ExpansionPanel extends CardView {

    /**
     * Bound by ButterKnife in init from the inflated expansion_panel layout, so they stay null
     * until then and in edit mode.
     */
    @BindView(R.id.title)                               TextView title;
    @BindView(R.id.subtitle)                            TextView subtitle;
    @BindView(R.id.icon_collapse)                       AppCompatImageView icon;
    /**
     * A ViewStub can inflate only once, which is why the result is kept in expandedView and
     * reused.
     */
    private ViewStub                                    expandedViewStub;
    /**
     * Null until the first expand; isExpanded reads its presence and visibility.
     */
    @Nullable private View                              expandedView;
    @Nullable private ExpansionPanelListener            listener;

    public ExpansionPanel(Context context) {
        super(context);

        // Always throws, so the panel can only be built from XML, where init gets the attrs that
        // name the child layout.
        throw new RuntimeException("Expansion panel is limited to XML for now.");
    }

    public ExpansionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpansionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpansionPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        init(context, attrs);
    }

    /* Public methods */

    public void collapse() {
        // Before the first expand there is no child, so collapse only resets the icon, elevation
        // and margins.
        if (expandedView != null) {
            expandedView.setVisibility(GONE);
        }
        updateIcon();
        setCardElevation(0);
        // setContentMargins casts this card's layout params, so the panel's parent must give it
        // margin layout params.
        setContentMargins(0, 0);
    }

    public void expand() {
        if (expandedView == null) {
            Timber.i("Inflating child view");
            // Replaces the stub in its parent with the inflated layout; this branch runs once per
            // panel.
            expandedView = expandedViewStub.inflate();
            assert expandedView != null;
            // Zero width with constraints to the title and to every parent edge make the child
            // fill the width below the title, as high as its content. Both left/right and
            // start/end are set.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToBottom = title.getId();
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topMargin = (int) SizeUtils.convertDpToPixel(16f, getContext());
            expandedView.setLayoutParams(params);
            // Called only on this first inflation, so a listener set after the first expand never
            // receives the child.
            if (listener != null) {
                listener.onChildInflated(expandedView);
            }
        } else {
            Timber.d("child view is already inflated");
        }

        assert expandedView != null;
        // Visibility is set before updateIcon so that isExpanded already reports true when the
        // icon is chosen.
        expandedView.setVisibility(VISIBLE);

        updateIcon();
        setCardElevation(8f);
        int margin = (int) SizeUtils.convertDpToPixel(16f, getContext());
        setContentMargins(margin, margin);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubTitle(String text) {
        subtitle.setText(text);
    }

    public void setListener(@NonNull ExpansionPanelListener listener) {
        this.listener = listener;
    }

    /* Private methods */

    private void updateIcon() {
        // Depends on isExpanded being current, so both callers change the child's visibility
        // before calling this.
        @DrawableRes final int iconResId = isExpanded()
                ? R.drawable.ic_expand_less_secondary_24dp
                : R.drawable.ic_expand_more_secondary_24dp;

        // Image errors are logged and swallowed, so an icon failure does not abort expand or
        // collapse.
        try {
            icon.setImageResource(iconResId);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void init(Context c, AttributeSet attrs) {
        // In the layout editor nothing is inflated or bound, so title, icon and the stub stay null
        // there.
        if (isInEditMode()) {
            return;
        }

        AnimationUtils.enableChangingTransition(this);
        setCardElevation(0);

        // Inflated with no parent and then added, so the explicit match-parent FrameLayout params
        // size it inside the card.
        ViewGroup parent = (ViewGroup) View.inflate(c, R.layout.expansion_panel, null);
            parent.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
        addView(parent);
        parent.setOnClickListener(new ExpansionPanelToggleListener(this));

        ButterKnife.bind(this, parent);

        // expandedView is still null here, so the collapsed icon is shown first.
        updateIcon();

        expandedViewStub = parent.findViewById(R.id.expanded_view_stub);
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ExpansionPanel);
        try {
            // Index 0 is the first ExpansionPanel styleable attribute; -1 means it is absent, and
            // the stub keeps its own layout.
            int resId = a.getResourceId(0, -1);
            if (resId != -1) {
                expandedViewStub.setLayoutResource(resId);
            }
        } finally {
            // recycle is in finally so the TypedArray is released even if reading it throws.
            a.recycle();
        }
    }

    final boolean isExpanded() {
        // False before the first expand because no child exists yet.
        return expandedView != null && expandedView.getVisibility() == VISIBLE;
    }

    private void setContentMargins(int top, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Left and right margins are reset to zero on every call.
        params.setMargins(0, top, 0, bottom);
        setLayoutParams(params);
    }
}
