package com.evbevio.yundanche.main.contract;

import android.content.Context;

import app.model.IDataPresenter;
import app.view.IView;

import java.util.List;

/**
 * The report view has both a success and a failure callback; failure carries a message to show.
 */
public class ReportContract {
    public interface IReportView extends IView {
        void uploadReportSuccess();

        void uploadReportFailure(String message);
    }

    public interface IReportPresenter extends IDataPresenter<IReportView> {
        /**
         * images is a list of file paths sent after the report itself.
         */
        void uploadReport(Context context, String bikeNumber, String position, String content, List<String> images);
    }
}
