/*
 * Connects a message list screen to a presenter that pages through messages and loads single
 * messages by id. A page refreshes the whole adapter list, while a single message is passed on its
 * own.
 */
package com.evbevio.yundanche.main.contract;

import android.content.Context;

import app.model.IDataPresenter;
import app.view.IView;

import com.evbevio.yundanche.main.model.Message;

import java.util.List;

public class MessageContract {
    public interface IMessageView extends IView {
        void refreshMessageAdapter(List<Message> list);

        void refreshMessage(Message message);

        void loadMessageFinish();
    }

    public interface IMessagePresenter<T extends IView> extends IDataPresenter<T> {
        /**
         * status, page and pageSize are sent together to pick one page of messages.
         */
        void requestMessages(Context context, int status, int page, int pageSize);

        void requestMessage(Context context, String messageId);
    }
}
