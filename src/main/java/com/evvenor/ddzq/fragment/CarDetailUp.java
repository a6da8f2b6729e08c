/*
 * Fills the top half of a car detail screen with the car's facts as text and a strip of pictures.
 * initData takes the facts straight from the static CarDetail getters. The pictures come from a
 * POST request keyed by CarDetail's ID; the reply is decoded, parsed into imgurls and shown in the
 * auto-playing banner. When no picture URL is usable, one fallback image is loaded from
 * CarDetail's car URL instead. Both steps start in onActivityCreated, after onCreateView has bound
 * and sized the views.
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
import com.evvenor.ddzq.bean.CarDetail;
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
import org.json.JSONObject;

public class CarDetailUp extends Fragment {

    private static String TAG = "CarDetailUp";
    /**
     * Holds the picture URLs from the latest reply. It belongs to the fragment rather than the
     * view, so getJsonData clears it before refilling.
     */
    List<String> imgurls = new ArrayList<>();
    @Bind(R.id.car_detail_description)
    TextView carDetailDescription;
    @Bind(R.id.car_detail_up_money_of_sell)
    TextView carDetailUpMoneyOfSell;
    @Bind(R.id.car_detail_up_mileage)
    TextView carDetailUpMileage;
    @Bind(R.id.car_detail_up_year_of_licence)
    TextView carDetailUpYearOfLicence;
    @Bind(R.id.car_detail_up_color)
    TextView carDetailUpColor;
    @Bind(R.id.car_detail_up_displacement)
    TextView carDetailUpDisplacement;
    @Bind(R.id.car_detail_up_year_of_driver)
    TextView carDetailUpYearOfDriver;
    @Bind(R.id.car_detail_up_number_of_car)
    TextView carDetailUpNumberOfCar;
    @Bind(R.id.car_detail_viewpager)
    Banner carDetailViewpager;
    @Bind(R.id.car_detail_no_banner)
    ImageView carDetailNoBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_detail_up, container, false);
        ButterKnife.bind(this, view);
        // Both the banner and the fallback image get a box as wide as the screen and half as tall,
        // e.g. 1080 by 540 pixels; integer division makes a 1081 width give 540. Sharing one
        // params object keeps both the same size, whichever is shown.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(OtherUtils.getScreenWidth(getActivity()), OtherUtils.getScreenWidth(getActivity()) / 2);
        carDetailViewpager.setLayoutParams(lp);
        carDetailNoBanner.setLayoutParams(lp);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initBannerData();
    }

    private void initBannerData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", CarDetail.getID());
        // A reply that deCode turns into null is dropped, leaving both views as the layout set
        // them; errors are only logged.
        VolleyRequest.RequestPost(getActivity(), "https://api.vehiclehub.example/api/Car/GetCarPicture", TAG, map, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {

            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                if (data != null) {
                    getJsonData(data);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("NetLog", "Error:" + error);
            }
        });
    }

    private void getJsonData(String data) {
        try {
            JSONArray jsonArray = new JSONArray(data);
            imgurls.clear();   // 视图重建后再次请求时只留这一次的图片
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws if an entry lacks PictureURL, which ends the parse in the catch
                // below with the views unchanged. Empty URLs are skipped rather than becoming
                // blank slides.
                String imgurl = jsonObject.getString("PictureURL");
                if (!imgurl.isEmpty()){
                    imgurls.add(imgurl);
                }
            }
            // With no usable URL, e.g. a reply of [] or of only empty strings, the banner is
            // hidden and the single image shows the car's main picture.
            if(imgurls.size() == 0){
                carDetailNoBanner.setVisibility(View.VISIBLE);
                carDetailViewpager.setVisibility(View.GONE);
                ShowImage.loadImage(getActivity(), CarDetail.getCarUrl(), carDetailNoBanner);
            }else{
                carDetailNoBanner.setVisibility(View.GONE);
                carDetailViewpager.setVisibility(View.VISIBLE);
                Log.i(TAG, "轮播图的长度是:" + imgurls.size());
                initBanner(imgurls);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initBanner(List<String> imgurls) {
        // Sets a numeric indicator, centered, with auto-play every 3000 ms. start is called last
        // so it runs with the images, the loader and all options already set.
        carDetailViewpager.setBannerStyle(BannerConfig.NUM_INDICATOR);
        carDetailViewpager.setImageLoader(new GlideImageLoader());
        carDetailViewpager.setImages(imgurls);
        carDetailViewpager.setBannerAnimation(com.youth.banner.Transformer.Default);
        carDetailViewpager.isAutoPlay(true);
        carDetailViewpager.setDelayTime(3000);
        carDetailViewpager.setIndicatorGravity(BannerConfig.CENTER);
        carDetailViewpager.start();
    }

    private void initData() {
        // Each fact is written only when its getter gives non-empty text or a non-zero number;
        // otherwise the layout's own text stays. Mileage gets the ten-thousand-kilometre unit,
        // displacement gets "L" and the year count gets its year suffix.
        if (!CarDetail.getBrandName().isEmpty()) {
            carDetailDescription.setText(CarDetail.getBrandName());
        }

        if (CarDetail.getDiscountPrice() != 0) {
            String price = OtherUtils.ChangeMoney(CarDetail.getDiscountPrice(), 1);
            carDetailUpMoneyOfSell.setText(price);
        }

        if (CarDetail.getMiles() != 0) {
            carDetailUpMileage.setText(CarDetail.getMiles() + "万公里");
        }

        if (!CarDetail.getPateDate().isEmpty()) {
            String pateDate = OtherUtils.ChangeData(CarDetail.getPateDate(), 1);
            carDetailUpYearOfLicence.setText(pateDate);
        }

        if (!CarDetail.getColor().isEmpty()) {
            carDetailUpColor.setText(CarDetail.getColor());
        }

        if (!CarDetail.getDisplacement().isEmpty()) {
            carDetailUpDisplacement.setText(CarDetail.getDisplacement() + "L");
        }

        if (CarDetail.getCoty() != 0) {
            carDetailUpYearOfDriver.setText(CarDetail.getCoty() + "年");
        }

        if (!CarDetail.getPateNumber().isEmpty()) {
            carDetailUpNumberOfCar.setText(OtherUtils.encryptCarnum(CarDetail.getPateNumber()));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
