/*
 * Shows the details of one house item from a mortgaged-property auction listing. Item values come
 * from static getters on ForeclosureDetail, which this class never writes, so that shared state
 * must be filled before the screen opens. onCreate binds the views, sizes the picture area, starts
 * an asynchronous POST for the item's pictures, and then fills the text views, status badge and
 * HTML description in initData. The picture reply later decides between the rotating Banner and a
 * single fallback image. Clicks are routed through onClick by view id, touch movement on the
 * scroll view toggles a back-to-top button, and onDestroy empties Glide's memory and disk caches.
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

/*抵押房产*/
public class ForeclosureDetailForHouseActivity extends Activity implements View.OnTouchListener{
    /**
     * The binder in the same package writes these fields directly, so they must stay non-private.
     * Each id must also exist in activity_foreclosure_detail, or binding throws.
     */
    @Bind(R.id.foreclosure_detail_title_back)
    ImageView foreclosureDetailTitleBack;
    @Bind(R.id.foreclosure_detail_title_txt)
    TextView foreclosureDetailTitleTxt;
    @Bind(R.id.foreclosure_detail_back)
    RelativeLayout foreclosureDetailBack;
    /**
     * Sized from the screen width in onCreate, and shown only once the picture reply holds at
     * least one non-empty URL.
     */
    @Bind(R.id.foreclosure_detail_viewpager)
    Banner foreclosureDetailViewpager;
    /**
     * Uses the same layout params object as the Banner, so it fills exactly the same box when the
     * picture list is empty.
     */
    @Bind(R.id.foreclosure_detail_no_banner)
    ImageView foreclosureDetailNoBanner;//无轮播图时代替轮播图
    @Bind(R.id.foreclosure_detail_tile_logo)
    ImageView foreclosureDetailTileLogo;//红色标签
    @Bind(R.id.foreclosure_detail_time_state)
    TextView foreclosureDetailTimeState;//标签右侧状态
    @Bind(R.id.foreclosure_detail_time_count)
    TextView foreclosureDetailTimeCount;//时间
    @Bind(R.id.foreclosure_detail_description)
    TextView foreclosureDetailDescription;//商品描述
    @Bind(R.id.foreclosure_detail_start_price)
    TextView foreclosureDetailStartPrice;//起拍价格
    @Bind(R.id.foreclosure_detail_guide_price)
    TextView foreclosureDetailGuidePrice;//指导价格
    @Bind(R.id.foreclosure_detail_market_price_tag)
    TextView foreclosureDetailMarketPriceTag;//市场价格
    @Bind(R.id.foreclosure_detail_market_price)
    TextView foreclosureDetailMarketPrice;//市场价格
    @Bind(R.id.foreclosure_detail_market_price_get)
    ImageView foreclosureDetailMarketPriceGet;//登录按钮
    @Bind(R.id.foreclosure_detail_market_price_rela)
    RelativeLayout foreclosureDetailMarketPriceRela;//市场价格布局
    @Bind(R.id.foreclosure_detail_cycle)
    TextView foreclosureDetailCycle;//拍卖周期
    @Bind(R.id.foreclosure_detail_reserve_price)
    TextView foreclosureDetailReservePrice;//保留价
    @Bind(R.id.foreclosure_detail_delay_cycle)
    TextView foreclosureDetailDelayCycle;//延迟周期
    @Bind(R.id.foreclosure_detail_priority_person)
    TextView foreclosureDetailPriorityPerson;//优先竞买人
    @Bind(R.id.foreclosure_detail_place)
    TextView foreclosureDetailPlace;//标的物位置
    @Bind(R.id.foreclosure_detail_phone)
    TextView foreclosureDetailPhone;//电话号码
    @Bind(R.id.foreclosure_detail_manage_location)
    TextView foreclosureDetailManageLocation;//管理机构
    @Bind(R.id.foreclosure_detail_service_process)
    TextView foreclosureDetailServiceProcess;//服务流程
    @Bind(R.id.foreclosure_detail_service_process_jump)
    ImageView foreclosureDetailServiceProcessJump;
    @Bind(R.id.foreclosure_detail_service_process_rela)
    RelativeLayout foreclosureDetailServiceProcessRela;
    @Bind(R.id.foreclosure_detail_service_price)
    TextView foreclosureDetailServicePrice;//服务费用
    @Bind(R.id.foreclosure_detail_service_price_jump)
    ImageView foreclosureDetailServicePriceJump;
    @Bind(R.id.foreclosure_detail_service_price_rela)
    RelativeLayout foreclosureDetailServicePriceRela;
    @Bind(R.id.foreclosure_detail_service_protocol)
    TextView foreclosureDetailServiceProtocol;//合作协议
    @Bind(R.id.foreclosure_detail_service_protocol_jump)
    ImageView foreclosureDetailServiceProtocolJump;
    @Bind(R.id.foreclosure_detail_service_protocol_rela)
    RelativeLayout foreclosureDetailServiceProtocolRela;
    @Bind(R.id.foreclosure_detail_webview)
    WebView webView;//网页文本
    @Bind(R.id.foreclosure_detail_ll)
    LinearLayout foreclosureDetailLl;
    @Bind(R.id.foreclosure_detail_apply_for_resource)
    Button foreclosureDetailApplyForResource;//“我要配资”按钮
    @Bind(R.id.foreclosure_detail_jump_to_top)
    ImageButton foreclosureDetailJumpToTop;//返回顶部
    @Bind(R.id.foreclosure_detail_sc)
    ScrollView foreclosureDetailSc;
    /**
     * Collects picture URLs from the server reply. It is only appended to and never cleared, so it
     * holds the results of the single request made in onCreate.
     */
    List<String> imgurls = new ArrayList<>();
    /**
     * Passed as the request tag in initBannerData.
     */
    private static String TAG = ForeclosureDetailForHouseActivity.class.getSimpleName();
    @Bind(R.id.foreclosure_detail_notice)
    TextView foreclosureDetailNotice;//友情提示
    @Bind(R.id.foreclosure_detail_view)
    View foreclosureDetailView;

