/*
 * Builds the home screen of a loan-matching app. It shows an image banner, a rotating local
 * banner, summary statistics, a short list of recommended orders and shortcut buttons, all filled
 * from POST requests whose responses are decoded and then parsed as JSON. onCreateView inflates
 * and binds the views, and onActivityCreated then starts the data requests, wires the listeners
 * and optionally checks for an app update. Clicks on shortcuts and list rows first check for a
 * stored "user_id" and send users without one to the login screen. A list row opens its detail
 * screen only after the server confirms the user's authentication.
 */
package com.evvenor.ddzq.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.activity.ApproveUserActivity;
import com.evvenor.ddzq.activity.FindCarActivity;
import com.evvenor.ddzq.activity.FindHouseActivity;
import com.evvenor.ddzq.activity.FindMoneyActivity;
import com.evvenor.ddzq.activity.FindMoneyDetailActivity;
import com.evvenor.ddzq.activity.GameActivity;
import com.evvenor.ddzq.activity.LoginActivity;
import com.evvenor.ddzq.activity.MainActivity;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.adapter.FindMoneyAdapter;
import com.evvenor.ddzq.adapter.ViewPagerAdapter;
import com.evvenor.ddzq.bean.FindMoneyBean;
import com.evvenor.ddzq.bean.MoneyDetail;
import com.evvenor.ddzq.utils.BroadcastManager;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.TestLoopAdapter;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.utils.image.GlideImageLoader;
import com.evvenor.ddzq.view.Progressbar_Dialog;
import com.evvenor.ddzq.view.ScrollViewExtend;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each click on a view and each list row selection comes back to this fragment, so onClick and
 * onItemClick branch on the view id or the row position.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static String TAG = "Kite,HomeFragment";
    private Banner mViewPager;
    private LinearLayout mFindMoney_layout;
    private LinearLayout mFindCar_layout;
    private LinearLayout mFindHourse_layout;
    private LinearLayout mAuction_layout;
    private TextView mNPAPrice;
    private TextView mDebtPrice;
    private TextView mParents;
    private TextView mAllNum;
    private ImageView mImageHome;
    private ArrayList<String> mImagesList;
    private ImageView imgNewMoney;
    private ImageView imgNewCar;
    private ImageView imgNewHouse;
    private ImageView imgNewAuction;
    private RollPagerView vpSecond;
    /**
     * Both views are clickable: the first leads to the full order list and the second starts city
     * selection.
     */
    private TextView tvMomeyMore,tv_City;
    private ListView lvMoney;
    /**
     * Created again on every list response, and WantJumpDatil reads rows back from it by position.
     */
    private FindMoneyAdapter mAdapter;
    /**
     * Rebuilt from scratch on each list response, so no rows from an earlier response remain.
     */
    private List<FindMoneyBean> mList;
    // 访问网络提示
    private Dialog loadingDialog;
    private ScrollViewExtend scrollView;
    private RelativeLayout relTitle;
    /**
     * Measured height of vpSecond, set once after the first layout pass; it is the scroll distance
     * over which the title bar fades in.
     */
    private int titleHeight;
    private ImageView imgOpenSlide;
    private ProgressDialog mProgressBar;
    /**
     * appName through appMsg hold the fields of the latest version response, and the update dialog
     * and download read them afterwards.
     */
    private String appName;
    private String appCode;
    private String appUrl;
    private String appMsg;
    private ViewPagerAdapter mViewPagerAdapter;
    private boolean isRunning;
    /**
     * Drawable resource ids for the local banner, filled in initLocalBanner.
     */
    ArrayList<Integer> locals;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initView(view);
        // Both banners get the full screen width and half of it as height; on a 1080-pixel-wide
        // screen they become 1080 by 540.
        LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(OtherUtils.getScreenWidth(getActivity()), OtherUtils.getScreenWidth(getActivity()) / 2);
        mViewPager.setLayoutParams(checkParams);
        mImageHome.setLayoutParams(checkParams);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView has already run in onCreateView, so every view field used by the steps below is
        // bound by this point.
        super.onActivityCreated(savedInstanceState);
        // 关闭提示框
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // loadingDialog is created in initView but not shown there, so this only runs if
            // something else has shown it.
            loadingDialog.dismiss();
        }
        // initData only starts asynchronous requests, so listeners are in place before any
        // response can fill the views.
        initData();
        initListerner();
        isSureUpdata();
    }

    //如果需要检查更新，那么就去请求网络
    private void isSureUpdata() {
        // The update check runs only when the "updata_app" preference is true, and that flag is
        // cleared before the request, so it costs one request each time the flag is set.
        if (PreferencesUtils.getSharePreBoolean(getActivity(), "updata_app")) {
            // 再清除该标识
            PreferencesUtils.putSharePre(getActivity(), "updata_app", false);
            UpdataApp();
        }
    }

    //请求服务端版本信息
    private void UpdataApp() {
        // The request sends an empty parameter map, and its tag TAG + "1" differs from the tags of
        // the other requests in this class.
        HashMap<String, String> map = new HashMap<>();
        VolleyRequest.RequestPost(getActivity(), "https://api.app-server.example/api/Version/GetAndroidVersion", TAG + "1", map, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                // The response body is passed through OtherUtils.deCode, and the JSON parsing
                // works on the result.
                String data = OtherUtils.deCode(result);
                getUpdataJson(data);
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Kite", "Error:" + error);
            }
        });
    }

    /**
     * All four version fields must be present, or getString throws JSONException, nothing else in
     * the response is read and no dialog appears.
     */
    private void getUpdataJson(String data) {
        try {
            JSONObject object = new JSONObject(data);
            appName = object.getString("VersionName");
            appCode = object.getString("VersionCode");
            appUrl = object.getString("VersionUrl");
            appMsg = object.getString("VersionMsg");
            // getVersionCode throws if the package cannot be found, and the general Exception
            // catch below then skips the dialog.
            int versionCode = getVersionCode();
            Log.e("kite", "服务端版本号为：" + appCode + ",本机app版本：" + versionCode);
            // A server "VersionCode" of "12" against an installed versionCode of 11 shows the
            // dialog, while a non-numeric value throws NumberFormatException and is caught below.
            if (Integer.valueOf(appCode) > versionCode) {
                showUpdateDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the versionCode that PackageManager reports for the fixed package name passed here,
     * which may not be the running package.
     */
    private int getVersionCode() throws Exception {
        //包管理器：管理清单文件重的节点信息。<manifest>包节点
        PackageManager pm = getActivity().getPackageManager();
        //获取包信息
        PackageInfo packInfo = pm.getPackageInfo("com.evvenor.ddzq.activity", 0);
        int versioncode = packInfo.versionCode;
        return versioncode;
    }

    /**
     * Builds the upgrade prompt from appName and appMsg, which getUpdataJson must have set first.
     */
    private void showUpdateDialog() {
        //创建一个对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("请升级APP至版本" + appName);
        builder.setMessage(appMsg);
        // Not cancelable, so only the two buttons close the dialog; the negative button's empty
        // handler just lets it close.
        builder.setCancelable(false);
        builder.setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // The APK is written to external storage, so the download starts only when that
                // storage reports MEDIA_MOUNTED.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    downFile(appUrl);
                } else {
                    Toast.makeText(getActivity(), "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }
    /**
     * Shows a horizontal progress dialog, then streams the file at path to external storage on a
     * new thread and calls update when the copy finishes.
     */
    void downFile(final String path) {
        mProgressBar = new ProgressDialog(getActivity());
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressBar.setTitle("正在下载");
        mProgressBar.setMessage("请稍候...");
        mProgressBar.setProgress(0);
        mProgressBar.setCancelable(false);
        mProgressBar.show();
        // The network copy runs off the main thread, and the progress dialog is cancelled on each
        // path shown here: success, a malformed URL or an IOException.
        new Thread() {
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(path);
                    conn = (HttpURLConnection) url.openConnection();
                    // The maximum is the HTTP Content-Length, so with a length of 2,048,000 bytes
                    // the bar fills as the read total reaches that value.
                    mProgressBar.setMax(conn.getContentLength());
                    InputStream is = conn.getInputStream();
                    File file = null;
                    FileOutputStream fileOutputStream = null;
                    if (is != null) {
                        //在SD卡上创建一个文件。
                        file = new File(Environment.getExternalStorageDirectory(), "滴滴找钱.apk");
                        // Saved under a fixed name in the external storage root, the same path
                        // that update reads back.
                        fileOutputStream = new FileOutputStream(file);
                        //按缓冲区分块读取
                        byte[] buf = new byte[1024];
                        int ch = -1;
                        int process = 0;
                        // Reads at most 1024 bytes per pass and adds the count actually read to
                        // the running total; read returns -1 at end of stream, which ends the
                        // loop.
                        while ((ch = is.read(buf)) != -1) {
                            fileOutputStream.write(buf, 0, ch);
                            process += ch;
                            mProgressBar.setProgress(process);
                        }
                    }
                    fileOutputStream.flush();
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    // update is called on this worker thread right after the file is closed.
                    mProgressBar.cancel();
                    update();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    mProgressBar.cancel();
                } catch (IOException e) {
                    e.printStackTrace();
                    mProgressBar.cancel();
                }
            }
        }.start();

    }
    /**
     * Installs the downloaded APK by sending an ACTION_VIEW intent with the Android package
     * archive MIME type.
     */
    void update() {
        File apk = new File(Environment.getExternalStorageDirectory(), "滴滴找钱.apk");
        // A file that fails the signature check is deleted, so no install screen opens for it.
        if (!isSignedLikeThisApp(apk)) {
            Log.e(TAG, "安装包签名与本应用不一致，已取消安装");
            apk.delete();
            return;
        }
//        隐式意图
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, has the same package name as the running app and
     * has exactly the same set of signatures as the installed package.
     */
    private boolean isSignedLikeThisApp(File apk) {
        Context context = getActivity();
        // A detached fragment (no activity) or a missing or non-regular file counts as a mismatch.
        if (context == null || !apk.isFile()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // getPackageArchiveInfo returns null for a file that is not a readable package, which is
        // handled as a mismatch below.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            // Looks up the running app's own signatures by package name to compare with the
            // archive.
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Both sides become sets, so order and duplicate entries do not matter: installed {A,
            // B} equals archive {B, A}, but {A} does not equal {A, B}.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Binds every view field and sets up the city label; it must run before initData or
     * initListerner touch any of these fields.
     */
    private void initView(View view) {
        // The loading dialog is created here and later hidden by the list and statistics handlers.
        loadingDialog = Progressbar_Dialog.createLoadingDialog(getActivity());
        mViewPager = (Banner) view.findViewById(R.id.home_viewpager);
        mFindMoney_layout = (LinearLayout)view.findViewById(R.id.home_findmoney_layout);
        mFindCar_layout = (LinearLayout)view.findViewById(R.id.home_findcar_layout);
        mFindHourse_layout = (LinearLayout)view.findViewById(R.id.home_findhourse_layout);
        mAuction_layout = (LinearLayout)view.findViewById(R.id.home_auction_layout);
        mNPAPrice = (TextView)view.findViewById(R.id.home_npaprice);
        mDebtPrice = (TextView)view.findViewById(R.id.home_debtprice);
        mParents = (TextView)view.findViewById(R.id.home_parents);
        mAllNum = (TextView)view.findViewById(R.id.home_allnum);
        mImageHome = (ImageView)view.findViewById(R.id.home_banner);
        imgNewMoney = (ImageView)view.findViewById(R.id.img_home_money);
        imgNewCar = (ImageView)view.findViewById(R.id.img_home_car);
        imgNewHouse = (ImageView)view.findViewById(R.id.img_home_house);
        imgNewAuction = (ImageView)view.findViewById(R.id.img_home_auction);
        vpSecond = (RollPagerView)view.findViewById(R.id.vp_home_second);
        tvMomeyMore = (TextView)view.findViewById(R.id.tv_money_more);
        lvMoney = (ListView)view.findViewById(R.id.lv_home);
        scrollView = (ScrollViewExtend)view.findViewById(R.id.scrollView_home);
        relTitle = (RelativeLayout)view.findViewById(R.id.rel_home_title);
        imgOpenSlide  =(ImageView)view.findViewById(R.id.img_home_slide);
        tv_City = (TextView)view.findViewById(R.id.tv_home_city);
        String city = PreferencesUtils.getSharePreStr(getActivity(), "city_name");
        // A blank stored city shows the default "北京"; after that, a "city_name" action registered
        // with BroadcastManager rereads the stored city whenever that action fires.
        tv_City.setText(OtherUtils.isBlank(city) ? "北京" : city);
        //左边菜单的选择城市，广播接收器
        BroadcastManager.getInstance(getActivity()).addAction("city_name", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tv_City.setText(PreferencesUtils.getSharePreStr(getActivity(),"city_name"));
            }
        });

    }

    /**
     * The local banner is set up at once, and the three network requests that follow finish in
     * whatever order the responses arrive.
     */
    private void initData() {
        initLocalBanner();
        getBannerData();
        getIntentData();
        initHomeList();
    }

    /**
     * Asks for page 1 with 10 orders that are flagged both new and recommended.
     */
    private void initHomeList() {
        // 联网请求
        HashMap<String, String> maps = new HashMap<>();
        maps.put("IsNew", String.valueOf(1));
        maps.put("IsRecommend", String.valueOf(1));
        maps.put("PageIndex", String.valueOf(1));
        maps.put("PageSize", String.valueOf(10));
        VolleyRequest.RequestPost(getActivity(), "https://api.app-server.example/api/Order/GetOrders", TAG, maps, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                Log.e(TAG, String.valueOf(data));
                // A null decode result leaves the list empty, and errors are only logged.
                if (data != null) {
                    getHomeListData(data);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d(TAG, "Error:" + error);
            }
        });
    }

    /**
     * Parses the order array into FindMoneyBean rows and shows them; the whole parse is one try
     * block, so a bad entry anywhere keeps every row from showing.
     */
    private void getHomeListData(String result) {
        mList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            // For each numeric field, getString throws if the key is absent, and a JSON null reads
            // as the text "null" and becomes 0; any other value goes through optDouble or optInt.
            for (int i = 0;i<array.length();i++){
                JSONObject jsonObject = array.getJSONObject(i);
                double Amount,SellProportion;
                int Monthly;
                int IsNew,IsCapital,IsRecommend,CreditorType,MortgageType,OrderStatus;
                double  StrikePrice;
                String ClaimCertificate,ObligorRegName,CreditorRegName,OrderCode,ID,Remarks,PublishUserID;
                //因为有可能为null，故设置为0
                if (jsonObject.getString("Amount").equals("null")){
                    Amount = 0.0;
                }else{
                    Amount = jsonObject.optDouble("Amount");
                }
                if (jsonObject.getString("SellProportion").equals("null")){
                    SellProportion = 0.0;
                }else{
                    SellProportion =jsonObject.optDouble("SellProportion");
                }
                if (jsonObject.getString("Monthly").equals("null")){
                    Monthly = 0;
                }else{
                    Monthly =jsonObject.optInt("Monthly");
                }
                if (jsonObject.getString("IsNew").equals("null")){
                    IsNew = 0;
                }else{
                    IsNew =jsonObject.optInt("IsNew");
                }
                if (jsonObject.getString("IsCapital").equals("null")){
                    IsCapital = 0;
                }else{
                    IsCapital =jsonObject.optInt("IsCapital");
                }
                if (jsonObject.getString("IsRecommend").equals("null")){
                    IsRecommend = 0;
                }else{
                    IsRecommend =jsonObject.optInt("IsRecommend");
                }
                if (jsonObject.getString("CreditorType").equals("null")){
                    CreditorType = 0;
                }else{
                    CreditorType =jsonObject.optInt("CreditorType");
                }
                if (jsonObject.getString("MortgageType").equals("null")){
                    MortgageType = 0;
                }else{
                    MortgageType =jsonObject.optInt("MortgageType");
                }
                if (jsonObject.getString("OrderStatus").equals("null")){
                    OrderStatus = 0;
                }else{
                    OrderStatus =jsonObject.optInt("OrderStatus");
                }
                if (jsonObject.getString("StrikePrice").equals("null")){
                    StrikePrice = 0.0;
                }else{
                    StrikePrice =jsonObject.optDouble("StrikePrice");
                }
                // Text fields use optString, so an absent key gives an empty string instead of an
                // exception.
                ClaimCertificate =jsonObject.optString("ClaimCertificate");
                ObligorRegName =jsonObject.optString("ObligorRegName");
                CreditorRegName =jsonObject.optString("CreditorRegName");
                PublishUserID =jsonObject.optString("PublishUserID");
                OrderCode =jsonObject.optString("OrderCode");
                ID =jsonObject.optString("ID");
                Remarks = jsonObject.optString("Remarks");
                //创建对象
                FindMoneyBean queryData = new FindMoneyBean(IsNew, IsRecommend, IsCapital, Monthly, Amount, StrikePrice, CreditorType, MortgageType, ObligorRegName,
                        CreditorRegName, SellProportion, OrderCode, ID, PublishUserID, OrderStatus, ClaimCertificate, Remarks);
                //集合存储
                mList.add(queryData);
            }
            //适配器装配
            setAdapter(mList);
            // 去除浮现框
            loadingDialog.hide();
        } catch (JSONException e) {
            // On a parse failure the adapter is left unchanged and the loading dialog is not
            // hidden here.
            e.printStackTrace();
            Log.e("kite", "捕获到异常，已抛出");
        }
    }

    /**
     * Replaces the list adapter each time and then resizes the list so all rows fit inside the
     * scroll view.
     */
    private void setAdapter(List<FindMoneyBean> lists) {
        mAdapter = new FindMoneyAdapter(getActivity(),lists);
        lvMoney.setAdapter(mAdapter);
        setListViewHeightBasedOnChildren(lvMoney);
    }

    /**
     * Sets up the second carousel from two bundled drawables; it needs no network data.
     */
    private void initLocalBanner() {
        int [] localBanners  ={R.mipmap.home_banner_auction_car,R.mipmap.home_banner_auction_house};
        locals = new ArrayList<Integer>();
        for (int i = 0;i<localBanners.length;i++){
            locals.add(localBanners[i]);
        }
        // Selected dots use #2BB7AA and the rest are gray; pages advance every 3000 ms with a 500
        // ms transition.
        vpSecond.setHintView(new ColorPointHintView(getActivity(),Color.parseColor("#2BB7AA"),Color.GRAY));
        //设置播放间隔时间
        vpSecond.setPlayDelay(3000);
        //设置动画时长
        vpSecond.setAnimationDurtion(500);
        // Hint alpha 0 makes the dot indicator transparent.
        vpSecond.setHintAlpha(0);
        TestLoopAdapter adapter = new TestLoopAdapter(vpSecond,locals,getActivity());
        vpSecond.setAdapter(adapter);
    }

    /**
     * Requests the home statistics with an empty parameter map under tag TAG + "2".
     */
    private void getIntentData() {
        HashMap<String, String> map = new HashMap<>();
        VolleyRequest.RequestPost(getActivity(), "https://api.app-server.example/api/HomePage/HomeDataAPI", TAG + "2", map, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                Log.d("Kite", "Success:" + data);
                if (data != null) {
                    getIntentJsonData(data);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Kite", "Error:" + error);
            }
        });
    }

    /**
     * Each of the four keys must be present, since one missing key stops the remaining labels from
     * being set and leaves the dialog showing.
     */
    private void getIntentJsonData(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            mNPAPrice.setText(obj.getString("NPAPrice"));
            mDebtPrice.setText(obj.getString("DebtPrice"));
            mParents.setText(obj.getString("CooperativePartner"));
            mAllNum.setText(obj.getString("AllNumber"));
            // 去除浮现框
            loadingDialog.hide();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this fragment as the click handler for the shortcuts, links and list rows, then
     * sets up the fading title bar.
     */
    private void initListerner() {
        mFindMoney_layout.setOnClickListener(this);
        mFindCar_layout.setOnClickListener(this);
        mFindHourse_layout.setOnClickListener(this);
        mAuction_layout.setOnClickListener(this);
        imgNewMoney.setOnClickListener(this);
        imgNewCar.setOnClickListener(this);
        imgNewHouse.setOnClickListener(this);
        imgNewAuction.setOnClickListener(this);
        vpSecond.setOnClickListener(this);
        tvMomeyMore.setOnClickListener(this);
        imgOpenSlide.setOnClickListener(this);
        tv_City.setOnClickListener(this);
        lvMoney.setOnItemClickListener(this);

        //实现ScrollView监听
        ViewTreeObserver vto = vpSecond.getViewTreeObserver();
        // The carousel height is known only after layout, so the scroll listener is installed from
        // the first global layout callback.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this setup run once even though global layout
                // fires many times.
                vpSecond.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                titleHeight = vpSecond.getHeight();//获取高度
                scrollView.setScrollViewListener(new ScrollViewExtend.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ScrollViewExtend scrollView, int x, int y, int oldx, int oldy) {
                        // y是滑过的距离，它不断变化
                        if (y <= 0) {   //滑到顶部时设置透明
                            // Color.argb(a, 43, 183, 170) is the same color as #2BB7AA, so the
                            // fade ends on the exact color set in the last branch.
                            relTitle.setBackgroundColor(Color.argb(0, 43, 183, 170));//这里是全透明效果
                        } else if (y > 0 && y <= titleHeight) {    //滑动过程中逐渐变化，设置颜色渐变，逐渐显现
                            // Alpha scales linearly with the scroll offset: with titleHeight 300
                            // and y 150, scale is 0.5 and alpha is 127.5, truncated to 127.
                            float scale = (float) y / titleHeight;//算出滑动距离比例
                            float alpha = (255 * scale);
                            relTitle.setBackgroundColor(Color.argb((int) alpha, 43, 183, 170));
                        } else {
                            //滑动到大于titleHeight距离时设置固定颜色
                            relTitle.setBackgroundColor(Color.parseColor("#2BB7AA"));
                        }
                    }
                });
            }
        });
    }

    /**
     * Each branch builds its own navigation, and the money, car and house shortcuts open their
     * screen only when a "user_id" is stored.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            // This case has no break, so a tap on img_home_money falls through to the
            // tv_money_more branch and shares its login check.
            case R.id.img_home_money:
                //先查用户有无登录，没有登录去登录页面
            case R.id.tv_money_more:
                if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(getActivity(), "user_id"))) {
                    intent.setClass(getActivity(), LoginActivity.class);
                }else {
                    intent.setClass(getActivity(), FindMoneyActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.img_home_car:
                if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(getActivity(), "user_id"))) {
                    intent.setClass(getActivity(), LoginActivity.class);
                }else {
                    intent.setClass(getActivity(), FindCarActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.img_home_house:
                if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(getActivity(), "user_id"))) {
                    intent.setClass(getActivity(), LoginActivity.class);
                }else {
                    intent.setClass(getActivity(), FindHouseActivity.class);
                }
                startActivity(intent);
                break;
            // Switching to the auction tab needs the host to be MainActivity, which swaps the
            // fragment and recolors the bottom tabs; any other host ignores the tap.
            case R.id.img_home_auction:
                //利用桥梁，跳转到其他的Fragemnt，并且更改底部颜色
                if (getActivity() instanceof MainActivity){
                    MainActivity mainActivity = (MainActivity)getActivity();
                    mainActivity.changeFragment(new ForeclosureFragment());
                    mainActivity.jumpToForeclosure();
                    mainActivity.initBottom(R.mipmap.tab_home_nodick, "#7597B3", R.mipmap.tab_foreclosure, "#2BB7AA",
                            R.mipmap.tab_news_nodick, "#7597B3", R.mipmap.tab_account_nodick, "#7597B3");
                }
                break;
            case R.id.img_home_slide:
                if (getActivity() instanceof MainActivity){
                    MainActivity mainActivity = (MainActivity)getActivity();
                    mainActivity.OpenMenu();
                }
                break;
            // Asks MainActivity for a city and registers another "city_name" receiver that
            // rewrites the label from preferences when the action fires.
            case R.id.tv_home_city:
                if (getActivity() instanceof MainActivity){
                    MainActivity mainActivity = (MainActivity)getActivity();
                    mainActivity.getCity();
                    //左边菜单的选择城市，广播接收器
                    BroadcastManager.getInstance(getActivity()).addAction("city_name", new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            tv_City.setText(PreferencesUtils.getSharePreStr(getActivity(),"city_name"));
                        }
                    });
                }
                break;
        }
    }

    /**
     * Only logs the visibility change; no data is reloaded here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("kite","我切换到首页了");
    }

    //进入的话，初始化Banner

    private void getBannerData() {
        // Requests the banner image URLs with an empty parameter map under tag TAG + "3".
        HashMap<String, String> map = new HashMap<>();
        VolleyRequest.RequestPost(getActivity(), "https://api.app-server.example/api/HomePage/GetHomePagePicture", TAG+"3", map, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                if (data!=null){
                    parseBannerData(data);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Kite", "Error:" + error);
            }
        });

    }

    /**
     * Collects the non-empty "PictureURL" values into imgurls; an entry without that key ends
     * parsing at that point.
     */
    private void parseBannerData(String data) {
        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i =0;i<jsonArray.length();i++){
                JSONObject object = jsonArray.getJSONObject(i);
                String pictureURL = object.getString("PictureURL");
                // Empty URLs are skipped, so an array with only empty entries also selects the
                // static image.
                if (!pictureURL.isEmpty()){
                    imgurls.add(pictureURL);
                }
            }
            // With no URLs the static mImageHome is shown instead of the banner; with one or more,
            // the banner is shown and configured.
            if (imgurls.size() == 0){
                mImageHome.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.GONE);
            }else{
                mImageHome.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                Log.e(TAG, "首页轮播图：" + imgurls);
                //调用首页的图片接口
                initBanner(imgurls);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Field list that parseBannerData appends URLs to and passes to initBanner.
     */
    List<String> imgurls = new ArrayList<String>();
    /**
     * Configures the banner and calls start only after every other setter, as the library expects.
     */
    private void initBanner(List<String> imgurls) {
        //设置样式，里面有很多种样式可以自己都看看效果
        mViewPager.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mViewPager.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        mViewPager.setImages(imgurls);
        //设置轮播的动画效果,内含多种特效，可点入方法内查找后内逐一体验
        mViewPager.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mViewPager.isAutoPlay(true);
        //设置轮播间隔时间
        mViewPager.setDelayTime(3000);
        // 设置指示器位置（当banner模式中有指示器时）
        mViewPager.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        mViewPager.start();

        mViewPager.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only a click at position 6 does anything, and it opens GameActivity; clicks at
                // every other position are ignored.
                if (position == 6) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), GameActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // System.gc only asks the runtime for a collection and does not guarantee one.
        System.gc();
    }

    /**
     * Sums the measured heights of every row plus the dividers between them and sets that as the
     * list height, so the whole list lays out inside the surrounding scroll view.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        if (listView.getAdapter() == null) {
            // Before any adapter is set there is nothing to measure and the height is left
            // unchanged.
            return;
        }
        // lv_home is a CustomListView, whose refresh header and load-more footer wrap the adapter
        FindMoneyAdapter moneyAdapter = (FindMoneyAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        // The cast expects the adapter to be a HeaderViewListAdapter around a FindMoneyAdapter.
        int totalHeight = 0;
        int len = moneyAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A new row view is built per position and measured with spec 0, which is
            // MeasureSpec.UNSPECIFIED, so each row reports its natural height.
            View listItem = moneyAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers lie only between rows: 10 rows of 200 pixels with 2-pixel dividers give 2000 +
        // 2 × 9 = 2018.
        params.height = totalHeight + (listView.getDividerHeight() * (moneyAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Without a stored "user_id" the row opens the login screen, and otherwise navigation waits
     * for the server's answer about authentication.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        //判断是否已经登录
        if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(getActivity(), "user_id"))) {
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else{
            //判断是否已经认证，服务器答复后跳转详情页面
            isIsAuth(position);
        }
    }

    /**
     * Sends the stored user id to the authentication endpoint and opens the tapped row's detail
     * only if getIsAuthData returns true.
     */
    private void isIsAuth(final int position) {
        // 联网请求
        HashMap<String, String> map = new HashMap<>();
        // position is captured as final so the asynchronous callback can still use it after this
        // method returns.
        map.put("ID", PreferencesUtils.getSharePreStr(getActivity(), "user_id"));
        VolleyRequest.RequestPost(getActivity(), "https://api.app-server.example/api/Users/IsAuth", TAG, map, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                // A null decode result or any answer other than the accepted code ends the tap
                // with no navigation.
                if (data!=null && getIsAuthData(data)){
                    WantJumpDatil(position);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Kite", "Error:" + error);
            }
        });
    }

    /**
     * Maps the "Result" code to an action: "MSG104" returns true, "MSG105" shows a dialog that
     * leads to ApproveUserActivity, "MSG106" shows a toast, and any other code or a parse error
     * returns false.
     */
    private boolean getIsAuthData(String data) {
        boolean flag = false;
        try {
            JSONObject obj = new JSONObject(data);
            String result = obj.getString("Result");
            if (TextUtils.equals(result,"MSG104")) {
                flag =true;
            } else if (TextUtils.equals(result,"MSG105")) {
                //显示用户未认证
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                // The value "3" passed here and to ToastUtils below selects something inside those
                // helpers that is not defined in this class.
                builder.setImageview("3");
                builder.setMessage("用户未认证，请先认证");
                builder.setTitle("温馨提示");
                builder.setPositiveButton("我知道了", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 设置你的操作事项
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ApproveUserActivity.class);
                        startActivity(intent);
                    }
                });
                builder.create().show();
            } else if (TextUtils.equals(result,"MSG106")) {
                //显示用户认证正在审核中
                ToastUtils.wantToast(getActivity(), "用户认证审核中，请耐心等待", "3");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Copies the selected order's fields into MoneyDetail before starting FindMoneyDetailActivity;
     * the intent carries no extras, so MoneyDetail is the only way the details reach that screen.
     */
    private void WantJumpDatil(int position) {
        Intent intent = new Intent();
        // ListView positions count the header row of the wrapped list, so row 1 in the view is
        // item 0 in the adapter.
        FindMoneyBean data = (FindMoneyBean) mAdapter.getItem(position-1);
        if (data!=null){
            // Every field is set before startActivity, so the detail screen reads values from this
            // row only.
            MoneyDetail.setMoney(data.getStrikePrice());
            MoneyDetail.setRatio(data.getSellProportion());
            MoneyDetail.setCreditorType(data.getCreditorType());
            MoneyDetail.setMortgageType(data.getMortgageType());
            MoneyDetail.setOrderStatus(data.getOrderStatus());
            MoneyDetail.setSourMoney(data.getAmount());
            MoneyDetail.setLateTime(data.getMonthly());
            MoneyDetail.setCreditorAddress(data.getCreditorRegName());
            MoneyDetail.setObligorAddress(data.getObligorRegName());
            MoneyDetail.setOrderCode(data.getOrderCode());
            MoneyDetail.setOrderID(data.getID());
            MoneyDetail.setPublishUserID(data.getPublishUserID());
            MoneyDetail.setClaimCertificate(data.getClaimCertificate());
            MoneyDetail.setRemarks(data.getRemarks());
            intent.setClass(getActivity(), FindMoneyDetailActivity.class);
            startActivity(intent);
        }
    }
}
