/*
 * Shows a paged list of account records in a pull-to-refresh list and loads them through an
 * injected presenter. After the activity is created, Dagger injects the presenter and adapter, the
 * list gets the adapter and this fragment as its refresh listener, and a posted task starts the
 * first load. Pulling down resets mCurrentPage to 1, and pulling up asks for the current page. The
 * presenter answers through updateChargeDetailList with the rows and through onRefreshComplete to
 * stop the indicator. The "type" argument chooses whether charge, consume or deposit records are
 * asked for.
 */
package com.evbevio.yundanche.ucenter.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.view.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.model.ChargeDetailResult;
import com.evbevio.yundanche.ucenter.adapter.ChargeDetailAdapter;
import com.evbevio.yundanche.ucenter.contract.AccountContract;
import com.evbevio.yundanche.ucenter.dagger.component.DaggerAccountComponent;
import com.evbevio.yundanche.ucenter.dagger.module.AccountModule;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;

import javax.inject.Inject;

public class ChargeFragment extends BaseFragment implements AccountContract.IChargeDetailView, PullToRefreshBase.OnRefreshListener2<ListView> {

  @BindView(R.id.list_view_charge)
  PullToRefreshListView mRefreshListView;

  @Inject
  AccountContract.IChargeDetailPresenter mAccountPresenter;
  @Inject
  ChargeDetailAdapter mAdapter;

  /**
   * The next page to request. It starts at 1 and grows by one after each non-empty page is shown,
   * so once pages 1 and 2 have loaded it holds 3.
   */
  private int mCurrentPage = 1;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mContentView = inflater.inflate(R.layout.fragment_charge, container, false);
    ButterKnife.bind(this, mContentView);
    return mContentView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initVars();
  }

  private void initVars() {
    // Injection has to come before setAdapter, because mAdapter is null until it runs. This runs
    // after onCreateView, so mRefreshListView is already bound.
    DaggerAccountComponent.builder().applicationComponent(getApplicationComponent())
        .accountModule(new AccountModule(this))
        .build()
        .inject(this);
    mRefreshListView.setAdapter(mAdapter);
    mRefreshListView.setOnRefreshListener(this);
    // Posted so the refresh starts once the view is attached. setRefreshing(true) only shows it,
    // page 1 is asked for here.
    mRefreshListView.post(new Runnable() {
      @Override
      public void run() {
        mRefreshListView.setRefreshing(true);
        onPullDownToRefresh(mRefreshListView);
      }
    });
  }

  @Override
  public void onRefreshComplete() {
    mRefreshListView.onRefreshComplete();
  }

  @Override
  public void updateChargeDetailList(ChargeDetailResult.ChargeDetail[] details) {
    // A null or empty page leaves the page counter unchanged, so a later pull-up asks for the same
    // page again.
    if (details != null && details.length > 0) {
      // Page 1 replaces the old rows, so a pull-down refresh does not append them a second time.
      if (mCurrentPage == 1) {
        mAdapter.clear();
      }
      mAdapter.addAll(Arrays.asList(details));
      mAdapter.notifyDataSetChanged();
      mCurrentPage++;
    } else if (mCurrentPage == 1) {
      // An empty page 1: no rows are left.
      mAdapter.clear();
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    mCurrentPage = 1;
    request();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    request();
  }

  private void request() {
    // A missing "type" defaults to 1 (charge), 2 means consume, and any other value falls through
    // to deposit. getArguments() must be non-null here, or this line throws.
    if (getArguments().getInt("type", 1) == 1) {
      mAccountPresenter.requestChargeDetail(getContext(), mCurrentPage);
    } else if (getArguments().getInt("type", 1) == 2){
      mAccountPresenter.requestConsumeDetail(getContext(), mCurrentPage);
    } else {
      mAccountPresenter.requestDepositDetail(getContext(), mCurrentPage);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter is still null if the fragment is destroyed before onActivityCreated has
    // injected it.
    if (mAccountPresenter != null) {
      mAccountPresenter.destroy();
    }
  }
}
