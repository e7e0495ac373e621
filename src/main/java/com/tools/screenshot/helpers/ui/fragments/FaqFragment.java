/*
 * Builds the FAQ screen: a RecyclerView of expandable question rows, each holding one answer and
 * grouped under sticky section headers. The static sections table maps each section title resource
 * to its ordered question-to-answer resource pairs. onViewCreated turns these strings into
 * QuestionItem and AnswerItem objects, feeds them to a FastAdapter, and attaches a decoration
 * backed by FaqHeaderAdapter that draws one header per section. Taps go through ItemClickHandler
 * back to onItemClicked, which redraws the tapped row so its arrow follows the expand state.
 */
package com.tools.screenshot.helpers.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.expandable.ExpandableExtension;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.tools.screenshot.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FaqFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Maps a section title resource id to its question resource ids and their answer resource ids.
     * Both levels are LinkedHashMaps, which keep insertion order, so sections and questions appear
     * in the order they are put below. Putting the same question id twice in one section keeps
     * only the later answer.
     */
    private static final Map<Integer, Map<Integer, Integer>> sections;

    static {
        sections = new LinkedHashMap<>();

        // Miscellaneous
        Map<Integer, Integer> miscellaneousQaPairs = new LinkedHashMap<>();
        miscellaneousQaPairs.put(R.string.why_cant_I_open_app, R.string.app_needs_overlay_permission);
        sections.put(R.string.miscellaneous, miscellaneousQaPairs);

        // Crashes and Errors
        Map<Integer, Integer> crashesAndErrorsQaPairs = new LinkedHashMap<>();
        crashesAndErrorsQaPairs.put(R.string.why_did_rec_stop, R.string.screen_rec_is_heavy);
        crashesAndErrorsQaPairs.put(R.string.why_system_ui_crash, R.string.you_may_get_system_ui_crash);
        sections.put(R.string.crashes_and_errors, crashesAndErrorsQaPairs);

        // Video and Audio
        Map<Integer, Integer> videoAndAudioQaPairs = new LinkedHashMap<>();
        videoAndAudioQaPairs.put(R.string.why_cant_rec_internal_sound, R.string.does_not_support_internal_sound);
        videoAndAudioQaPairs.put(R.string.why_videos_look_smaller, R.string.videos_will_appear_smaller_if);
        videoAndAudioQaPairs.put(R.string.why_do_i_get_blank_videos, R.string.cant_rec_copy_protected_content);
        videoAndAudioQaPairs.put(R.string.why_cant_i_play_video, R.string.video_might_get_corrupted);
        videoAndAudioQaPairs.put(R.string.why_are_videos_ruined_after_sharing, R.string.whatsapp_compression_issue);
        sections.put(R.string.video_and_audio, videoAndAudioQaPairs);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before recyclerView is used below, because the field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemAdapter<QuestionItem> questionAdapter = new ItemAdapter<>();
        ItemAdapter<IItem> headerAdapter = new ItemAdapter<>();
        FastAdapter<IItem> fastAdapter = FastAdapter.with(Arrays.asList(headerAdapter, questionAdapter));
        fastAdapter.setHasStableIds(true);
        // The expandable extension inserts an answer row after its question when that question is
        // expanded.
        fastAdapter.addExtension(new ExpandableExtension<>());
        FaqHeaderAdapter faqHeaderAdapter = new FaqHeaderAdapter();
        // The header adapter reads rows and the row count from this FastAdapter instead of from a
        // list of its own, so it must be linked before the decoration asks for headers.
        faqHeaderAdapter.withFastAdapter(fastAdapter);
        recyclerView.setAdapter(fastAdapter);

        OnClickListener itemClickListener = ItemClickHandler.INSTANCE;

        for (Map.Entry<Integer, Map<Integer, Integer>> section : sections.entrySet()) {
            int categoryNameResId = section.getKey();
            String sectionTitle = getString(categoryNameResId);
            // The string resource id doubles as the section id, so every question and answer in a
            // section shares one header id. For example, both crashes-and-errors questions report
            // R.string.crashes_and_errors from getHeaderId.
            long sectionId = categoryNameResId;

            for (Map.Entry<Integer, Integer> qaPair : section.getValue().entrySet()) {
                int questionResId = qaPair.getKey();
                String questionText = getString(questionResId);

                QuestionItem questionItem = new QuestionItem(questionText, sectionTitle, sectionId);
                questionItem.withOnItemClickListener(itemClickListener);

                int answerResId = qaPair.getValue();
                String answerText = getString(answerResId);
                // Each question has exactly one answer
                AnswerItem answerItem = new AnswerItem(answerText, sectionTitle, sectionId);
                // This is assigned directly instead of through withParent, so the answer's
                // getParent returns this question.
                answerItem.parentQuestion = questionItem;
                List<AnswerItem> answerItems = new ArrayList<>();
                answerItems.add(answerItem);
                questionItem.withSubItems(answerItems);

                questionAdapter.add(questionItem);
            }
        }

        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(faqHeaderAdapter);
        recyclerView.addItemDecoration(headersDecoration);
        // When the adapter reports a full data change, the decoration drops its cached header
        // views so they are rebuilt for the new rows.
        faqHeaderAdapter.getFastAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                headersDecoration.invalidateHeaders();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.faq));
    }

    /**
     * Redraws the tapped row so that QuestionItem.bindView picks the arrow matching the new expand
     * state. Returning false reports the click as not consumed.
     */
    static boolean onItemClicked(IAdapter adapter, int position) {
        adapter.getFastAdapter().notifyItemChanged(position);

        return false;
    }
}
