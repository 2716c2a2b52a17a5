/*
 * Lists the user's trips page by page in a pull-to-refresh list and opens a trip when one is
 * tapped. Pulling down resets to page 1 and pulling up requests mCurrentPage, both through the
 * injected trip presenter, which answers through refreshAdapter and onRefreshComplete.
 * mCurrentPage is the next page to fetch: it advances only when a response holds trips, and page 1
 * replaces the list contents. When the activity is launched with an "action" extra, a tap passes
 * the trip to ProblemDescActivity and closes this screen instead of opening trip details.
 */
package com.evbevio.yundanche.main.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.presenter.IPresenter;
import app.view.BaseActivity;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.adapter.TripAdapter;
import com.evbevio.yundanche.main.contract.TripContract;
import com.evbevio.yundanche.main.dagger.component.DaggerTripComponent;
import com.evbevio.yundanche.main.dagger.module.TripModule;
import com.evbevio.yundanche.main.model.TripResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;

import javax.inject.Inject;

public class MyTripActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,TripContract.ITripView,AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    UIToolBar mToolBar;

    @BindView(R.id.list_view_trip)
    PullToRefreshListView mRefreshListView;

    private String mAction;

    @Inject
    TripContract.ITripPresenter mTripPresenter;

    private TripAdapter mAdapter;

    private int mCurrentPage = 1;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        mToolBar.setToolButtonClickListener(this);

        mAdapter = new TripAdapter();

        mRefreshListView.setAdapter(mAdapter);
        mRefreshListView.setOnRefreshListener(this);
        mRefreshListView.setOnItemClickListener(this);

        // The posted task runs after setup returns, showing the refresh indicator and loading page
        // 1 when the screen first opens.
        mRefreshListView.post(new Runnable() {
            @Override
            public void run() {
                mRefreshListView.setRefreshing(true);
                onPullDownToRefresh(mRefreshListView);
            }
        });
    }

    @Override
    protected void initVars() {
        super.initVars();
        mAction = getIntent().getStringExtra("action");

        // Only the exact value "selectTrip" changes the title, while onItemClick treats any
        // non-null action as selection mode.
        if (mAction != null && mAction.equals("selectTrip")) {
            mToolBar.setTitle(getString(R.string.select_trip));
        }
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);

        // Dagger fills mTripPresenter here and getPresenters returns it, so this injection has to
        // run before getPresenters is used.
        DaggerTripComponent.builder()
                .applicationComponent(getApplicationComponent())
                .tripModule(new TripModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_trip;
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mTripPresenter};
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
        requestMyTrip();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestMyTrip();
    }

    private void requestMyTrip() {
        mTripPresenter.requestOrderList(getApplicationContext(),mCurrentPage);
    }

    @Override
    public void onRefreshComplete() {
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void refreshAdapter(TripResult body) {
        if (body.getCount() > 0){
            // The post-increment keeps the page just received. After page 1 loads, page is 1, the
            // list is cleared and mCurrentPage becomes 2 for the next pull-up. An empty response
            // leaves mCurrentPage unchanged, so the next pull-up asks for the same page again.
            int page = mCurrentPage++;
            if (page == 1){
                mAdapter.clear();
            }

            mAdapter.addAll(Arrays.asList(body.getTrips()));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mAction == null){
            Intent intent = new Intent(this,TripDetailActivity.class);
            // Subtracting one maps the list position to the adapter index, because the
            // pull-to-refresh list counts its header as position 0; tapping the first trip gives
            // position 1 and index 0.
            intent.putExtra("orderId",mAdapter.get(position - 1).getOid());
            startActivity(intent);
        }else {
            Intent intent = new Intent(this,ProblemDescActivity.class);
            intent.putExtra("trip",mAdapter.get(position -1));
            startActivity(intent);
            // finish closes the trip list, so leaving the problem screen does not return here.
            finish();
        }
    }
}
