/*
 * Shows the details of one car auction item. onCreate sizes the picture area, posts a request for
 * the item's pictures and, while that runs, fills the text rows, the auction state and an HTML
 * introduction from static getters of ForeclosureDetail. When the reply arrives, a non-empty list
 * of picture URLs drives an auto-playing Banner; otherwise a single image loads the car URL.
 * Clicks on seven bound views reach onClick, where a stored user_id chooses between the login
 * screen and showing the price or opening ActivityoreclosureGetMoney, and the state string from
 * initData decides whether that screen may open. A touch listener on the scroll view toggles a
 * jump-to-top button, and onDestroy clears Glide's caches.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.bean.ForeclosureDetail;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.utils.image.GlideImageLoader;
import com.evvenor.ddzq.utils.image.ShowImage;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements OnTouchListener itself so onCreate can register it on the scroll view
 * without a separate listener object.
 */
public class ForeclosureDetailForCarActivity extends Activity implements View.OnTouchListener {
    @Bind(R.id.foreclosure_detail_title_back)
    ImageView foreclosureDetailTitleBack;
    @Bind(R.id.foreclosure_detail_title_txt)
    TextView foreclosureDetailTitleTxt;
    @Bind(R.id.foreclosure_detail_back)
    RelativeLayout foreclosureDetailBack;
    @Bind(R.id.foreclosure_detail_viewpager)
    Banner foreclosureDetailViewpager;
    @Bind(R.id.foreclosure_detail_tile_logo)
    ImageView foreclosureDetailTileLogo;
    @Bind(R.id.foreclosure_detail_time_state)
    TextView foreclosureDetailTimeState;
    @Bind(R.id.foreclosure_detail_time_count)
    TextView foreclosureDetailTimeCount;
    @Bind(R.id.foreclosure_detail_description)
    TextView foreclosureDetailDescription;
    @Bind(R.id.foreclosure_detail_start_price)
    TextView foreclosureDetailStartPrice;
    @Bind(R.id.foreclosure_detail_guide_price)
    TextView foreclosureDetailGuidePrice;
    @Bind(R.id.foreclosure_detail_market_price_tag)
    TextView foreclosureDetailMarketPriceTag;
    @Bind(R.id.foreclosure_detail_market_price)
    TextView foreclosureDetailMarketPrice;
    @Bind(R.id.foreclosure_detail_market_price_get)
    ImageView foreclosureDetailMarketPriceGet;
    @Bind(R.id.foreclosure_detail_market_price_rela)
    RelativeLayout foreclosureDetailMarketPriceRela;
    @Bind(R.id.foreclosure_detail_cycle)
    TextView foreclosureDetailCycle;
    @Bind(R.id.foreclosure_detail_reserve_price)
    TextView foreclosureDetailReservePrice;
    @Bind(R.id.foreclosure_detail_delay_cycle)
    TextView foreclosureDetailDelayCycle;
    @Bind(R.id.foreclosure_detail_priority_person)
    TextView foreclosureDetailPriorityPerson;
    @Bind(R.id.foreclosure_detail_place)
    TextView foreclosureDetailPlace;
    @Bind(R.id.foreclosure_detail_phone)
    TextView foreclosureDetailPhone;
    @Bind(R.id.foreclosure_detail_manage_location)
    TextView foreclosureDetailManageLocation;
    @Bind(R.id.foreclosure_detail_service_process)
    TextView foreclosureDetailServiceProcess;
    @Bind(R.id.foreclosure_detail_service_process_jump)
    ImageView foreclosureDetailServiceProcessJump;
    @Bind(R.id.foreclosure_detail_service_process_rela)
    RelativeLayout foreclosureDetailServiceProcessRela;
    @Bind(R.id.foreclosure_detail_service_price)
    TextView foreclosureDetailServicePrice;
    @Bind(R.id.foreclosure_detail_service_price_jump)
    ImageView foreclosureDetailServicePriceJump;
    @Bind(R.id.foreclosure_detail_service_price_rela)
    RelativeLayout foreclosureDetailServicePriceRela;
    @Bind(R.id.foreclosure_detail_service_protocol)
    TextView foreclosureDetailServiceProtocol;
    @Bind(R.id.foreclosure_detail_service_protocol_jump)
    ImageView foreclosureDetailServiceProtocolJump;
    @Bind(R.id.foreclosure_detail_service_protocol_rela)
    RelativeLayout foreclosureDetailServiceProtocolRela;
    @Bind(R.id.foreclosure_detail_webview)
    WebView webView;
    @Bind(R.id.foreclosure_detail_apply_for_resource)
    Button foreclosureDetailApplyForResource;
    @Bind(R.id.foreclosure_detail_jump_to_top)
    ImageButton foreclosureDetailJumpToTop;
    @Bind(R.id.foreclosure_detail_sc)
    ScrollView foreclosureDetailSc;
    @Bind(R.id.foreclosure_detail_notice)
    TextView foreclosureDetailNotice;
    @Bind(R.id.foreclosure_detail_ll)
    LinearLayout foreclosureDetailLl;
    @Bind(R.id.foreclosure_detail_view)
    View foreclosureDetailView;
    @Bind(R.id.foreclosure_detail_guide_price_right)
    TextView foreclosureDetailGuidePriceRight;
    @Bind(R.id.foreclosure_detail_cycle_right)
    TextView foreclosureDetailCycleRight;
    @Bind(R.id.foreclosure_detail_reserve_price_right)
    TextView foreclosureDetailReservePriceRight;
    @Bind(R.id.foreclosure_detail_priority_person_right)
    TextView foreclosureDetailPriorityPersonRight;
    @Bind(R.id.foreclosure_detail_delay_cycle_right)
    TextView foreclosureDetailDelayCycleRight;
    @Bind(R.id.foreclosure_detail_type)
    TextView foreclosureDetailType;
    @Bind(R.id.foreclosure_detail_type_ll)
    LinearLayout foreclosureDetailTypeLl;
    @Bind(R.id.foreclosure_detail_place_right)
    TextView foreclosureDetailPlaceRight;
    @Bind(R.id.foreclosure_detail_phone_right)
    TextView foreclosureDetailPhoneRight;
    @Bind(R.id.foreclosure_detail_manage_location_right)
    TextView foreclosureDetailManageLocationRight;
    @Bind(R.id.foreclosure_detail_no_banner)
    ImageView foreclosureDetailNoBanner;
    /**
     * TAG is passed as the tag argument of the picture request.
     */
    private static String TAG = "ForeclosureDetailForCarActivity";
    //图片链接
    List<String> imgurls = new ArrayList<>();
    /**
     * These two values are the only ones state is ever set to. onClick compares them with equals
     * on the constant, so a state still null causes no exception.
     */
    private static String APPLY_FOR_RESOURCE = "APPLY_FOR_RESOURCE";
    private static String NOT_APPLY_FOR_RESOURCE = "NOT_APPLY_FOR_RESOURCE";
    private   String  state;//是否可以点击按钮请求资助
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreclosure_detail);
        ButterKnife.bind(this);
        // Gives the picture area a 3:2 box: the height is two thirds of the screen width, so 1080
        // px wide gives 720 px high. Integer division truncates, so 1000 gives 666. The same
        // params object goes to the placeholder as well.
        RelativeLayout.LayoutParams checkParams = new   RelativeLayout.LayoutParams(OtherUtils.getScreenWidth(this), OtherUtils.getScreenWidth(this)*2/3);
        foreclosureDetailViewpager.setLayoutParams(checkParams);
        foreclosureDetailNoBanner.setLayoutParams(checkParams);
        // The picture request is asynchronous. initData below therefore fills the text rows before
        // any picture arrives, and the carousel keeps its layout state until the reply is parsed.
        initBannerData();
        // This registers the activity as the scroll view's touch listener, which drives the
        // jump-to-top button in onTouch.
        foreclosureDetailSc.setOnTouchListener(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //回到前台后,已经是登陆状态，文字更新
        if (!OtherUtils.isBlank(PreferencesUtils.getSharePreStr(this, "user_id"))) {
            foreclosureDetailMarketPrice.setText("点击查看");
        }
    }
    //初始化page
    private void initBannerData() {
        // The server identifies the item only by the ID taken from ForeclosureDetail.
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", ForeclosureDetail.getID());
        VolleyRequest.RequestPost(ForeclosureDetailForCarActivity.this, "https://api.auction.example/api/ShotCar/GetShotCarPicture", TAG, map, new VolleyInterface(this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                // The reply is first passed through OtherUtils.deCode. A null result skips
                // parsing, so neither the carousel nor the placeholder is switched.
                String code = OtherUtils.deCode(result);
                if (code != null) {
                    getJsonData(code);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // On a network error only a log line is written, and the picture area keeps its
                // layout state.
                Log.d("Rain", "Error:" + error);
            }

        });
    }
    /**
     * Expects a JSON array of objects with a PictureURL string. For example,
     * [{"PictureURL":"a.jpg"},{"PictureURL":""}] adds one URL and starts the carousel. An empty
     * array, or one whose entries are all empty strings, shows the placeholder with the car image
     * instead.
     */
    private void getJsonData(String result) {

        try {
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i <jsonArray.length() ; i++) {
                JSONObject   object =  jsonArray.getJSONObject(i);
                // getString throws JSONException when an entry lacks PictureURL, which ends the
                // loop. The catch then skips the visibility switch below, so that reply leaves the
                // picture area unchanged.
                String pictureURL = object.getString("PictureURL");
                if (!pictureURL.isEmpty()){
                    imgurls.add(pictureURL);
                }
            }
            if (imgurls.size()==0){
                foreclosureDetailNoBanner.setVisibility(View.VISIBLE);
                foreclosureDetailViewpager.setVisibility(View.GONE);
                // The placeholder is made visible before loading, so the car image appears in the
                // same 3:2 box the carousel would have used.
                ShowImage.loadImage(this, ForeclosureDetail.getCarUrl(),foreclosureDetailNoBanner);
            }else {
                foreclosureDetailNoBanner.setVisibility(View.GONE);
                foreclosureDetailViewpager.setVisibility(View.VISIBLE);
                // The field list itself is handed to the carousel, not a copy made here.
                initBanner(imgurls);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * start() must stay the last Banner call, after every setting. The delay of 3000 ms shows
     * each slide for 3 seconds.
     */
    private void initBanner(List<String> list) {
        foreclosureDetailViewpager.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        foreclosureDetailViewpager.setImageLoader(new GlideImageLoader());
        //设置图片集合
        foreclosureDetailViewpager.setImages(list);
        //设置banner动画效果
        foreclosureDetailViewpager.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        foreclosureDetailViewpager.isAutoPlay(true);
        //设置轮播时间
        foreclosureDetailViewpager.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        foreclosureDetailViewpager.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        foreclosureDetailViewpager.start();

    }
    /**
     * Maps the bean's state code to the logo, the label, the date line and the apply button
     * colour. Codes 1 (upcoming) and 2 (ongoing) allow applying; codes 3 (sold) and 4 (failed
     * auction) do not. Codes outside 1 to 4 set nothing, so state keeps its initial null and
     * the apply button does nothing.
     */
    private void initData() {
        //根据bean中的state字段来确认现在的状态,确定是否可以继续点击（资助）
        switch (ForeclosureDetail.getState()) {
            case 1:
                foreclosureDetailTileLogo.setImageResource(R.mipmap.detail_is_about_to_begin);
                foreclosureDetailTimeState.setText("即将开始");
                // ChangeData is called with 2 for every state. Only the upcoming state shows the
                // begin date; the other three show the end date under different labels.
                foreclosureDetailTimeCount.setText("起拍时间  " + OtherUtils.ChangeData(ForeclosureDetail.getBeginDate(), 2));
                state = APPLY_FOR_RESOURCE;
                // The colour only marks the button as active or greyed. The button stays clickable
                // in every state, and a refusal comes from the dialog in onClick.
                foreclosureDetailApplyForResource.setBackgroundColor(Color.parseColor("#2BB7AA"));
                break;
            case 2:
                foreclosureDetailTileLogo.setImageResource(R.mipmap.detail_the_ongoing);
                foreclosureDetailTimeState.setText("正在进行");
                foreclosureDetailTimeCount.setText("结束时间  " + OtherUtils.ChangeData(ForeclosureDetail.getEndDate(), 2));
                state = APPLY_FOR_RESOURCE;
                foreclosureDetailApplyForResource.setBackgroundColor(Color.parseColor("#2BB7AA"));
                break;
            case 3:
                foreclosureDetailTileLogo.setImageResource(R.mipmap.detail_the_end_of_the);
                foreclosureDetailTimeState.setText("已成交");
                foreclosureDetailTimeCount.setText("成交时间  " + OtherUtils.ChangeData(ForeclosureDetail.getEndDate(), 2));
                state = NOT_APPLY_FOR_RESOURCE;
                foreclosureDetailApplyForResource.setBackgroundColor(Color.parseColor("#a6a6a6"));
                break;
            case 4:
                foreclosureDetailTileLogo.setImageResource(R.mipmap.detail_auction);
                foreclosureDetailTimeState.setText("流拍");
                foreclosureDetailTimeCount.setText("结束时间  " + OtherUtils.ChangeData(ForeclosureDetail.getEndDate(), 2));
                state = NOT_APPLY_FOR_RESOURCE;
                foreclosureDetailApplyForResource.setBackgroundColor(Color.parseColor("#a6a6a6"));
                break;

        }
        // A blank stored user_id keeps the market price behind a prompt and shows the icon. Any
        // non-blank id hides the icon and shows the price formatted by ChangeDoubleMoney.
        if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(ForeclosureDetailForCarActivity.this, "user_id"))) {
            foreclosureDetailMarketPriceGet.setVisibility(View.VISIBLE);
            foreclosureDetailMarketPrice.setText("请点击查看");
        } else {
            foreclosureDetailMarketPriceGet.setVisibility(View.GONE);
            foreclosureDetailMarketPrice.setText("￥" + OtherUtils.ChangeDoubleMoney(ForeclosureDetail.getMarketPrice()) + "元");
        }
        // If the car name is empty, the description keeps the text from the layout.
        if (!ForeclosureDetail.getCarName().isEmpty()) {
            foreclosureDetailDescription.setText(ForeclosureDetail.getCarName());
        }
        // The start and guide prices go through ChangeDoubleMoney and get the ￥ and 元 marks. The
        // reserve price below is written exactly as the getter returns it.
        foreclosureDetailStartPrice.setText("￥" + OtherUtils.ChangeDoubleMoney(ForeclosureDetail.getBeginPrice()) + "元");
        foreclosureDetailGuidePriceRight.setText("￥" + OtherUtils.ChangeDoubleMoney(ForeclosureDetail.getGuidancePrice()) + "元");
        foreclosureDetailCycleRight.setText(ForeclosureDetail.getAuctionPeriod() + "小时");
        foreclosureDetailReservePriceRight.setText(ForeclosureDetail.getKeepPrice());
        // The delay cycle text is fixed here and is not read from ForeclosureDetail.
        foreclosureDetailDelayCycleRight.setText("5分钟/次");
        foreclosureDetailPriorityPersonRight.setText(ForeclosureDetail.getPreemptionName());
        foreclosureDetailPlaceRight.setText(ForeclosureDetail.getCarAdress());
        foreclosureDetailPhoneRight.setText(ForeclosureDetail.getLinkman());
        foreclosureDetailManageLocationRight.setText(ForeclosureDetail.getHandleUnit());
        // Html.fromHtml renders the b tags as bold spans and br as line breaks, so the notice
        // keeps its three numbered paragraphs with the warning sentences in bold.
        foreclosureDetailNotice.setText(Html.fromHtml("\t\t\t\t1.竞拍前请务必遵照《竞买公告》,《竞买须知》及《标的物情况介绍表》要求,进行实地看样,调查标的物信息（如过户要求，违章情况）,了解竞买资质,委托代理及尾款支付方式等内容。 <b>如违反相关规定您的保证金可能会被法院划扣并产生其他司法处罚等后果，请理性参拍！</b><br>" +
                "\t\t\t\t2.竞买人如欲委托他人参拍的，请提前与法院确认是否可行并办理相应的委托手续，否则法院将视为实际竞买人并办理交割手续。<b>因未办理委托手续导致的二次过户风险及因此产生的相关税费由竞买人自行承担。</b><br>" +
                "\t\t\t\t3.<b>请仔细阅读标的物详情，再进行竞拍，包括房屋面积，周边配套，交通，学区等标的物详细情况，以法院实地告知为准，如有疑问请咨询法院。</b>"));
        // The WebView is set up last, after all the text rows.
        initWebView();
    }

    private void initWebView() {
        // JavaScript is enabled so scripts inside the car introduction HTML can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //增加数据存储功能，缓存
        webView.getSettings().setDomStorageEnabled(true);
        //增加数据存储功能，缓存
        webView.getSettings().setDomStorageEnabled(true);
        //允许在webview中加载本地缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //去除滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //不支持缩放
        webView.getSettings().setSupportZoom(false);
        webView.setWebChromeClient(new WebChromeClient());
        // The introduction HTML is wrapped in a page and loaded with a null base URL, which the
        // WebView treats as about:blank. Relative links or image paths inside it have no server to
        // resolve against.
        webView.loadDataWithBaseURL(null, "<html><header><header><body>" + ForeclosureDetail.getCarIntroduction() + "</body></html>", "text/html", "utf-8", null);
        // The client is set after the load call. Links tapped later in the page go through
        // webViewClient below.
        webView.setWebViewClient(new webViewClient());
    }

    /**
     * Handles every bound click and picks a branch by view id. A fresh Intent is built on each
     * call, and only the branches that start another screen fill it.
     */
    @OnClick({R.id.foreclosure_detail_title_back, R.id.foreclosure_detail_market_price_rela, R.id.foreclosure_detail_service_process_rela, R.id.foreclosure_detail_service_price_rela, R.id.foreclosure_detail_service_protocol_rela, R.id.foreclosure_detail_apply_for_resource, R.id.foreclosure_detail_jump_to_top})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.foreclosure_detail_title_back:
                finish();
                break;
            case R.id.foreclosure_detail_market_price_rela:
                // Without a stored user_id the row opens LoginActivity; returning from it triggers
                // onResume, which updates the label.
                if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(ForeclosureDetailForCarActivity.this, "user_id"))) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // With a user_id, the formatted market price is written into the row in place
                    // of the prompt.
                    foreclosureDetailMarketPrice.setText("￥" + OtherUtils.ChangeDoubleMoney(ForeclosureDetail.getMarketPrice()) + "元");
                }
                break;
            case R.id.foreclosure_detail_service_process_rela:
                intent.setClass(this, ServiceProcessActivity.class);
                startActivity(intent);
                break;
            case R.id.foreclosure_detail_apply_for_resource:
                // Applying also requires a non-blank user_id before state is looked at.
                if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(ForeclosureDetailForCarActivity.this, "user_id"))) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    //如果可以点击，跳转该页面，如果不可以点击，批量流拍等状态用户不可以参与，弹出dialog,
                    if (APPLY_FOR_RESOURCE.equals(state)) {
                        // The extras carry the car name, the market price, the item ID and a TYPE
                        // of "1", all taken from ForeclosureDetail. finish() right after
                        // startActivity removes this screen, so going back from the next screen
                        // does not return here.
                        intent.setClass(this, ActivityoreclosureGetMoney.class);
                        intent.putExtra("Name", ForeclosureDetail.getCarName());
                        intent.putExtra("MarketPrice", ForeclosureDetail.getMarketPrice());
                        //类型和ID
                        intent.putExtra("ID", ForeclosureDetail.getID());
                        intent.putExtra("TYPE", "1");
                        startActivity(intent);
                        finish();
                    } else if (NOT_APPLY_FOR_RESOURCE.equals(state)) {
                        // Sold or failed items only get this dialog, and no other screen is
                        // started.
                        CustomDialog.Builder builder = new CustomDialog.Builder(this);
                        builder.setImageview("3");
                        builder.setMessage("此交易已经结束，不能进行配资！");
                        builder.setTitle("温馨提示");
                        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The positive button only dismisses the dialog.
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
                break;
            case R.id.foreclosure_detail_jump_to_top:
                // fullScroll with FOCUS_UP scrolls to the top. The button is hidden here directly,
                // because the scroll is not a touch move and onTouch would not hide it.
                foreclosureDetailSc.fullScroll(ScrollView.FOCUS_UP);
                foreclosureDetailJumpToTop.setVisibility(View.GONE);
        }
    }

    @Override  //scrollView 滑动时控制 top button 显示或隐藏
    public boolean onTouch(View v, MotionEvent event) {
        // Only move events are handled, so a fling that keeps scrolling after the finger lifts
        // does not change the button. The button shows once scrollY exceeds the screen height plus
        // 100 px; for a 1920 px screen that means beyond 2020 px. Any smaller offset hides it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int scrollY = v.getScrollY();
                int height = v.getHeight();
                int scrollViewMeasuredHeight = foreclosureDetailSc.getChildAt(0).getMeasuredHeight();
                if (scrollY > OtherUtils.getScreenHeight(this) + 100){
                    foreclosureDetailJumpToTop.setVisibility(View.VISIBLE);
                }else if (scrollY == 0) {
                    foreclosureDetailJumpToTop.setVisibility(View.GONE);
                } else {
                    foreclosureDetailJumpToTop.setVisibility(View.GONE);
                }
                break;
        }
        // Returning false leaves the event to the ScrollView, so it still scrolls normally.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's clearMemory has to run on the main thread, which onDestroy runs on.
        // clearDiskCache must not run there, so it is moved to a new thread.
        Glide.get(this).clearMemory();
        new Thread(new MyRunnable()).start();
        // System.gc only asks the runtime to collect; it may do nothing.
        System.gc();
    }

    /**
     * This inner class keeps a reference to the activity only to get Glide's instance. It clears
     * the whole disk cache, not just the images of this screen.
     */
    public class  MyRunnable implements  Runnable{
        @Override
        public void run() {
            Glide.get(ForeclosureDetailForCarActivity.this).clearDiskCache();   //清理磁盘缓存需要在子线程中执行
        }
    }

    /**
     * Keeps tapped links inside this WebView: the URL is loaded into the same view and false is
     * returned, so no external browser is opened.
     */
    class  webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;
        }
    }

}
