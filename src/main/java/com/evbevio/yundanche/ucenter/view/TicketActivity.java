/*
 * Shows a paged ticket list in a pull-to-refresh view, where status 0 is the default list and any
 * other status is the used list. Pulling down resets mCurrentPage to 1, and pulling up requests
 * the current page; both go through the inherited account presenter. Results arrive in
 * refreshTicketAdapter, which replaces the list on page 1, appends otherwise, and advances the
 * page. loadTicketFinish ends the refresh indicator.
 */
package com.evbevio.yundanche.ucenter.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.view.widget.UITextView;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.ucenter.adapter.TicketAdapter;
import com.evbevio.yundanche.ucenter.model.Ticket;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class TicketActivity extends BaseAccountActivity implements UIToolBar.OnToolButtonClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Number of items requested per page.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.toolbar)
    UIToolBar mToolbar;
    @BindView(R.id.list_view_ticket)
    PullToRefreshListView mRefreshListView;
    TicketAdapter mTicketAdapter;

    /**
     * Next page to request; it counts from 1 and advances only when a page of results arrives.
     */
    private int mCurrentPage = 1;
    private int mStatus = 0;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolbar.setToolButtonClickListener(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void initInject() {
        // Views are bound before the parent's injection step runs.
        ButterKnife.bind(this);
        super.initInject();
    }

    @Override
    protected void initVars() {
        super.initVars();
        mStatus = getIntent().getIntExtra("status", 0);
        // Only the default list gets the footer button that opens the used list; any other status
        // just retitles the toolbar.
        if (mStatus == 0){
            mRefreshListView.getRefreshableView().addFooterView(createFooterView());
        }else {
            mToolbar.setTitle(getString(R.string.used_quan));
        }
        mTicketAdapter = new TicketAdapter();
        mRefreshListView.setScrollingWhileRefreshingEnabled(true);
        mRefreshListView.setAdapter(mTicketAdapter);
        mRefreshListView.setOnRefreshListener(this);
        // Posted so the refresh starts after layout; setRefreshing(true) only shows it, the first
        // load is asked for here.
        mRefreshListView.post(new Runnable() {
            @Override
            public void run() {
                mRefreshListView.setRefreshing(true);
                onPullDownToRefresh(mRefreshListView);
            }
        });
    }

    private View createFooterView() {
        LinearLayout layout = new LinearLayout(this);
        UITextView btnUsedTicket = new UITextView(this);
        btnUsedTicket.setText(R.string.view_used_quan);
        btnUsedTicket.setTextSize(16);
        btnUsedTicket.setTextColor(Color.WHITE);
        btnUsedTicket.setGravity(Gravity.CENTER);
        btnUsedTicket.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_black_btn));
        btnUsedTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent(TicketActivity.this, TicketActivity.class);
                // Opens this same activity with status 1, which skips the footer and shows the
                // used-ticket title.
                data.putExtra("status", 1);
                startActivity(data);
            }
        });
        // Converts dp to pixels: at a density of 2.0, 15 dp becomes 30 px and 25 dp becomes 50 px.
        // The int cast drops any fraction.
        float density = getResources().getDisplayMetrics().density;
        layout.setPadding((int) (density * 15), (int) (25 * density), (int) (15 * density), 0);
        layout.addView(btnUsedTicket, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return layout;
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
        // Starting over from page 1 makes refreshTicketAdapter clear the adapter before adding the
        // new items.
        mCurrentPage = 1;
        requestTicket();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reuses mCurrentPage, which already points past the last loaded page.
        requestTicket();
    }

    private void requestTicket() {
        mAccountPresenter.requestTicket(getApplicationContext(),mStatus, mCurrentPage, PAGE_SIZE);
    }

    @Override
    public void refreshTicketAdapter(List<Ticket> ticketList) {
        // Example: a pull-down sets page 1, so this call clears and fills the list and moves the
        // page to 2, and the next pull-up then requests page 2. An empty result still advances the
        // page.
        if (mCurrentPage == 1) {
            mTicketAdapter.clear();
        }
        mTicketAdapter.addAll(ticketList);
        mTicketAdapter.notifyDataSetChanged();
        mCurrentPage++;
    }

    @Override
    public void loadTicketFinish() {
        // Ends the refresh indicator started by the first posted load or by a pull.
        mRefreshListView.onRefreshComplete();
    }
}
