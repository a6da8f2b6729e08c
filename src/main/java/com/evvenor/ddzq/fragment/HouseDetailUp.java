/*
 * Shows one house listing: text fields are filled from the static HouseDetail holder, then a POST
 * request fetches the listing's pictures for an auto-playing banner. onCreateView inflates and
 * binds the views and sizes the banner and its placeholder image. onActivityCreated then runs
 * initData and initBannerData in that order. The reply is decoded and parsed by getJsonData into
 * the shared imgurls list. That list is either started in the banner or, when no usable URL
 * remains, replaced by a single image loaded from HouseDetail's house URL.
 */
package com.evvenor.ddzq.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.HouseDetail;
import com.evvenor.ddzq.utils.OtherUtils;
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

/**
 * 查看房源详情
 */
public class HouseDetailUp extends Fragment {
    @Bind(R.id.horse_detail_up_sourmoney)
    TextView horseDetailUpSourmoney;
    @Bind(R.id.horse_detail_up_ratio)
    TextView horseDetailUpRatio;
    @Bind(R.id.horse_detail_up_latetime)
    TextView horseDetailUpLatetime;
    @Bind(R.id.house_detail_label_one)
    TextView houseDetailLabelOne;
    @Bind(R.id.house_detail_label_two)
    TextView houseDetailLabelTwo;
    @Bind(R.id.house_detail_label_three)
    TextView houseDetailLabelThree;
    @Bind(R.id.house_detail_label_four)
    TextView houseDetailLabelFour;
    @Bind(R.id.house_detail_label_five)
    TextView houseDetailLabelFive;
    @Bind(R.id.house_detail_label_six)
    TextView houseDetailLabelSix;
    @Bind(R.id.house_detail_label_seven)
    TextView houseDetailLabelSeven;
    @Bind(R.id.house_detail_area)
    TextView houseDetailArea;
    @Bind(R.id.house_detail_community_name)
    TextView houseDetailCommunityName;
    @Bind(R.id.house_detail_community_total_floor)
    TextView houseDetailCommunityTotalFloor;
    @Bind(R.id.house_detail_community_current_floor)
    TextView houseDetailCommunityCurrentFloor;
    @Bind(R.id.house_detail_community_decoration)
    TextView houseDetailCommunityDecoration;
    @Bind(R.id.house_detail_type)
    TextView houseDetailType;
    @Bind(R.id.house_detail_year_of_property)
    TextView houseDetailYearOfProperty;
    @Bind(R.id.house_detail_description)
    TextView houseDetailDescription;
    @Bind(R.id.house_detail_viewpager)
    Banner houseDetailViewpager;
    /**
     * Used both as the log tag and as the request tag handed to VolleyRequest.
     */
    private static String TAG = "HouseDetailUp";
    /**
     * Picture URLs from the latest reply; filled by getJsonData and handed to the banner.
     */
    List<String> imgurls;
    @Bind(R.id.house_detail_no_banner)
    ImageView houseDetailNoBanner;

