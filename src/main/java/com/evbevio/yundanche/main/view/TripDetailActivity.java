/*
 * Shows the detail of one ride order and lets the user rate it and share it. The order id comes
 * from the "orderId" intent extra, and initVars passes it to the injected presenter. The presenter
 * answers through showTripDetail, which stores the result in mTrip and fills the route map, fee,
 * fine or praise, coupon and rating rows. Tapping the comment text opens OrderCommentDialog built
 * from mTrip; its neutral button sends the rating and text to the presenter, and commentSuccess
 * then swaps the prompt for the rating bar. The toolbar's right button opens a share dialog whose
 * four entries start a ShareAction, and the result comes back through this activity's
 * UMShareListener methods.
 */
package com.evbevio.yundanche.main.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.IPresenter;
import app.view.BaseActivity;
import app.view.widget.UIAlertDialog;
import app.view.widget.UIToolBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevio.yundanche.R;
import com.evbevio.yundanche.main.contract.TripDetailContract;
import com.evbevio.yundanche.main.dagger.component.DaggerTripComponent;
import com.evbevio.yundanche.main.dagger.module.TripModule;
import com.evbevio.yundanche.main.model.CancelOrderResult;
import com.evbevio.yundanche.main.model.SettlementResult;
import com.evbevio.yundanche.main.model.TripOrderDetailResult;
import com.evbevio.yundanche.main.view.dialog.OrderCommentDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import javax.inject.Inject;

