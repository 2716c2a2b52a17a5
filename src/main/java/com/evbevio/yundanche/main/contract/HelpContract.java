/*
 * Sets up a help screen whose presenter loads help descriptions by help type and an argument URL
 * by type. The presenter is generic over any IView, so it is not tied to IHelpView.
 */
package com.evbevio.yundanche.main.contract;

import android.content.Context;

import app.model.IDataPresenter;
import app.view.IView;

import com.evbevio.yundanche.main.model.HelpDescResult;

public class HelpContract {
    public interface IHelpView extends IView {
        void showHelpDesc(HelpDescResult.HelpDesc[] descs);

        void loadArgumentUrl(String url);
    }

    public interface IHelpPresenter<T extends IView> extends IDataPresenter<T> {
        void requestHelpDesc(Context context, int helpType);

        void getAppArgument(Context context, int type);
    }

}