    /**
     * The list is created once per fragment instance; getJsonData refills it from each reply.
     */
    public HouseDetailUp() {
        imgurls = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_detail_up, container, false);
        ButterKnife.bind(this, view);
        // The banner and its placeholder both get the full screen width and half of it as height,
        // so a 1080-pixel-wide screen gives 1080 by 540 through integer division.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(OtherUtils.getScreenWidth(getActivity()),
                OtherUtils.getScreenWidth(getActivity()) / 2);
        houseDetailViewpager.setLayoutParams(params);
        houseDetailNoBanner.setLayoutParams(params);//没有轮播图时的
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Text fields are filled synchronously first; the picture request only starts afterwards,
        // and its reply arrives later.
        initData();
        initBannerData();
    }

    //获取轮播图
    private void initBannerData() {
        HashMap<String, String> params = new HashMap<>();
        // The listing id from HouseDetail is the only POST parameter.
        params.put("ID", HouseDetail.getID());
        VolleyRequest.RequestPost(getActivity(), "https://api.app-service.example/api/House/GetHousePicture", TAG, params, new VolleyInterface(
                getActivity(), VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                // The raw reply goes through OtherUtils.deCode first. A null result skips parsing
                // and leaves both the banner and the placeholder as the layout set them.
                String res = OtherUtils.deCode(result);
                if (res != null) {
                    getJsonData(res);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // Failures are only logged, so the views keep their layout defaults and nothing
                // retries.
                Log.d("Dev", "Error:" + error);
            }
        });
    }

    //解析图片
    private void getJsonData(String result) {
        try {
            // The decoded reply must be a JSON array of objects; anything else throws
            // JSONException and lands in the catch below.
            JSONArray array = new JSONArray(result);
            imgurls.clear();   // 视图重建后再次请求时只留这一次的图片
            for (int iCnt = 0; iCnt < array.length(); iCnt++) {
                // getString throws if an element lacks PictureURL, which ends the loop. URLs
                // already collected stay in the list, but neither view's visibility is changed for
                // that reply.
                String temp = array.getJSONObject(iCnt).getString("PictureURL");
                // Empty URLs are skipped, so an array holding one empty PictureURL and one "a.jpg"
                // leaves a single entry and shows the banner.
                if (!temp.isEmpty()) {
                    imgurls.add(temp);
                }
            }
            // With no usable URL the banner is hidden with GONE, so it takes no space, and the
            // placeholder shows the listing's main image instead.
            if (imgurls.size() == 0) {
                houseDetailNoBanner.setVisibility(View.VISIBLE);
                houseDetailViewpager.setVisibility(View.GONE);
                ShowImage.loadImage(getActivity(), HouseDetail.getHouseUrl(), houseDetailNoBanner);
            } else {
                houseDetailNoBanner.setVisibility(View.GONE);
                houseDetailViewpager.setVisibility(View.VISIBLE);
                Log.i(TAG, "轮播图的长度是:" + imgurls.size());
                // initBanner is only reached with at least one URL in the list.
                initBanner(imgurls);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //给轮播图设置显示的图片
    private void initBanner(List<String> imgurls) {
        //设置样式
        houseDetailViewpager.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        houseDetailViewpager.setImageLoader(new GlideImageLoader());
        //设置图片集合
        houseDetailViewpager.setImages(imgurls);
        //设置banner动画效果
        houseDetailViewpager.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        houseDetailViewpager.isAutoPlay(true);
        //设置轮播时间
        houseDetailViewpager.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        houseDetailViewpager.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        houseDetailViewpager.start();
    }

    /**
     * Each view is set only when its HouseDetail value is non-empty or non-zero; otherwise it
     * keeps the text from the layout. The price goes through OtherUtils.ChangeMoney with argument
     * 1, and the area gets a square-metre suffix, so an area of 89 shows as 89平米.
     */
    private void initData() {
        if (!HouseDetail.getVillageName().isEmpty()) {
            houseDetailDescription.setText(HouseDetail.getVillageName());
        }
        if (HouseDetail.getTotalPrice() != 0) {
            horseDetailUpSourmoney.setText(OtherUtils.ChangeMoney(HouseDetail.getTotalPrice(), 1));
        }
        if (!HouseDetail.getHouseType().isEmpty()) {
            horseDetailUpRatio.setText(HouseDetail.getHouseType());
        }
        if (HouseDetail.getHouseArea() != 0) {
            horseDetailUpLatetime.setText(HouseDetail.getHouseArea() + "平米");
        }
        // "" or the literal text "null" means no tags. Otherwise tags are semicolon-separated
        // numbers: "1;4" shows label five and label two.
        if (!HouseDetail.getHouseTag().equals("null") && !HouseDetail.getHouseTag().isEmpty()) {
            // OtherUtils.split breaks the tag string on semicolons and each piece is handled on
            // its own, so a repeated number just sets the same label visible again.
            String[] arr = OtherUtils.split(HouseDetail.getHouseTag(), ";");
            for (String string : arr) {
                changeData(string);
            }
        }
        // The remaining fields get a Chinese caption followed by the value, for example 总楼层:18 for
        // a total of 18 floors.
        if (!HouseDetail.getRegionName().isEmpty()) {
            houseDetailArea.setText("区域:" + HouseDetail.getRegionName());
        }
        if (!HouseDetail.getHouseZone().isEmpty()) {
            houseDetailCommunityName.setText("小区名称:" + HouseDetail.getHouseZone());
        }
        if (HouseDetail.getAllFloor() != 0) {
            houseDetailCommunityTotalFloor.setText("总楼层:" + HouseDetail.getAllFloor());
        }
        if (HouseDetail.getFloor() != 0) {
            houseDetailCommunityCurrentFloor.setText("楼层:" + HouseDetail.getFloor());
        }
        if (!HouseDetail.getDecorate().isEmpty()) {
            houseDetailCommunityDecoration.setText("装修:" + HouseDetail.getDecorate());
        }
        if (!HouseDetail.getType().isEmpty()) {
            houseDetailType.setText("类型:" + HouseDetail.getType());
        }
        if (!HouseDetail.getProperty().isEmpty()) {
            houseDetailYearOfProperty.setText("产权：" + HouseDetail.getProperty());
        }
    }

    /**
     * 对每个标签进行处理
     */
    private void changeData(String label) {
        // Integer.valueOf throws NumberFormatException for a piece that is not a plain integer,
        // such as one with spaces, and nothing here catches it.
        int tag = Integer.valueOf(label);
        // Tag numbers map to labels out of order. Tags 1 to 3 turn on labels five to seven, and
        // tags 4 to 7 turn on labels two, one, four and three. Numbers outside 1 to 7 match no
        // case and change nothing, and labels are only ever made visible, never hidden.
        switch (tag) {
            case 1:
                houseDetailLabelFive.setVisibility(View.VISIBLE);
                break;
            case 2:
                houseDetailLabelSix.setVisibility(View.VISIBLE);
                break;
            case 3:
                houseDetailLabelSeven.setVisibility(View.VISIBLE);
                break;
            case 4:
                houseDetailLabelTwo.setVisibility(View.VISIBLE);
                break;
            case 5:
                houseDetailLabelOne.setVisibility(View.VISIBLE);
                break;
            case 6:
                houseDetailLabelFour.setVisibility(View.VISIBLE);
                break;
            case 7:
                houseDetailLabelThree.setVisibility(View.VISIBLE);
                break;
        }
    }
}