public class TripDetailActivity extends BaseActivity
        implements TripDetailContract.ITripDetailView, UIToolBar.OnToolButtonClickListener, View.OnClickListener, UMShareListener {

    /**
     * Assigned by the Dagger component in initInject and null before that, so nothing may use it
     * earlier.
     */
    @Inject
    TripDetailContract.ITripDetailPresenter mDetailPresenter;

    @BindView(R.id.toolbar)
    UIToolBar mToolbar;
    @BindView(R.id.layout_trip)
    RelativeLayout mTripLayout;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.layout_position)
    RelativeLayout mPositionLayout;
    @BindView(R.id.txt_start_position)
    TextView mTextStartPosition;
    @BindView(R.id.txt_end_position)
    TextView mTextEndPosition;
    @BindView(R.id.txt_date)
    TextView mTextDate;
    @BindView(R.id.txt_total_fee)
    TextView mTextTotalFee;
    @BindView(R.id.layout_fine)
    RelativeLayout mFineLayout;
    @BindView(R.id.txt_fine)
    TextView mTextFine;
    @BindView(R.id.layout_ticket)
    RelativeLayout mTicketLayout;
    @BindView(R.id.txt_ticket)
    TextView mTextTicket;
    @BindView(R.id.txt_act_fee)
    TextView mTextActFee;
    @BindView(R.id.layout_praise)
    RelativeLayout mPraiseLayout;
    @BindView(R.id.txt_praise)
    TextView mTextPraise;
    @BindView(R.id.txt_comment)
    TextView mTextComment;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.txt_number)
    TextView mTextNumber;

    /**
     * Read once from the intent in initVars and sent again with every comment.
     */
    private String mOrderId;
    /**
     * Null until the presenter delivers the order. onRightClick, share and comment all read from
     * it.
     */
    private TripOrderDetailResult mTrip;

    /**
     * The share dialog and its four platform entries are built once in setupLayout and reused for
     * every share.
     */
    private UIAlertDialog mShareDialog = null;
    private TextView mTextWechat;
    private TextView mTextWechatMoment;
    private TextView mTextSinaWeibo;
    private TextView mTextQzone;

    @Override
    protected void setupLayout() {
        super.setupLayout();
        // Left and right toolbar taps arrive in onLeftClick and onRightClick.
        mToolbar.setToolButtonClickListener(this);

        // Inflated with no parent because the view is handed to the dialog as its content rather
        // than attached to this screen.
        View shareDialogContentView = getLayoutInflater().inflate(R.layout.layout_trip_share, null, false);
        mTextWechat = (TextView) shareDialogContentView.findViewById(R.id.text_wechat);
        // All four entries share this activity's onClick, which picks the platform by view id.
        mTextWechat.setOnClickListener(this);
        mTextWechatMoment = (TextView) shareDialogContentView.findViewById(R.id.text_wechatmoment);
        mTextWechatMoment.setOnClickListener(this);
        mTextSinaWeibo = (TextView) shareDialogContentView.findViewById(R.id.text_sina);
        mTextSinaWeibo.setOnClickListener(this);
        mTextQzone = (TextView) shareDialogContentView.findViewById(R.id.text_qzone);
        mTextQzone.setOnClickListener(this);

        mShareDialog = new UIAlertDialog.Builder(this).setContentView(shareDialogContentView).build();
    }

    @Override
    protected void initInject() {
        // ButterKnife.bind looks up every @BindView id in the activity's window. The layout from
        // getContentView must already be set, or the required-view lookup throws.
        ButterKnife.bind(this);
        // Injection assigns mDetailPresenter, which getPresenters and initVars read.
        DaggerTripComponent.builder()
                .applicationComponent(getApplicationComponent())
                .tripModule(new TripModule(this))
                .build().inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_trip_detail;
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mDetailPresenter};
    }

    @Override
    protected void initVars() {
        super.initVars();
        // A missing extra gives a null id, which is passed on unchanged to the presenter and later
        // to commentOrder.
        mOrderId = getIntent().getStringExtra("orderId");
        mDetailPresenter.requestTripOrder(getApplicationContext(), mOrderId);
    }

    @Override
    public void showTripDetail(TripOrderDetailResult result) {
        mTrip = result;
        // The locus URL feeds the route map here, and share uses it again as the shared link.
        mWebView.loadUrl(result.getLocusUrl());
        mTextNumber.setText(result.getBikeId());
        mTextDate.setText("时长：" + result.getDuration());
        // A trip lacking either endpoint gets the (预约) prefix before its total. For example, an
        // empty start position with total 3 shows "(预约) ￥3".
        mTextTotalFee.setText((TextUtils.isEmpty(result.getStartPosition()) || TextUtils.isEmpty(result.getEndPosition())
                ? "(预约) " : "") + "￥" + result.getTotal());
        // sts selects at most one extra row: -1 shows the fine, 1 shows the praise amount, and any
        // other value shows neither. These rows are only ever made visible here, never hidden, so
        // their starting visibility comes from the layout.
        if (result.getSts() == -1) { // 罚款
            mTextFine.setText("￥" + result.getFine());
            mFineLayout.setVisibility(View.VISIBLE);
        } else if (result.getSts() == 1) { // 赞赏
            mTextPraise.setText("￥" + result.getAward());
            mPraiseLayout.setVisibility(View.VISIBLE);
        }
        // A non-empty coupon string reveals the coupon row; an empty one leaves the row as the
        // layout set it.
        if (result.getCoupon().length() > 0) { // 有优惠券
            mTextTicket.setText(result.getCoupon());
            mTicketLayout.setVisibility(View.VISIBLE);
        }
        mTextActFee.setText("￥" + result.getAmount());
        // This is the same both-endpoints test used for the total prefix. The route row shows only
        // when the start and end positions are both non-empty.
        if (!TextUtils.isEmpty(result.getStartPosition()) && !TextUtils.isEmpty(result.getEndPosition())) { // 路线信息
            mTextStartPosition.setText(result.getStartPosition());
            mTextEndPosition.setText(result.getEndPosition());
            mPositionLayout.setVisibility(View.VISIBLE);
        } else {
            mPositionLayout.setVisibility(View.GONE);
        }
        // isEvaluate 1 shows the stored grade on the rating bar. Any other value shows the comment
        // prompt instead, which opens the rating dialog.
        if (result.getIsEvaluate() == 1) { // 已评论过
            mRatingBar.setRating(result.getGrade());
            mRatingBar.setVisibility(View.VISIBLE);
        } else { // 展示尚未评论
            mTextComment.setVisibility(View.VISIBLE);
        }
        // The whole trip block is revealed only after every row has been set.
        mTripLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void commentSuccess(int star) {
        showMessage(getString(R.string.comment_ok));
        mRatingBar.setRating(star);
        mRatingBar.setVisibility(View.VISIBLE);
        // Hiding the prompt stops the same order from being rated a second time from this screen.
        mTextComment.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_comment)
    public void comment(View v) {
        final OrderCommentDialog orderCommentDialog = new OrderCommentDialog();
        Bundle bundle = new Bundle();
        // Trips with both endpoints go to the dialog as type 2, with a SettlementResult that also
        // carries award, coupon, fine and sts. Other trips go as type 1, with a CancelOrderResult
        // holding only the fees, duration and times.
        if (!TextUtils.isEmpty(mTrip.getStartPosition()) && !TextUtils.isEmpty(mTrip.getEndPosition())) {
            bundle.putInt("type", 2);
            SettlementResult result = new SettlementResult();
            result.setTotal(mTrip.getTotal());
            result.setAmount(mTrip.getAmount());
            result.setDuration(mTrip.getDuration());
            result.setStartTime(mTrip.getStartTime());
            result.setEndTime(mTrip.getEndTime());
            result.setAward(mTrip.getAward());
            result.setCoupon(mTrip.getCoupon());
            result.setFine(mTrip.getFine());
            result.setSts(mTrip.getSts());
            bundle.putParcelable("result", result);
        } else {
            bundle.putInt("type", 1);
            CancelOrderResult result = new CancelOrderResult();
            result.setTotal(mTrip.getTotal());
            result.setAmount(mTrip.getAmount());
            result.setDuration(mTrip.getDuration());
            result.setStartTime(mTrip.getStartTime());
            result.setEndTime(mTrip.getEndTime());
            bundle.putParcelable("result", result);
        }
        orderCommentDialog.setArguments(bundle);
        orderCommentDialog.show(getSupportFragmentManager(), "orderCommentDialog");
        orderCommentDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the neutral button submits; any other button leaves the dialog open and
                // sends nothing.
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    String content = orderCommentDialog.getComment();
                    float rating = orderCommentDialog.getRating();
                    // The int cast truncates the float rating, so a rating of 4.5 is sent as 4 and
                    // 0.5 as 0.
                    mDetailPresenter.commentOrder(getApplicationContext(), mOrderId, (int) rating, content);
                    orderCommentDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onLeftClick() {
        // The left toolbar button behaves like the system back button.
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // The share is built from the trip, so it is offered once the trip has arrived.
        if (mTrip != null) {
            mShareDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each share entry to its SHARE_MEDIA target; a view with any other id starts no
        // share.
        switch (v.getId()) {
            case R.id.text_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.text_wechatmoment:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.text_sina:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.text_qzone:
                share(SHARE_MEDIA.QZONE);
                break;
        }
        // The dialog closes after every tap, whether or not a share was started.
        mShareDialog.dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        // The title and text both state the ride duration, and the link is the trip's locus URL.
        // The outcome is reported to onResult, onError or onCancel.
        new ShareAction(this)
                .setPlatform(platform)
                .setCallback(this)
                .withTitle("我今天用云单车骑行了" + mTrip.getDuration())
                .withText("我今天用云单车骑行了" + mTrip.getDuration())
                .withMedia(new UMImage(this, R.mipmap.about_icon))
                .withTargetUrl(mTrip.getLocusUrl())
                .share();
    }

    /**
     * Each of the three share callbacks only shows a message; none of them changes the screen's
     * state.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showMessage("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showMessage("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showMessage("分享取消");
    }

}
