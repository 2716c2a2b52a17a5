/*
 * Shows the user's feedback entries in a paged pull-to-refresh list. onCreateView binds the list,
 * and setupLayout injects the adapter and presenter, wires refresh and item clicks, schedules the
 * first load, and clears the user's feedback-message flag. Pulling down resets to page 1 and
 * pulling up asks for mCurrentPage; the presenter answers through loadFeedbackSuccess and
 * onRefreshComplete. mCurrentPage holds the next page to fetch and advances only when a page
 * returns rows.
 */
package com.evbevio.yundanche.main.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.model.LoginUser;
import app.view.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.adapter.FeedbackAdapter;
import com.evbevio.yundanche.main.contract.FeedbackContract;
import com.evbevio.yundanche.main.dagger.component.DaggerHelpComponent;
import com.evbevio.yundanche.main.dagger.module.HelpModule;
import com.evbevio.yundanche.main.model.Feedback;
import com.evbevio.yundanche.main.model.FeedbackDetailResult;
import com.evbevio.yundanche.main.view.FeedbackDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener2<ListView>, FeedbackContract.IFeedbackView {

    @Inject
    FeedbackAdapter mAdapter;
    @Inject
    FeedbackContract.IFeedbackPresenter mFeedbackPresenter;

    @BindView(R.id.list_view_feedback)
    PullToRefreshListView mRefreshListView;

    /**
     * The next page to request, starting at 1. A page-1 result replaces the list, and later pages
     * are appended.
     */
    private int mCurrentPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_feedback, null, false);

        ButterKnife.bind(this, mContentView);

        setupLayout();

        return mContentView;
    }

    private void setupLayout() {
        // Injection must run first, because mAdapter and mFeedbackPresenter are null until then
        // and are used right below.
        DaggerHelpComponent.builder()
                .applicationComponent(getApplicationComponent())
                .helpModule(new HelpModule(this))
                .build()
                .inject(this);

        mRefreshListView.setOnRefreshListener(this);
        mRefreshListView.setAdapter(mAdapter);
        mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent(getContext(), FeedbackDetailActivity.class);
                // The click position is one above the adapter index, so tapping position 1 opens
                // adapter item 0. The detail screen receives that entry's fid, with its content as
                // the title.
                data.putExtra("fid", mAdapter.get(position-1).getFid());
                data.putExtra("title", mAdapter.get(position-1).getContent());
                startActivity(data);
            }
        });

        // Posted so the refresh starts after layout; setRefreshing(true) only shows it, the
        // first load is asked for here.
        mRefreshListView.post(new Runnable() {
            @Override
            public void run() {
                mRefreshListView.setRefreshing(true);
                onPullDownToRefresh(mRefreshListView);
            }
        });

        // Opening this screen clears the stored user's feedback-message flag and saves the user
        // back through the presenter.
        LoginUser loginUser = mFeedbackPresenter.getLoginUser(getContext());
        loginUser.setHasFeedbackMessage(false);
        mFeedbackPresenter.saveLoginUser(getContext(), loginUser);
    }

    @Override
    public void submitFeedbackSuccess() {

    }

    @Override
    public void loadFeedbackSuccess(Feedback[] feedbackList) {
        // An empty page leaves the page counter unchanged, so repeated pull-ups request the same
        // page again.
        if (feedbackList.length > 0) {
            // Example: the first load returns rows and mCurrentPage becomes 2, so the next pull-up
            // requests page 2 and appends it. A pull-down resets the counter to 1, and its
            // non-empty reply clears the old rows first.
            if (mCurrentPage == 1)
                mAdapter.clear();
            mAdapter.addAll(Arrays.asList(feedbackList));
            mAdapter.notifyDataSetChanged();
            mCurrentPage++;
        } else if (mCurrentPage == 1) {
            // An empty page 1: no feedback is left.
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateFeedbackDetail(FeedbackDetailResult body) {

    }

    @Override
    public void onRefreshComplete() {
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting before the request makes the reply clear the adapter in loadFeedbackSuccess
        // instead of appending to it.
        mCurrentPage = 1;
        mFeedbackPresenter.requestFeedbackList(getContext(), mCurrentPage);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        mFeedbackPresenter.requestFeedbackList(getContext(), mCurrentPage);
    }
}
