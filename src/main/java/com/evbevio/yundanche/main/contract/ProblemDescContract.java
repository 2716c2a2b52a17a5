/*
 * The presenter takes an order id and the view receives an array of FeeProblemDesc entries, with
 * one request and one callback between them.
 */
package com.evbevio.yundanche.main.contract;

import android.content.Context;

import app.model.IDataPresenter;
import app.view.IView;

import com.evbevio.yundanche.main.model.FeeProblemDescResult;

/**
 * Contract for showing fee problem descriptions for a given order.
 */
public class ProblemDescContract {

    public interface IProblemDescView extends IView {
        void showFeeProblemDesc(FeeProblemDescResult.FeeProblemDesc[] descs);
    }

    public interface IProblemDescPresenter extends IDataPresenter<IProblemDescView> {
        void requestFeeProblemDesc(Context context, String orderId);
    }
}
