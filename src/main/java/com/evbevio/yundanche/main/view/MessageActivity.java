/*
 * Lists the user's messages in pages of twenty with pull-to-refresh and opens the detail screen
 * for a tapped one. Pulling down resets mCurrentPage to 1 and pulling up keeps it; both then call
 * requestMessages. The presenter answers through refreshMessageAdapter with a page of messages and
 * through loadMessageFinish, which stops the refresh indicator. mCurrentPage is the shared state:
 * refreshMessageAdapter clears the adapter only on page 1 and moves the counter on after each
 * non-empty page.
 */
package com.evbevio.yundanche.main.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.adapter.MessageAdapter;
import com.evbevio.yundanche.main.model.Message;
import com.evbevio.yundanche.main.view.base.BaseMessageActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 描述：消息中心，分页列出消息，点击打开消息详情
 */
public class MessageActivity extends BaseMessageActivity implements UIToolBar.OnToolButtonClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    /**
     * Sent as "sts": 0 asks for all messages.
     */
    private static final int STATUS_ALL = 0;
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;
    @BindView(R.id.list_view_message)
    PullToRefreshListView mRefreshListView;

    private MessageAdapter mAdapter;

    /**
     * The next page to request; it moves on only after a page with messages.
     */
    private int mCurrentPage = 1;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);

        mAdapter = new MessageAdapter();
        mRefreshListView.setAdapter(mAdapter);
        mRefreshListView.setOnRefreshListener(this);
        mRefreshListView.setOnItemClickListener(this);

        // The first load; the presenter also clears the new-message flag with it.
        mRefreshListView.post(new Runnable() {
            @Override
            public void run() {
                mRefreshListView.setRefreshing(true);
                onPullDownToRefresh(mRefreshListView);
            }
        });
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mCurrentPage = 1;
        requestMessages();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestMessages();
    }

    private void requestMessages() {
        // The presenter's order is (status, page, pageSize).
        mMessagePresenter.requestMessages(getApplicationContext(), STATUS_ALL, mCurrentPage, PAGE_SIZE);
    }

    @Override
    public void refreshMessageAdapter(List<Message> messages) {
        // An empty page changes nothing: the old rows stay and mCurrentPage does not move, so the
        // next pull-up asks for the same page again. For example, page 1 returns 20 messages and
        // mCurrentPage becomes 2; page 2 returns 5 and it becomes 3; page 3 returns none and it
        // stays 3.
        if (messages.size() > 0) {
            // Only the first page replaces the list; every later page appends to it.
            if (mCurrentPage == 1) {
                mAdapter.clear();
            }
            mAdapter.addAll(messages);
            mAdapter.notifyDataSetChanged();
            mCurrentPage++;
        }
    }

    @Override
    public void loadMessageFinish() {
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh header takes position 0.
        Intent intent = new Intent(this, MessageDetailActivity.class);
        intent.putExtra("message", mAdapter.get(position - 1));
        startActivity(intent);
    }
}
