/*
 * Shows the translation credits screen: a collapsing toolbar with the app version, a list of
 * language and contributor pairs under sticky headers, and two floating buttons that open
 * prefilled emails for volunteering or for reporting translation problems. onCreate wires the
 * RecyclerView to a FastAdapter over two ItemAdapters and hands that FastAdapter to
 * CreditHeaderAdapter for the header decoration. It then fills the credit adapter from two
 * parallel string arrays and briefly expands the button menu. The options menu adds an invite
 * action, shown only when GoogleApiUtils reports availability.
 */
package com.tools.screenshot.localize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.expandable.ExpandableExtension;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import ab.utils.DrawableUtils;
import com.tools.screenshot.utils.GoogleApiUtils;
import com.tools.screenshot.utils.IntentUtils;
import ab.utils.PackageUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TranslateActivity extends BackNavigableActivity {

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.version)
    TextView labelVersion;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.multiple_actions_left)
    FloatingActionsMenu floatingActionsMenu;

    @BindView(R.id.translate)
    FloatingActionButton buttonTranslate;

    @BindView(R.id.report_issues)
    FloatingActionButton buttonReportIssues;

    /**
     * Collapses the floating menu after the startup delay. The menu is held weakly so a pending
     * post does not keep a closed screen's views alive, and a menu that is already collapsed is
     * left alone.
     */
    private static final class CollapseMenuTask implements Runnable {
        private final WeakReference<FloatingActionsMenu> menuRef;

        CollapseMenuTask(FloatingActionsMenu floatingActionsMenu) {
            this.menuRef = new WeakReference<>(floatingActionsMenu);
        }

        @Override
        public final void run() {
            final FloatingActionsMenu floatingActionsMenu = menuRef.get();
            if (floatingActionsMenu != null && floatingActionsMenu.isExpanded()) {
                floatingActionsMenu.collapse();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        // A transparent expanded title hides the title text while the toolbar is open and leaves
        // it visible once collapsed.
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        labelVersion.setText(PackageUtils.getVersion(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ItemAdapter headerAdapter = new ItemAdapter<>();
        ItemAdapter creditItemAdapter = new ItemAdapter<>();

        // Positions are global across both adapters in the order listed, so items in the first
        // adapter come before every credit item.
        FastAdapter fastAdapter = FastAdapter.with(Arrays.asList(headerAdapter, creditItemAdapter));
        fastAdapter.addExtension(new ExpandableExtension<>());

        CreditHeaderAdapter creditHeaderAdapter = new CreditHeaderAdapter();
        // This link must be made before the decoration is used, since header ids are looked up
        // through this FastAdapter.
        creditHeaderAdapter.withFastAdapter(fastAdapter);

        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(creditHeaderAdapter);

        // Stable ids must be turned on before setAdapter, because RecyclerView rejects the change
        // once the adapter has registered observers.
        fastAdapter.setHasStableIds(true);
        recyclerView.addItemDecoration(headersDecoration);
        recyclerView.setAdapter(fastAdapter);

        String[] languages = getResources().getStringArray(R.array.languages);
        String[] contributors = getResources().getStringArray(R.array.contributors);
        int i = 2; // the first two entries of the arrays are skipped
        final int count = languages.length;
        // contributors must have at least as many entries as languages, since both are indexed by
        // the same i. For example, five languages give credit items for indices 2, 3 and 4.
        while (i < count) {
            final String language = languages[i];
            final String contributor = contributors[i];
            i++;

            CreditItem creditItem = new CreditItem(language, contributor);
            creditItemAdapter.add(creditItem);
        }

        // The decoration caches header views, so a full data change clears that cache and the
        // headers are rebuilt. Only onChanged is handled, not range inserts or removals.
        RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
                super.onChanged();
            }
        };

        fastAdapter.registerAdapterDataObserver(adapterDataObserver);

        Drawable translateDrawable = DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_translate_black_24dp, Color.WHITE);
        // These asserts run only when assertions are enabled, so they state an expectation rather
        // than guard the call.
        assert translateDrawable != null;
        buttonTranslate.setIconDrawable(translateDrawable);

        Drawable reportDrawable = DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_report_black_24dp, Color.WHITE);
        assert reportDrawable != null;
        buttonReportIssues.setIconDrawable(reportDrawable);

        floatingActionsMenu.expand();
        // postDelayed takes milliseconds, so two seconds becomes 2000.
        long delay = TimeUnit.MILLISECONDS.convert(2, TimeUnit.SECONDS); // 2 seconds

        floatingActionsMenu.postDelayed(new CollapseMenuTask(floatingActionsMenu), delay);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_translate, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick(R.id.report_issues)
    void reportIssues(View view) {
        Context context = view.getContext();
        String subject = context.getString(R.string.app_name);
        String message = context.getString(R.string.report_translation_issues);
        Intent intent = IntentUtils.getEmailIntent(context, subject, message);

        // getEmailIntent may return null, and then the click does nothing.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @OnClick(R.id.translate)
    void translate(View view) {
        Context context = view.getContext();
        String subject = context.getString(R.string.app_name);
        String message = context.getString(R.string.i_want_to_translate);
        Intent intent = IntentUtils.getEmailIntent(context, subject, message);

        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem inviteMenuItem = menu.findItem(R.id.invite);
        // The invite item's visibility is recomputed each time the menu is prepared, and its icon
        // is tinted white only when the item is shown.
        final boolean available = GoogleApiUtils.isAvailable(this);
        inviteMenuItem.setVisible(available);

        if (inviteMenuItem.isVisible()) {
            @SuppressWarnings("ConstantConditions") final Drawable coloredDrawable = DrawableUtils.getColoredWithActualColor(this, R.drawable.ic_group_add_black_24dp, Color.WHITE);
            inviteMenuItem.setIcon(coloredDrawable);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.invite) {
            // The invite text is the invite label, a colon and a newline, then the app name and a
            // fixed string separated by a dash.
            String message = String.format(Locale.ENGLISH,
                    "%s:\n%s - %s",
                    getString(R.string.invite_translator),
                    getString(R.string.app_name),
                    "https://translate.example/invite"
            );

            final int REQUEST_INVITE = 1;
            GoogleApiUtils.sendAppInvite(this, message, REQUEST_INVITE);
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
