/*
 * Defines how an appeal screen and its presenter talk: submitAppeal sends an appeal for an order,
 * and the view is told of success and, separately, of completion.
 */
package com.evbevio.yundanche.main.contract;

import android.content.Context;

import app.model.IDataPresenter;
import app.view.IView;

public class AppealContract {
    public interface IAppealView extends IView {
        void submitAppealSuccess();

        void submitAppealFinish();
    }

    public interface IAppealPresenter extends IDataPresenter<IAppealView> {
        void submitAppeal(Context context, String orderId, String content, int type);
    }
}
