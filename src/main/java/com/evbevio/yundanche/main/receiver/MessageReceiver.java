/*
 * Handles push broadcasts from the JPush SDK by switching on the intent action. Custom messages
 * carry a JSON extra that Gson turns into a MessageAction. For a logged-in user, its action code
 * sets a flag on the stored LoginUser, may post an AutoSettleEvent or open customer service, and
 * ends with a NewMessageEvent on the default EventBus. Tapped notifications parse the same JSON
 * and pick an activity to open by action code. All other actions are only logged.
 */
package com.evbevio.yundanche.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.DIApplication;
import app.model.LoginUser;

import cn.jpush.android.api.JPushInterface;

import com.evbevio.yundanche.main.data.source.DataRepository;
import com.evbevio.yundanche.main.model.AutoSettleEvent;
import com.evbevio.yundanche.main.model.MessageAction;
import com.evbevio.yundanche.main.model.NewMessageEvent;
import com.evbevio.yundanche.main.view.CustomerServiceActivity;
import com.evbevio.yundanche.main.view.HomeActivity;
import com.evbevio.yundanche.ucenter.data.source.UserRepository;
import com.google.gson.Gson;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class MessageReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
			// The extras bundle feeds the registration, message and notification branches; the
			// connection branch reads the intent directly.
			Bundle bundle = intent.getExtras();
			
			if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
				String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
				Log.d(TAG, "[MessageReceiver] 接收Registration Id : " + regId);
				
			} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
				Log.d(TAG, "[MessageReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
				// This branch only logs; every state change for a custom message happens in
				// processCustomMessage.
				processCustomMessage(context, bundle);
				
			} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
				Log.d(TAG, "[MessageReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
				Log.d(TAG, "[MessageReceiver] 接收到推送下来的通知的ID: " + notifactionId);
				
			} else if(JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
				Log.d(TAG, "[MessageReceiver] 用户点击打开了通知");

				String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
				if(extra != null) {
					// The tap path reads the same JSON format as custom messages, but its display
					// text comes from the alert extra rather than the message extra.
					MessageAction m = new Gson().fromJson(extra, MessageAction.class);
					// 打开自定义的Activity
					if(m != null){
						m.setMsgContent(bundle.getString(JPushInterface.EXTRA_ALERT));
						// Codes 1 and 2 open HomeActivity with the parsed MessageAction as the
						// "action" extra, which requires MessageAction to be Serializable or
						// Parcelable. Codes 3, 4, 5, 8 and 9 open it without the extra, 6 and 7
						// open customer service, and any other code opens nothing.
						if("1".equals(m.getAction()) || "2".equals(m.getAction())) {
							Intent i = new Intent(context, HomeActivity.class);
							i.putExtra("action", m);
							// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not
							// an activity. CLEAR_TOP brings an existing instance forward and
							// closes the activities above it.
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
									Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(i);
						} else if("6".equals(m.getAction()) || "7".equals(m.getAction())) {
							Intent i = new Intent(context, CustomerServiceActivity.class);
							// The customer service screen receives the plain string "feedback" as
							// its action, not the MessageAction.
							i.putExtra("action", "feedback");
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
									Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(i);
						} else if ( Arrays.asList("3", "4", "5", "8", "9").contains( m.getAction() ) ) {
							Intent i = new Intent(context, HomeActivity.class);
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
									Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(i);
						}
					}
				}
				
			} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
				
				Log.d(TAG, "[MessageReceiver] 用户收到到 RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
				
			}  else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())){
				// Defaults to false when the extra is absent.
				boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
				Log.w(TAG, "[MessageReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				Log.d(TAG, "[MessageReceiver] Unhandled intent - " + intent.getAction());
			}

	}
	
	/**
	 * Applies a custom message to the stored login user. Nothing happens without a logged-in user
	 * or a JSON extra. An exception from parsing or from the repository calls is printed rather
	 * than thrown out of the receiver.
	 */
	private void processCustomMessage(Context context, Bundle bundle) {
		try {
			UserRepository userRep = new UserRepository();
			LoginUser user = userRep.getLoginUser(context);
			if(user != null) {
				String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
				if(extra != null) {
					MessageAction m = new Gson().fromJson(extra, MessageAction.class);
					if(m != null){
						// Custom messages carry their text in the message extra, unlike
						// notifications, which use the alert extra.
						m.setMsgContent(bundle.getString(JPushInterface.EXTRA_MESSAGE));

						// Code 1 is automatic settlement: the current order is cleared first, then
						// an event is posted with type 1 and the message text. Code 2 posts type 2
						// with no text and leaves the order in place.
						if(m.getAction().equals("1")){//自动结算
							DataRepository dataRepository = new DataRepository();
							dataRepository.clearCurrentOrder(context);
							EventBus.getDefault().post(new AutoSettleEvent(m.getOrderId(), 1, m.getMsgContent()));
						}else if(m.getAction().equals("2")){
							EventBus.getDefault().post(new AutoSettleEvent(m.getOrderId(), 2, null));
						}else if(m.getAction().equals("3")){

							// Codes 3 to 9 raise unread flags on the in-memory user object, which
							// is persisted below.
							user.setHasUserMessage(true);

						}else if(m.getAction().equals("4")||m.getAction().equals("5")){//充值与体现
							user.setHasPurseMessage(true);
						}else if(m.getAction().equals("6")||m.getAction().equals("7")){
							user.setHasFeedbackMessage(true);

							//判断application是否存活，如果存活就打开客服页面
                            if( context.getApplicationContext() instanceof DIApplication &&
                                    ((DIApplication)context.getApplicationContext()).isApplicationLive() ) {
                                Intent i = new Intent(context, CustomerServiceActivity.class);
                                i.putExtra("action", "feedback");
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }

						}else if(m.getAction().equals("8")){//次行程有上报
							user.setHasReportMessage(true);
						}else if(m.getAction().equals("9")){
							user.setHasNewMessage(true);
						}
						// The user is saved for every parsed message, including codes 1, 2 and
						// unrecognized ones. The NewMessageEvent is posted each time, whichever
						// flag, if any, changed.
						userRep.saveLoginUser(context, user);
						EventBus.getDefault().post( new NewMessageEvent());
					}
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		
	}
}
