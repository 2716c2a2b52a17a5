/*
 * Submits a problem report and then its photos, and tells the report view of one final outcome.
 * uploadReport sends the bike number, position, text and the logged-in user's id. It moves on only
 * when the server answers with result 0: with no images it reports success at once, otherwise it
 * hands the returned report id to uploadReportImages. That method uploads the image files one
 * after another on an io thread. It reports success once the whole sequence completes, or failure
 * at the first error.
 */
package com.evbevio.yundanche.main.presenter;

import android.content.Context;

import app.impl.SimpleCallback;
import app.model.BaseResult;
import app.model.LoginUser;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.ReportContract;
import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.ReportResult;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 问题上报
 */

public class ReportPresenter extends BaseDataPresenter<ReportContract.IReportView>
        implements ReportContract.IReportPresenter{

    public ReportPresenter(UserRepository userRepository, DataRepository dataRepository, ReportContract.IReportView view) {
        super(userRepository, dataRepository, view);
    }

    @Override
    public void uploadReport(final Context context, String bikeNumber, String position,
                             String content, final List<String> images) {
        // getLoginUser supplies the user id that is sent with the report text.
        LoginUser loginUser = getLoginUser(context);

        Call<ReportResult> call = mDataRepository.uploadReport(loginUser.getUserId(), bikeNumber, position, content);
        call.enqueue(new SimpleCallback<ReportResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<ReportResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // The report id (getRid) from this response is what the image uploads are sent
                    // with, so images can only go up after the text part succeeds; with an empty
                    // list the view is told of success here instead.
                    if (images.size() > 0) {
                        uploadReportImages(context, response.body().getRid(), images);
                    } else {
                        if (mView != null) {
                            mView.uploadReportSuccess();
                        }
                    }
                } else {
                    if (mView != null) {
                        mView.uploadReportFailure(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Response<ReportResult> response) {
                if (mView != null) {
                    mView.uploadReportFailure(response.message());
                }
            }

            @Override
            public void netUnavailable() {
                if (mView != null) {
                    mView.uploadReportFailure(context.getString(R.string.net_error));
                }
            }
        });
        addCall(call);
    }

    private void uploadReportImages(final Context context, final String reportId, List<String> images) {
        // concatMap subscribes to the next image upload only after the previous one completes, so
        // files go up in list order, one at a time; with three paths, the second starts only after
        // the first finishes.
        Observable.from(images)
                .concatMap(new Func1<String, Observable<BaseResult>>() {
                    @Override
                    public Observable<BaseResult> call(String image) {
                        return mDataRepository.uploadReportImage(reportId, new File(image));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResult>() {
                    @Override
                    public void call(BaseResult baseResult) {
                        // Each per-image result is only logged as JSON; the view hears nothing
                        // until the stream ends.
                        Logger.d(new Gson().toJson(baseResult));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends the stream: with three images and a failure on the second,
                        // the third is never uploaded, and the view gets the failure message but
                        // not uploadReportSuccess.
                        if (throwable != null && throwable.getMessage() != null) {
                            Logger.e(throwable.getMessage());
                        }
                        if (mView != null) {
                            mView.uploadReportFailure(context.getString(R.string.upload_report_file_failed));
                        }
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // Reached only when every image upload finished without error, so success
                        // is reported once for the whole report.
                        Logger.d("上传报告完成！");
                        if (mView != null) {
                            mView.uploadReportSuccess();
                        }
                    }
                });

    }
}
