/*
 * Runs the app's main screen: four bottom tabs that swap fragments inside R.id.main_fragment, a
 * sliding left menu listing a user header plus five entries, and a city label fed by saved
 * preferences, a popup picker and Baidu location results. onCreate binds the views, shows the
 * saved or default city and opens the home fragment. onResume rebuilds the menu header, either
 * from a POST of the stored user_id whose JSON also fills the static IsAuthBeen fields, or as a
 * login prompt when no user is stored. onStart registers the location listener and starts the
 * location service, and onStop undoes both in reverse order. Each city change is saved under the
 * city_name preference and broadcast under that same key.
 */
package com.evvenor.ddzq.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.DialogSelectAdapter;
import com.evvenor.ddzq.app.DDZQApplication;
import com.evvenor.ddzq.bean.IsAuthBeen;
import com.evvenor.ddzq.bean.MenuUserInfo;
import com.evvenor.ddzq.fragment.AccountFragment;
import com.evvenor.ddzq.fragment.ForeclosureFragment;
import com.evvenor.ddzq.fragment.HomeFragment;
import com.evvenor.ddzq.fragment.NewsFragment;
import com.evvenor.ddzq.position.LocationService;
import com.evvenor.ddzq.utils.BroadcastManager;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.view.ResideLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 主界面：底部导航切换fragment，左侧菜单及城市定位
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Used both as the log tag and as the request tag passed to VolleyRequest.
     */
    private String TAG = "MainActivity";

    //首页
    private HomeFragment mHomeFragment;
    //法拍
    private ForeclosureFragment mForeclosureFragment;
    //资讯
    private NewsFragment mNewsFragment;
    //账户
    private AccountFragment mAccountFragmnet;
    //切换fragmnet实例
    private Fragment mContent;
    //左侧控件
    private ResideLayout resideLayout;
    //列表
    private ListView mMenu_listview;
    //打开左侧菜单
    private ImageView btn_leftMenu;
    //城市定位
    private TextView mMap_Position;
    //底部导航
    private RelativeLayout home_layout;
    //底部导航
    private RelativeLayout action_layout;
    //底部导航
    private RelativeLayout news_layout;
    //底部导航
    private RelativeLayout account_layout;
    /**
     * The text and icon views of the four bottom tabs; initBottom recolors all eight on every tab
     * switch.
     */
    private TextView home_text;
    private TextView action_text;
    private TextView news_text;
    private TextView account_text;
    private ImageView home_image;
    private ImageView action_image;
    private ImageView news_image;
    private ImageView account_image;
    //客服电话
    private LinearLayout mTelPhone_layout;

    //弹出选择城市
    private PopupWindow pop_city;
    /**
     * Reloaded from R.array.publishmoney_citys each time the city popup opens; the popup's item
     * listener indexes it by the clicked position.
     */
    private String[] citys;


    //左边列表头
    private LinearLayout mHeaderView;

    //title
    private TextView mTittleName;
    /**
     * Hidden again by every tab click, so it is never visible after the first tab switch.
     */
    private ImageView mTittleSearch;

    /**
     * Secondary title bar, hidden on the home tab and shown on the other three; initView hides it
     * at start to match the home tab shown first.
     */
    private RelativeLayout ralHomeTitle;

    /**
     * 是否有头,如果没有就加载headView
     */
    private boolean is_haveHeader = false;
    private MenuItemAdapter menuItemAdapter;
    private LinearLayout mMenu_headview;

    /**
     * initView must run before changeFragment because it sets mContent, which changeFragment
     * hides; listeners are attached last, once every view field is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyActivityManager.getInstance().addActivity(this);

        initView();
        initData();
        /**
         * 默认加载fragmnet
         */
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        changeFragment(mHomeFragment);

        initOnClickLinstener();

        // Menu clicks go to onItemClick, where position 0 is the header view and positions 1 to 5
        // are the entries added by setMenuListItem.
        mMenu_listview.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A logged-in user's header is built once the detail request returns, on success or on
        // error. For a logged-out user it is built right away, replacing any earlier user's.
        if(!OtherUtils.isBlank(PreferencesUtils.getSharePreStr(MainActivity.this,"user_id"))){
            // Header building is deferred to the request callbacks, so until the response arrives
            // the list keeps whatever header it already had.
            getNetworkData();
        }else{
            if (is_haveHeader) {
                // setUserInfo inflates a fresh header each time, so the old one has to be removed
                // through mHeaderView before that field is overwritten, or it would stay in the
                // list.
                mMenu_listview.removeHeaderView(mHeaderView);
            }
            setUserInfo(0, "点击登录", 0);
            // The header is added before setMenuListItem sets the adapter, so it becomes row 0 and
            // the five entries become rows 1 to 5.
            mMenu_listview.addHeaderView(mHeaderView);
            setMenuListItem();
        }
    }

    /**
     * Opens the left pane, the same action as the menu button in onClick.
     */
    public void OpenMenu() {
        resideLayout.openPane();
    }

    //百度定位
    private LocationService mLocationService;



    /**
     * Posts the stored user_id as the UserID form field; the response body is passed through
     * OtherUtils.deCode before being parsed as JSON.
     */
    private void getNetworkData() {
        HashMap<String, String> mapll = new HashMap<>();
        mapll.put("UserID", PreferencesUtils.getSharePreStr(MainActivity.this, "user_id"));
        VolleyRequest.RequestPost(MainActivity.this,
                "https://api.app.example/api/UserDetail/GetDetail", TAG, mapll, new VolleyInterface(MainActivity.this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
                    @Override
                    public void onMySuccess(String result) {

                        // A null result from deCode skips parsing, so the header is left untouched
                        // on that path.
                        String json = OtherUtils.deCode(result);
                        if (json != null) {
                            getQueryItemJsonData(json);
                        }
                    }

                    @Override
                    public void onMyError(VolleyError error) {

                        // On a failed request an existing header is kept; only a list that has no
                        // header yet gets the login prompt.
                        if (!is_haveHeader) {
                            setUserInfo(0, "点击登录", 0);
                            mMenu_listview.addHeaderView(mHeaderView);
                        }
                        setMenuListItem();
                    }
                });
    }

    /**
     * 解析
     *
     * @param jsonData
     */
    private void getQueryItemJsonData(String jsonData) {

        try {
            // Every key read below must be present: getString throws on a missing key, the catch
            // block then swallows it, and nothing from this response reaches IsAuthBeen or the
            // header.
            JSONObject jsonObject = new JSONObject(jsonData);
            int userisAuth;//实名认证
            int userisGuarantee;//等保
            String UserAdress;//地址
            String UserEmail; //邮箱
            String UserName; //账户名
            String UserRegionName; //城市名
            String Usersex;//性别
            String UserModifyDate;
            String UserTelephone;
            int UserIsVIP;//是否是VIP
            int UserStarts;//星级

            // A JSON null comes back from getString as the text "null", so each field is checked
            // for that text and swapped for a default; Gender keeps "null", which initMenuData
            // treats like any value other than "女" and so shows the boy icon.
            if (jsonObject.getString("Gender").equals("null")) {
                Usersex = "null";
            } else {
                Usersex = jsonObject.getString("Gender");
            }
            if (jsonObject.getString("UserName").equals("null")) {
                UserName = "";
            } else {
                UserName = jsonObject.getString("UserName");

            }
            if (jsonObject.getString("StarLevel").equals("null")) {
                UserStarts = 0;
            } else {
                // getInt runs only after the "null" check, so a JSON null yields 0 here instead of
                // an exception; text that is not a number would still throw into the catch.
                UserStarts = jsonObject.getInt("StarLevel");
            }
            if (jsonObject.getString("IsAuth").equals("null")) {
                userisAuth = 0;
            } else {
                userisAuth = jsonObject.getInt("IsAuth");
            }
            if (jsonObject.getString("IsGuarantee").equals("null")) {
                userisGuarantee = 0;
            } else {
                userisGuarantee = jsonObject.getInt("IsGuarantee");
            }
            if (jsonObject.getString("IsGuarantee").equals("null")) {
                UserIsVIP = 0;
            } else {
                UserIsVIP = jsonObject.getInt("IsGuarantee");
            }
            if (jsonObject.getString("Email").equals("null")) {
                UserEmail = "";
            } else {
                UserEmail = jsonObject.getString("Email");
            }
            if (jsonObject.getString("RegionName").equals("null")) {
                UserRegionName = "";
            } else {
                UserRegionName = jsonObject.getString("RegionName");
            }
            if (jsonObject.getString("Address").equals("null")) {
                UserAdress = "";
            } else {
                UserAdress = jsonObject.getString("Address");
            }
            if (jsonObject.getString("Telephone").equals("null")) {
                UserTelephone = "";
            } else {
                UserTelephone = jsonObject.getString("Telephone");
            }
            if (jsonObject.getString("ModifyDate").equals("null")) {
                UserModifyDate = "";
            } else {
                UserModifyDate = jsonObject.getString("ModifyDate");
            }

            // IsAuthBeen holds these values statically, so later screens and onItemClick see the
            // last parsed user; the IsAuth value stored here picks the verification screen in
            // onItemClick.
            IsAuthBeen.setIsAuth(userisAuth);
            IsAuthBeen.setUsername(UserName);
            IsAuthBeen.setEmail(UserEmail);
            IsAuthBeen.setRegionName(UserRegionName);
            IsAuthBeen.setAddress(UserAdress);
            IsAuthBeen.setTelephone(UserTelephone);
            IsAuthBeen.setModifyDate(UserModifyDate);

            // Only the sex, name, star level and the three flags go to the header; email, region,
            // address, phone and modify date are kept only in IsAuthBeen.
            initMenuData(Usersex, UserName, UserStarts, userisAuth, userisGuarantee, UserIsVIP);
            menuItemAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 替换fragment
     *
     * @param fragment
     */
    public void changeFragment(Fragment fragment) {
        // Switching to the fragment already shown does nothing; otherwise the current one is
        // hidden, not removed, so every tab fragment stays alive and keeps its state.
        if (mContent != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The first switch to a fragment adds it to the container; later switches only show it
            // again.
            if (!fragment.isAdded()) {
                transaction.hide(mContent).add(R.id.main_fragment, fragment).commit();
            } else {
                transaction.hide(mContent).show(fragment).commit();
            }
            // mContent always points at the last fragment passed in, and that is the one hidden on
            // the next switch.
            mContent = fragment;
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {

        String position;
        // A blank saved city falls back to "北京", so the label is never empty on first launch.
        if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(MainActivity.this, "city_name"))) {
            position = "北京";
        } else {
            position = PreferencesUtils.getSharePreStr(MainActivity.this, "city_name");
        }
        Log.e("rain","城市："+position);
        mMap_Position.setText(position);

    }

    /**
     * 初始化列表数据
     *
     * @param head_icon
     * @param user_name
     * @param user_star
     */
    private void initMenuData(String head_icon, String user_name, int user_star, int isAuth, int userisGuarantee, int isVip) {
        // head_icon is reused to hold the drawable id as text, which setUserInfo gets back through
        // Integer.parseInt; only "女" picks the girl icon, and any other value, "null" included,
        // picks the boy icon.
        if (head_icon.equals("女")) {
            head_icon = R.mipmap.girl + "";
        } else {
            head_icon = R.mipmap.boy + "";
        }

        // Maps star levels 1 to 5 to drawables, for example level 3 with isVip 1 gives
        // people_star_three_vip and level 3 with isVip 0 gives people_star_three; level 0 or
        // anything above 5 becomes 0, which setUserInfo treats as leave the star image unchanged.
        switch (user_star) {
            case 1:
                user_star = R.mipmap.people_star_one;
                break;
            case 2:
                user_star = R.mipmap.people_star_two;
                break;
            case 3:
                if (isVip == 1) {
                    user_star = R.mipmap.people_star_three_vip;
                } else {
                    user_star = R.mipmap.people_star_three;
                }
                break;
            case 4:
                user_star = R.mipmap.people_star_four;
                break;
            case 5:
                user_star = R.mipmap.people_star_five;
                break;
            default:
                user_star=0;
                break;
        }
        // Both branches end with a newly inflated header added; the else branch first removes the
        // old header while mHeaderView still refers to it.
        if (!is_haveHeader) {
            setUserInfo(Integer.parseInt(head_icon), user_name, user_star);
            mMenu_listview.addHeaderView(mHeaderView);
        } else {
            mMenu_listview.removeHeaderView(mHeaderView);
            setUserInfo(Integer.parseInt(head_icon), user_name, user_star);
            mMenu_listview.addHeaderView(mHeaderView);
        }
        // A new adapter is set each time, so the entry list is rebuilt alongside the header.
        setMenuListItem();
        menuItemAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the five fixed menu entries in the order onItemClick relies on: positions 1 to 5 are
     * real name verification, change password, feedback, about us and settings.
     */
    private void setMenuListItem() {
        List<MenuUserInfo> mList = new ArrayList<>();
        mList.add(new MenuUserInfo(R.mipmap.menu_approve_name, "实名认证"));
        mList.add(new MenuUserInfo(R.mipmap.menu_edit_pwd, "修改密码"));
        mList.add(new MenuUserInfo(R.mipmap.menu_message, "意见反馈"));
        mList.add(new MenuUserInfo(R.mipmap.menu_aboutus, "关于我们"));
        mList.add(new MenuUserInfo(R.mipmap.menu_setup, "设置"));
        mMenu_listview.setAdapter(new MenuItemAdapter(MainActivity.this, mList));
    }

    /**
     * Adapter for the left menu entries, reusing row views through a ViewHolder stored in each
     * row's tag.
     */
    public class MenuItemAdapter extends BaseAdapter {
        private Context context;
        private List<MenuUserInfo> mList;

        public MenuItemAdapter(Context context, List<MenuUserInfo> mList) {
            this.context = context;
            this.mList = mList;
        }

        @Override
        public int getCount() {

            // Same as returning mList.size(), which is already 0 for an empty list.
            return mList.isEmpty() ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the Integer 0 instead of an item when the list is empty.
            return mList.isEmpty() ? 0 : mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.menu_item_listitem, null);
                // The dark background is applied only when a row is first inflated, so it sticks
                // to that view object even if the list later recycles it for another position.
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(Color.rgb(19, 51, 74));
                }
                holder.picture = (ImageView) convertView.findViewById(R.id.item_listitem_icon);
                holder.name = (TextView) convertView.findViewById(R.id.item_listitem_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Icon and label are set on every call, so a recycled row always shows its current
            // entry.
            holder.picture.setImageResource(mList.get(position).getmPicture());
            holder.name.setText(mList.get(position).getmName());

            return convertView;
        }

        class ViewHolder {
            ImageView picture;
            TextView name;
        }

    }

    /**
     * 初始化监听
     */
    private void initOnClickLinstener() {
        home_layout.setOnClickListener(this);
        action_layout.setOnClickListener(this);
        news_layout.setOnClickListener(this);
        account_layout.setOnClickListener(this);
        btn_leftMenu.setOnClickListener(this);
        mMap_Position.setOnClickListener(this);
        mTelPhone_layout.setOnClickListener(this);
    }

    /**
     * Inflates a new header each call and sets is_haveHeader; zero image or star ids and a blank
     * name leave the layout's defaults in place, which is how the logged-out prompt shows only its
     * text.
     */
    private void setUserInfo(int resImage, String userName, int useStar) {
        mHeaderView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.menu_header_userinfo, null);
        is_haveHeader = true;

        ImageView header_head = (ImageView) mHeaderView.findViewById(R.id.menu_header_icon);
        ImageView header_star = (ImageView) mHeaderView.findViewById(R.id.menu_header_star);
        TextView header_name = (TextView) mHeaderView.findViewById(R.id.menu_header_name);

        if (resImage != 0) {
            header_head.setImageResource(resImage);
        }
        if (!OtherUtils.isBlank(userName)) {
            header_name.setText(userName);
        }
        if (useStar != 0) {
            header_star.setImageResource(useStar);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // mContent gets its own HomeFragment instance, separate from mHomeFragment, so
        // changeFragment has a non-null fragment to hide on its first call.
        if (mContent == null) {
            mContent = new HomeFragment();
        }
        resideLayout = (ResideLayout) findViewById(R.id.main_reside_layout);
        mMenu_listview = (ListView) findViewById(R.id.main_menu);
        btn_leftMenu = (ImageView) findViewById(R.id.main_content_menu_img);
        mMap_Position = (TextView) findViewById(R.id.main_content_map_position);
        home_layout = (RelativeLayout) findViewById(R.id.main_footle_home_layout);
        action_layout = (RelativeLayout) findViewById(R.id.main_footle_action_layout);
        news_layout = (RelativeLayout) findViewById(R.id.main_footle_news_layout);
        account_layout = (RelativeLayout) findViewById(R.id.main_footle_account_layout);
        home_text = (TextView) findViewById(R.id.main_footle_home_text);
        action_text = (TextView) findViewById(R.id.main_footle_action_text);
        news_text = (TextView) findViewById(R.id.main_footle_news_text);
        account_text = (TextView) findViewById(R.id.main_footle_account_text);
        home_image = (ImageView) findViewById(R.id.main_footle_home_image);
        action_image = (ImageView) findViewById(R.id.main_footle_action_image);
        news_image = (ImageView) findViewById(R.id.main_footle_news_image);
        account_image = (ImageView) findViewById(R.id.main_footle_account_image);
        mTelPhone_layout = (LinearLayout) findViewById(R.id.main_menu_tel_layout);
        mTittleName = (TextView) findViewById(R.id.main_content_text_tittle);
        mTittleSearch = (ImageView) findViewById(R.id.main_content_text_edit);
        ralHomeTitle= (RelativeLayout) findViewById(R.id.ral_home_title);
        ralHomeTitle.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_menu_tel_layout://客服电话
                /***
                 * 显示拨打框
                 */
                TextView title = new TextView(this);
                // A plain TextView serves as the dialog title so the number can be shown large and
                // centered.
                title.setHeight(100);
                title.setText("400-000-0000");
                title.setTextSize(18);
                title.setGravity(Gravity.CENTER);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog cannot be dismissed by back or outside touch, so it closes only
                // through one of its two buttons.
                builder.setCustomTitle(title)
                        .setCancelable(false)
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                }).setPositiveButton("呼叫",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer; the try block keeps a refused start, such as one without
                                // call permission, from crashing the screen.
                                Intent intent = new Intent(
                                        Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));

                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                AlertDialog alert = builder.create();

                alert.show();
                break;
            case R.id.main_content_menu_img:
                resideLayout.openPane();
                break;
            case R.id.main_content_map_position:
                Log.e(TAG, "这里是地图定位");
                openMapView();
                break;
            // Each tab case follows the same pattern: set title visibility, create its fragment
            // the first time, switch to it, then pass initBottom the selected icon for that tab
            // and the unselected icons for the rest.
            case R.id.main_footle_home_layout:
                mTittleSearch.setVisibility(View.GONE);
                mTittleName.setVisibility(View.GONE);
                mMap_Position.setVisibility(View.VISIBLE);
                ralHomeTitle.setVisibility(View.GONE);
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                }
                changeFragment(mHomeFragment);
                // All four text colors passed here are the same, so only the icons mark which tab
                // is selected.
                initBottom(R.mipmap.tab_home, "#525252", R.mipmap.tab_foreclosure_nodick, "#525252", R.mipmap.tab_news_nodick, "#525252", R.mipmap.tab_account_nodick, "#525252");
                break;
            case R.id.main_footle_action_layout:
                mTittleSearch.setVisibility(View.GONE);
                mTittleName.setVisibility(View.VISIBLE);
                mMap_Position.setVisibility(View.GONE);
                mTittleName.setText("法拍");
                ralHomeTitle.setVisibility(View.VISIBLE);

                if (mForeclosureFragment == null) {
                    mForeclosureFragment = new ForeclosureFragment();
                }
                changeFragment(mForeclosureFragment);
                initBottom(R.mipmap.tab_home_nodick, "#525252", R.mipmap.tab_foreclosure, "#525252", R.mipmap.tab_news_nodick, "#525252", R.mipmap.tab_account_nodick, "#525252");
                break;
            case R.id.main_footle_news_layout:
                mTittleSearch.setVisibility(View.GONE);
                mTittleName.setVisibility(View.VISIBLE);
                mMap_Position.setVisibility(View.GONE);
                mTittleName.setText("资讯");
                ralHomeTitle.setVisibility(View.VISIBLE);

                if (mNewsFragment == null) {
                    mNewsFragment = new NewsFragment();
                }
                changeFragment(mNewsFragment);
                initBottom(R.mipmap.tab_home_nodick, "#525252", R.mipmap.tab_foreclosure_nodick, "#525252", R.mipmap.tab_news, "#525252", R.mipmap.tab_account_nodick, "#525252");
                break;
            case R.id.main_footle_account_layout:
                mTittleSearch.setVisibility(View.GONE);
                mTittleName.setVisibility(View.VISIBLE);
                mMap_Position.setVisibility(View.GONE);
                mTittleName.setText("账户");
                ralHomeTitle.setVisibility(View.VISIBLE);
                if (mAccountFragmnet == null) {
                    mAccountFragmnet = new AccountFragment();
                }
                changeFragment(mAccountFragmnet);
                initBottom(R.mipmap.tab_home_nodick, "#525252", R.mipmap.tab_foreclosure_nodick, "#525252", R.mipmap.tab_news_nodick, "#525252", R.mipmap.tab_account, "#525252");
                break;
        }
    }

    /**
     * 显示所有城市
     */
    public void getCity() {
        // Same as openMapView, so a second call closes a popup that is already showing.
        openMapView();
    }

    //弹出城市选择
    public void openMapView() {
        // Works as a toggle: a popup that is showing is dismissed, and otherwise a new popup is
        // built and shown.
        if (pop_city != null && pop_city.isShowing()) {
            pop_city.dismiss();
        } else {
            citys = getResources().getStringArray(R.array.publishmoney_citys);
            List<String> list = Arrays.asList(citys);
            View view = getLayoutInflater().inflate(R.layout.pop_mapdialog, null);
            ListView lv = (ListView) view.findViewById(R.id.pop_mapdialog);
            // An empty city array leaves the list without an adapter, so the popup shows no rows.
            if (!list.isEmpty()) {
                DialogSelectAdapter adapter = new DialogSelectAdapter(MainActivity.this, list);
                lv.setAdapter(adapter);
            }
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a city updates the label, saves it under city_name and broadcasts it
                    // under the same key, then closes the popup.
                    mMap_Position.setText(citys[position]);
                    PreferencesUtils.putSharePre(MainActivity.this, "city_name", citys[position]);
                    BroadcastManager.getInstance(MainActivity.this).sendBroadcast("city_name", citys[position]);

                    pop_city.dismiss();
                }
            });

            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            float width = wm.getDefaultDisplay().getWidth();

            // The popup spans the full display width and wraps its content height.
            pop_city = new PopupWindow(view, (int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
            ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.write));
            pop_city.setBackgroundDrawable(cd);
            pop_city.setAnimationStyle(R.style.PopupWindowAnimation);
            //刷新状态
            pop_city.update();
            //设置输入法模式
            pop_city.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            //设置Touch
            pop_city.setTouchable(true);
            //设置点击外面可取消
            pop_city.setOutsideTouchable(true);
            // Focusable, with outside touch enabled, lets a touch outside the popup close it; the
            // touch interceptor below also dismisses on ACTION_OUTSIDE.
            pop_city.setFocusable(true);

            int topBarHeight = (mMap_Position.getBottom());
            // Because getBottom minus getHeight equals the label's top, the vertical offset is
            // top/10, for example a label at top 40 drops the popup 4 pixels below the label.
            pop_city.showAsDropDown(mMap_Position, 0, (topBarHeight - mMap_Position.getHeight()) / 10);//显示在城市名下方
            pop_city.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // 实现点击PopupWindow外部关闭PopupWindow
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        pop_city.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored while the pane is closed; after any click that is handled, the target
        // screen starts and the pane closes.
        if (resideLayout.isOpen()) {
            Intent intent = new Intent();

            switch (position) {
                // Row 0 is the user header: the login screen, with isShowView set, when no user_id
                // is saved, and otherwise the personal info screen.
                case 0:
                    if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(MainActivity.this, "user_id"))) {
                        intent.setClass(MainActivity.this, LoginActivity.class);
                        intent.putExtra("isShowView", true);
                    } else {
                        intent.setClass(MainActivity.this, PersonActivity.class);
                    }
                    break;
                //实名认证
                case 1:
                    if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(MainActivity.this, "user_id"))) {
                        intent.setClass(MainActivity.this, LoginActivity.class);
                    } else {
                        // The verification screen follows the stored IsAuth value: 0 opens the
                        // apply screen, 1 the audit screen and 2 the already certified screen.
                        switch (IsAuthBeen.getIsAuth()) {
                            case 0:
                                intent.setClass(MainActivity.this, ApproveUserActivity.class);
                                break;
                            case 1:
                                intent.setClass(MainActivity.this, AuditActivity.class);
                                break;
                            case 2:
                                intent.setClass(MainActivity.this, AlreadyCertifiedActivity.class);
                                break;
                        }
                    }
                    break;
                case 2:
                    // Every entry checks user_id the same way and sends a logged-out user to the
                    // login screen; the change password entry reuses ForgetpwdActivity with
                    // forgetpassTag set to "1".
                    if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(MainActivity.this, "user_id"))) {
                        intent.setClass(MainActivity.this, LoginActivity.class);
                    } else {
                        intent.setClass(MainActivity.this, ForgetpwdActivity.class);
                        intent.putExtra("forgetpassTag", "1");
                    }
                    break;
                case 3:
                    if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(MainActivity.this, "user_id"))) {
                        intent.setClass(MainActivity.this, LoginActivity.class);
                    } else {
                        intent.setClass(MainActivity.this, FeedbackActivity.class);
                    }
                    break;
                case 4:
                    if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(MainActivity.this, "user_id"))) {
                        intent.setClass(MainActivity.this, LoginActivity.class);
                    } else {
                        intent.setClass(MainActivity.this, AboutUsActivity.class);
                    }
                    break;
                case 5:
                    if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(MainActivity.this, "user_id"))) {
                        intent.setClass(MainActivity.this, LoginActivity.class);
                    } else {
                        intent.setClass(MainActivity.this, SettingActivity.class);
                    }
                    break;
            }
            startActivity(intent);
            resideLayout.closePane();
        }
    }

    /**
     * 切换底部效果
     *
     * @param home
     * @param homeText
     * @param action
     * @param actionText
     * @param news
     * @param newsText
     * @param account
     * @param accountText
     */
    public void initBottom(int home, String homeText, int action, String actionText, int news, String newsText, int account, String accountText) {
        // Each icon id and color string is applied to its own tab; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        home_image.setImageResource(home);
        home_text.setTextColor(Color.parseColor(homeText));
        action_image.setImageResource(action);
        action_text.setTextColor(Color.parseColor(actionText));
        news_image.setImageResource(news);
        news_text.setTextColor(Color.parseColor(newsText));
        account_image.setImageResource(account);
        account_text.setTextColor(Color.parseColor(accountText));
    }

    @Override
    protected void onStop() {
        // 停止定位
        mLocationService.unregisterListener(mListener); //注销掉监听
        mLocationService.stop(); //停止定位服务
        super.onStop();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // -----------location config ------------
        mLocationService = ((DDZQApplication) getApplication()).locationService;
        //获取locationservice实例
        mLocationService.registerListener(mListener);
        //注册监听
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            mLocationService.setLocationOption(mLocationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            mLocationService.setLocationOption(mLocationService.getOption());
        }
        // Started only after the listener is registered, so no result arrives before mListener is
        // attached.
        mLocationService.start();// 启动定位
    }

    /*****
     *
     * 定位结果回调
     *
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {


            // Null locations and server error results are dropped; any other result passes its
            // city to showCityName, and that city may itself be null.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                showCityName(location.getCity());
            }
        }

    };

    //show city
    public void showCityName(String cityName) {
        try {
            // The isOpenPosition flag is saved before any parsing, so the located city is handled
            // only once across launches, even if the steps below throw.
            if (!PreferencesUtils.getSharePreBoolean(MainActivity.this, "isOpenPosition")) {
                //设置为已经打开
                PreferencesUtils.putSharePre(MainActivity.this, "isOpenPosition", true);

                // Keeps the text before the first "市", for example "上海市" gives "上海"; a city
                // without "市" makes indexOf return -1, substring throws, and the catch drops that
                // result.
                String position = cityName.substring(0, cityName.indexOf("市"));
                //获取缓存
                if (TextUtils.equals(position, PreferencesUtils.getSharePreStr(MainActivity.this, "city_name"))) {
                    mMap_Position.setText(position);
                    PreferencesUtils.putSharePre(MainActivity.this, "city_name", position);

                } else {
                    RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.send_code, null);
                    final Button send_ok = (Button) view.findViewById(R.id.send_code_ok);
                    send_ok.setText("切换");
                    final Button send_no = (Button) view.findViewById(R.id.send_code_no);
                    TextView send_text_two = (TextView) view.findViewById(R.id.textview2);
                    send_text_two.setText("当前城市与定位城市不一致，是否切换");
                    TextView tel = (TextView) view.findViewById(R.id.send_code_phone);
                    tel.setVisibility(View.GONE);//隐藏电话号码

                    // The custom layout is set on the window after show, so it replaces the
                    // dialog's default content.
                    final Dialog dialog = new AlertDialog.Builder(MainActivity.this).create();
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.setCanceledOnTouchOutside(true);


                    // A final copy lets the anonymous click listener capture the trimmed city
                    // name.
                    final String finalPosition = position;
                    send_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Accepting the switch does what a popup pick does: update the label,
                            // save city_name and broadcast it.
                            mMap_Position.setText(finalPosition);
                            PreferencesUtils.putSharePre(MainActivity.this, "city_name", finalPosition);
                            /**
                             * 通知改变fragment
                             */
                            BroadcastManager.getInstance(MainActivity.this).sendBroadcast("city_name", finalPosition);
                            dialog.dismiss();
                        }
                    });

                    send_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever BroadcastManager holds under the city_name key used by the broadcasts
        // above.
        BroadcastManager.getInstance(this).destroy("city_name");
        System.gc();
    }

    //连续点击退出
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键退出
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit, for example a press at t shows the toast and
            // stores t, a second press at t+1500 exits, and one at t+2500 shows the toast again
            // and stores the new time.
            if ((System.currentTimeMillis() - exitTime) > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();// 更新exitTime
            } else {
                finish(); // 否则退出程序

                // System.exit ends the whole process after finish, not just this activity.
                System.exit(0);
            }
            // Every back key press is consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //跳转到法拍
    public void jumpToForeclosure(){
        // Sets only the title views to the foreclosure layout; the shown fragment, the tab icons
        // and ralHomeTitle are not changed here.
        mTittleSearch.setVisibility(View.GONE);
        mTittleName.setVisibility(View.VISIBLE);
        mMap_Position.setVisibility(View.GONE);
        mTittleName.setText("法拍");
    }
}
