/*
 * A help screen whose entries open other screens or place a support call. onCreateView binds the
 * clicks and injects the about presenter, and each navigation handler builds an Intent with the
 * extras for its screen. The call entry first reads app info through a DataRepository. If none
 * comes back, it asks the presenter, whose reply arrives in updateAppInfo and takes the same
 * callPhone path.
 */
package com.evbevio.yundanche.main.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.Utils;
import app.view.BaseActivity;
import app.view.BaseFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.AboutContract;
import com.evbevio.yundanche.main.dagger.component.DaggerHelpComponent;
import com.evbevio.yundanche.main.dagger.module.HelpModule;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.AppInfoResult;
import com.evbevio.yundanche.main.model.AppSettingsResult;
import com.evbevio.yundanche.main.view.FeedbackActivity;
import com.evbevio.yundanche.main.view.HelpDescActivity;
import com.evbevio.yundanche.main.view.MyTripActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import javax.inject.Inject;

public class HelpFragment extends BaseFragment implements AboutContract.IAboutView {

    @Inject
    AboutContract.IAboutPresenter mAboutPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.bind(this, mContentView);

        // Injection runs after binding and sets mAboutPresenter, which call needs when no app info
        // is available.
        DaggerHelpComponent.builder()
                .applicationComponent(getApplicationComponent())
                .helpModule(new HelpModule(this))
                .build()
                .inject(this);

        return mContentView;
    }


    @OnClick(R.id.txt_order_problem)
    public void orderProblem(View view) {
        Intent data = new Intent(getActivity(), MyTripActivity.class);
        data.putExtra("action", "selectTrip");
        startActivity(data);
    }

    @OnClick(R.id.layout_call)
    public void call(View view) {
        DataRepository dataRepository = new DataRepository();
        // A null result sends the request through the presenter, so the call is placed later, from
        // updateAppInfo, instead of here.
        AppInfoResult body = dataRepository.getAppInfo(getContext());
        if (body != null) {
            callPhone(body);
        } else
            mAboutPresenter.getAppInfo(getContext());
    }

    @OnClick(R.id.txt_feedback)
    public void startFeedbackActivity(View view) {
        Intent data = new Intent(getContext(), FeedbackActivity.class);
        startActivity(data);
    }

    @OnClick({R.id.txt_deposit_amount, R.id.txt_cannot_pay, R.id.txt_cannot_use})
    public void startHelpDescActivity(View view) {
        Intent data = new Intent(getContext(), HelpDescActivity.class);
        // The type extra maps deposit amount to 1 and cannot pay to 2. Any other id reaching this
        // handler, which here is only cannot use, gets 3.
        if (view.getId() == R.id.txt_deposit_amount)
            data.putExtra("type", 1);
        else if (view.getId() == R.id.txt_cannot_pay)
            data.putExtra("type", 2);
        else
            data.putExtra("type", 3);
        startActivity(data);
    }

    @Override
    public void updateAppSettings(AppSettingsResult body, SHARE_MEDIA platform) {

    }

    @Override
    public void updateAppInfo(AppInfoResult body) {
        callPhone(body);
    }

    private void callPhone(AppInfoResult body) {
        ((BaseActivity)getActivity()).checkPermission(Manifest.permission.CALL_PHONE);
        try {
            // Any exception thrown while dialing is caught and printed, so a failed call leaves
            // the screen as it was.
            Utils.callPhone(getContext(), body.getTelephone());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