    /**
     * These two markers are the only values stored in state. onClick compares against them with
     * equals, so no other value has any effect.
     */
    private static String APPLY_FOR_RESOURCE = "APPLY_FOR_RESOURCE";
    private static String NOT_APPLY_FOR_RESOURCE = "NOT_APPLY_FOR_RESOURCE";
    @Bind(R.id.foreclosure_detail_type)
    TextView foreclosureDetailType;//商品类型
    @Bind(R.id.foreclosure_detail_type_ll)
    LinearLayout foreclosureDetailTypeLin;//商品类型布局

    /**
     * Stays null until initData sees a house state from 1 to 4. It decides what the apply button
     * does for a logged-in user.
     */
    private String state;
    /**
     * The Right-suffixed views receive the item values in initData. Their unsuffixed counterparts
     * bound above are not written anywhere in this class.
     */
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
    @Bind(R.id.foreclosure_detail_place_right)
    TextView foreclosureDetailPlaceRight;
    @Bind(R.id.foreclosure_detail_phone_right)
    TextView foreclosureDetailPhoneRight;
    @Bind(R.id.foreclosure_detail_manage_location_right)
    TextView foreclosureDetailManageLocationRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder searches this
        // activity's views and fails on any id it cannot find.
        setContentView(R.layout.activity_foreclosure_detail);
        ButterKnife.bind(this);
        // Height is two thirds of the screen width. For example, a 1080 px wide screen gives 1080
        // * 2 / 3 = 720 px.
        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams
                (OtherUtils.getScreenWidth(this), OtherUtils.getScreenWidth(this) * 2 / 3);
        foreclosureDetailViewpager.setLayoutParams(checkParams);
        // The same params object serves both views, so the fallback image occupies exactly the
        // banner's box.
        foreclosureDetailNoBanner.setLayoutParams(checkParams);
        // Starts the picture request, whose reply is handled in its callback. Nothing here waits
        // for it, and initData fills the text fields without depending on it.
        initBannerData();
        // Registers this activity as the scroll view's touch listener, which is what drives the
        // back-to-top button in onTouch.
        foreclosureDetailSc.setOnTouchListener(this);
        initData();
    }

    private void initData() {//详情
        // Each known state sets the badge image, status text, date line, apply colour and state
        // together. A state outside 1 to 4 leaves all of them unset, including state.
        switch (ForeclosureDetail.getHouseState()) {//判断竞拍信息
            case 1://即将开拍
                foreclosureDetailTileLogo.setImageResource(R.mipmap.detail_is_about_to_begin);
                foreclosureDetailTimeState.setText("即将开始");
                // ChangeData gets the begin date for an upcoming auction and the end date in the
                // other three states, always with format argument 2.
                foreclosureDetailTimeCount.setText("起拍时间  " + OtherUtils.ChangeData(ForeclosureDetail.getHouseBeginDate(), 2));//起拍时间
                state = APPLY_FOR_RESOURCE;
                // The teal background marks the apply button as usable in states 1 and 2, and grey
                // marks states 3 and 4. The colour is visual only; the click behaviour comes from
                // state.
                foreclosureDetailApplyForResource.setBackgroundColor(Color.parseColor("#2BB7AA"));//设置配资的背景颜色
                break;
            case 2://正在进行
                foreclosureDetailTileLogo.setImageResource(R.mipmap.detail_the_ongoing);
                foreclosureDetailTimeState.setText("正在进行");
                foreclosureDetailTimeCount.setText("结束时间  " + OtherUtils.ChangeData(ForeclosureDetail.getHouseEndDate(), 2));
                state = APPLY_FOR_RESOURCE;
                foreclosureDetailApplyForResource.setBackgroundColor(Color.parseColor("#2BB7AA"));
                break;
            case 3://已成交
                foreclosureDetailTileLogo.setImageResource(R.mipmap.detail_the_end_of_the);
                foreclosureDetailTimeState.setText("已成交");
                foreclosureDetailTimeCount.setText("成交时间  " + OtherUtils.ChangeData(ForeclosureDetail.getHouseEndDate(), 2));
                state = NOT_APPLY_FOR_RESOURCE;
                foreclosureDetailApplyForResource.setBackgroundColor(Color.parseColor("#a6a6a6"));
                break;
            case 4://流拍
                foreclosureDetailTileLogo.setImageResource(R.mipmap.detail_auction);
                foreclosureDetailTimeState.setText("流拍");
                foreclosureDetailTimeCount.setText("结束时间  " + OtherUtils.ChangeData(ForeclosureDetail.getHouseEndDate(), 2));
                state = NOT_APPLY_FOR_RESOURCE;
                foreclosureDetailApplyForResource.setBackgroundColor(Color.parseColor("#a6a6a6"));
                break;
        }
        // The type row is always made visible, even when the type code below is outside 1 to 5 and
        // the text stays as laid out.
        foreclosureDetailTypeLin.setVisibility(View.VISIBLE);
        //判断类型
        switch (ForeclosureDetail.getHouseType()){
            case 1:
                foreclosureDetailType.setText("商品房");
                break;
            case 2:
                foreclosureDetailType.setText("经济适用房");
                break;
            case 3:
                foreclosureDetailType.setText("公房");
                break;
            case 4:
                foreclosureDetailType.setText("使用权");
                break;
            case 5:
                foreclosureDetailType.setText("商住两用");
                break;
        }
        //市场价格是否登录显示
        if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(this, "user_id"))) {//未登录状态
            foreclosureDetailMarketPriceGet.setVisibility(View.VISIBLE);//显示登录按钮
            foreclosureDetailMarketPrice.setText("请点击查看");
        } else {//登录状态
            foreclosureDetailMarketPriceGet.setVisibility(View.GONE);
            // For a logged-in user, onResume runs after onCreate and replaces this price text. The
            // figure is shown again only after the row is tapped.
            foreclosureDetailMarketPrice.setText("￥" + OtherUtils.ChangeDoubleMoney(ForeclosureDetail.getHouseMarketPrice()) + "元");//市场价
        }

        // getHouseName must not return null here. An empty name leaves the description text as
        // defined in the layout.
        if (!ForeclosureDetail.getHouseName().isEmpty()) {//判断名称是否为空
            foreclosureDetailDescription.setText((ForeclosureDetail.getHouseName()));
        }
        foreclosureDetailStartPrice.setText("￥" + OtherUtils.ChangeDoubleMoney(ForeclosureDetail.getHouseBeginPrice()) + "元");//起拍价
        foreclosureDetailGuidePriceRight.setText(OtherUtils.ChangeDoubleMoney(ForeclosureDetail.getHouseGuidancePrice()) + "元");//指导价
        // The auction period is shown as the raw getter value followed by the hours unit.
        foreclosureDetailCycleRight.setText(ForeclosureDetail.getHouseAuctionPeriod() + "小时");//拍卖周期
        foreclosureDetailReservePriceRight.setText(ForeclosureDetail.getHouseKeepPrice());//保留价
        // A fixed five minutes per extension is shown for every item, rather than a value read
        // from ForeclosureDetail.
        foreclosureDetailDelayCycleRight.setText("5分钟/次");//延迟周期
        foreclosureDetailPriorityPersonRight.setText(ForeclosureDetail.getHousePreemptionName());//优先竞买
        foreclosureDetailPlaceRight.setText(ForeclosureDetail.getHouseAdress());//标的物位置
        foreclosureDetailPhoneRight.setText((ForeclosureDetail.getHouseLinkman()));//联系方式
        foreclosureDetailManageLocationRight.setText(((ForeclosureDetail.getHouseHandleUnit())));//管理机构
        //富文本展示的友情提示
        foreclosureDetailNotice.setText(Html.fromHtml(
                        "\t\t\t\t1.竞拍前请务必遵照《竞买公告》及,《竞买须知》《标的物情况介绍表》要求,进行实地看样,调查标的物信息（如过户要求，违章情况）,了解竞买资质,委托代理及尾款支付方式等内容。" +
                        " <b>如违反相关规定您的保证金可能会被法院划扣并产生其他司法处罚等后果，请理性参拍！</b><br>" +
                        "\t\t\t\t2.竞买人如欲委托他人参拍的，请提前与法院确认是否可行并办理相应的委托手续，否则法院将视为实际竞买人并办理交割手续。<b>因未办理委托手续导致的二次过户风险及因此产生的相关税费由竞买人自行承担。</b><br>" +
                        "\t\t\t\t3.<b>请仔细阅读标的物详情，再进行竞拍，包括房屋面积，周边配套，交通，学区等标的物详细情况，以法院实地告知为准，如有疑问请咨询法院。</b>"
        ));
        // The web description is loaded last, after every text field has been filled.
        initWebView();
    }

    private void initWebView() {
        // All settings are applied before loadDataWithBaseURL, so they govern how the introduction
        // markup is rendered, including script, DOM storage and the cache-first mode for any
        // resources it pulls in.
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //缩放操作
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        //其他细节操作
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        webSettings.setSupportZoom(false); //不支持缩放
        webView.setWebChromeClient(new WebChromeClient());
        // The introduction from ForeclosureDetail is inserted as raw HTML inside a body element.
        // With a null base URL, relative links in it have nothing to resolve against, and utf-8
        // keeps the Chinese text intact.
        webView.loadDataWithBaseURL(null,
                "<html><header><header><body>" + ForeclosureDetail.getHouseIntroduction() + "</body></html>"
                , "text/html", "utf-8", null);
        // Set after the load call. It governs links tapped inside the loaded description, not the
        // initial load.
        webView.setWebViewClient(new webViewClient());

    }

    /**
     * Keeps links tapped in the description inside this WebView instead of handing them to another
     * app.
     */
    class webViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            //使用Webview打开链接
            view.loadUrl(url);
            // Returning false lets the WebView carry on with the navigation itself.
            return false;
        }
    }

    /**
     * 展示轮播图数据
     */
    private void initBannerData() {
        // The server is asked for the pictures of one item, identified by the ID taken from
        // ForeclosureDetail.
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", ForeclosureDetail.getHouseID());
        VolleyRequest.RequestPost(this, "https://api.service.example/api/ShotCar/GetShotCarPicture", TAG, map, new VolleyInterface(this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                // The reply body goes through OtherUtils.deCode first. A null result skips parsing
                // and leaves both picture views in their layout state.
                String data = OtherUtils.deCode(result);
                if (data != null) {
                    getJsonData(data);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // A failed request is only logged, so the picture area keeps whatever visibility
                // the layout gives it.
                Log.d("Rain", "Error:" + error);
            }
        });

    }

    /**
     * 解析json轮播图数据
     */
    private void getJsonData(String result) {
        JSONArray jsonArray = null;
        try {
            // Expects a JSON array of objects, each with a PictureURL string. For example,
            // [{"PictureURL":"a.jpg"},{"PictureURL":""}] adds one URL and the Banner is shown. An
            // object without PictureURL makes getString throw, which ends the loop, skips the
            // visibility switch and keeps the URLs added so far.
            jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                String pictureURL = json.getString("PictureURL");//添加数据PictureURL轮播图
                if (!pictureURL.isEmpty()) {
                    imgurls.add(pictureURL);
                }
            }
            // With no usable URL, the fallback ImageView takes the space and loads the single
            // house image URL from ForeclosureDetail.
            if (imgurls.size() == 0) {
                foreclosureDetailNoBanner.setVisibility(View.VISIBLE);
                foreclosureDetailViewpager.setVisibility(View.GONE);
                ShowImage.loadImage(this, ForeclosureDetail.getHouseUrl(), foreclosureDetailNoBanner);//图片的地址

            } else {
                foreclosureDetailNoBanner.setVisibility(View.GONE);
                foreclosureDetailViewpager.setVisibility(View.VISIBLE);
                // The Banner is configured and started only on this branch, so it never runs with
                // an empty list.
                initBanner(imgurls);
            }
        }  catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置轮播图基本参数
     */
    private void initBanner(List<String> list) {
        // All options are set before start(), which begins the rotation with them. The delay is in
        // milliseconds, so pictures change every 3 seconds.
        foreclosureDetailViewpager.setBannerStyle(BannerConfig.NUM_INDICATOR);//设置bannerStyle
        foreclosureDetailViewpager.setImageLoader(new GlideImageLoader());//设置图片加载器
        foreclosureDetailViewpager.setImages(list);//图片轮播地址
        foreclosureDetailViewpager.setBannerAnimation(Transformer.Default);//设置动画效果
        foreclosureDetailViewpager.isAutoPlay(true);
        foreclosureDetailViewpager.setDelayTime(3000);//设置轮播时间
        foreclosureDetailViewpager.setIndicatorGravity(BannerConfig.CENTER);//设置指示器位置
        foreclosureDetailViewpager.start();//轮播开始调用
    }

    @OnClick({
            R.id.foreclosure_detail_title_back,//返回
            R.id.foreclosure_detail_market_price_rela,//市场价格
            R.id.foreclosure_detail_service_process_rela,//服务流程
            R.id.foreclosure_detail_service_price_rela,//服务费用
            R.id.foreclosure_detail_service_protocol_rela,//合作协议
            R.id.foreclosure_detail_apply_for_resource,//我要配资
            R.id.foreclosure_detail_jump_to_top//返回顶部
    })
    public void onClick(View v) {
        // One Intent is built up front and given a target class only in the branches that open
        // another screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.foreclosure_detail_title_back://返回
                finish();
                break;
            case R.id.foreclosure_detail_market_price_rela://market_price
                // A logged-out user is sent to the login screen. A logged-in user gets the
                // formatted market price written into the row, replacing the placeholder set by
                // onResume.
                if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(this, "user_id"))) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    foreclosureDetailMarketPrice.setText("￥" + OtherUtils.ChangeDoubleMoney(ForeclosureDetail.getHouseMarketPrice()) + "元");//市场价
                }
                break;
            case R.id.foreclosure_detail_service_process_rela://服务流程
                intent.setClass(this, ServiceProcessActivity.class);
                startActivity(intent);
                break;
            case R.id.foreclosure_detail_apply_for_resource://“我要配资”界面
                if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(this, "user_id"))) {//未登录
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {//已登陆
                    // state is set only by initData, and only for house states 1 to 4; in any
                    // other state the button does nothing.
                    if (APPLY_FOR_RESOURCE.equals(state)) {//判断是否可以配资
                        // Sends the name, market price, ID and a type code to the next screen,
                        // then finishes this one so that going back from there does not return
                        // here.
                        intent.setClass(this, ActivityoreclosureGetMoney.class);
                        intent.putExtra("Name", ForeclosureDetail.getHouseName());//传递给下一个界面标题
                        intent.putExtra("MarketPrice", ForeclosureDetail.getHouseMarketPrice());//传递给下一个界面价格
                        intent.putExtra("ID", ForeclosureDetail.getHouseID());//传递给下一个界面ID
                        intent.putExtra("TYPE","2");//"2"表示抵押房产
                        startActivity(intent);
                        finish();
                    } else if (NOT_APPLY_FOR_RESOURCE.equals(state)) {//已经结束，不能配资对话框
                        // Finished auctions (states 3 and 4) only get an information dialog, whose
                        // single button closes it.
                        CustomDialog.Builder builder = new CustomDialog.Builder(this);
                        builder.setImageview("3");
                        builder.setMessage("此交易已经结束，不能进行配资！");
                        builder.setTitle("温馨提示");
                        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
                break;
            case R.id.foreclosure_detail_jump_to_top://返回顶部
                // Scrolls to the top and hides the button at once, because onTouch would not
                // otherwise update it without another finger move.
                foreclosureDetailSc.fullScroll(ScrollView.FOCUS_UP);
                foreclosureDetailJumpToTop.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Only ACTION_MOVE events change the button; taps and lifts pass through untouched.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int scrollY = v.getScrollY();
                int height = v.getHeight();
                int scrollViewMeasuredHeight = foreclosureDetailSc.getChildAt(0).getMeasuredHeight();
                // The button appears once the scroll offset exceeds one screen height plus 100 px.
                // On a 1920 px screen the threshold is 2020, so scrollY 2500 shows the button and
                // 1500 hides it. Both other branches hide it.
                if (scrollY > OtherUtils.getScreenHeight(this) + 100) {
                    foreclosureDetailJumpToTop.setVisibility(View.VISIBLE);
                } else if (scrollY == 0) {
                    foreclosureDetailJumpToTop.setVisibility(View.GONE);
                } else {
                    foreclosureDetailJumpToTop.setVisibility(View.GONE);
                }
                break;
        }
        // Returning false leaves the event to the ScrollView, so scrolling itself still works.
        return false;
    }

    /**
     * 从登录界面回到主界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again when returning from LoginActivity. A logged-in user sees
        // this placeholder until tapping the price row.
        if (!OtherUtils.isBlank(PreferencesUtils.getSharePreStr(this, "user_id"))) {//已登录回来可获取数据
            foreclosureDetailMarketPrice.setText("点击查看");
        }
    }

    @Override
    protected void onDestroy() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the disk part runs in a new thread.
        super.onDestroy();
        // 清除使用过程中的缓存
        // 主线程
        Glide.get(this).clearMemory();
        // 子线程
        new Thread(new MyRunnable()).start();
        // System.gc only requests a collection, and the runtime may ignore it.
        System.gc();
    }

    /**
     * An inner class, so it can pass the activity to Glide.get. The thread keeps that reference
     * until the disk cache is cleared.
     */
    public class MyRunnable implements Runnable {
        @Override
        public void run() {
            Glide.get(ForeclosureDetailForHouseActivity.this).clearDiskCache();
        }
    }
}
