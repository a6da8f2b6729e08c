/*
 * Shows the foreclosure landing page: a picture banner at the top and two rows that open the house
 * or the car foreclosure screens. onCreateView binds the views and at once posts a picture request
 * for a fixed ID. The decoded reply is parsed into imgurls and shown in the auto-playing banner,
 * or the static image is shown when no URL is usable. onDestroyView cancels requests tagged with
 * TAG before unbinding, so a late reply does not reach cleared fields.
 */
package com.evvenor.ddzq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.activity.ForeclosureCarActivity;
import com.evvenor.ddzq.activity.ForeclosureHouseActivity;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.app.DDZQApplication;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.utils.image.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForeclosureFragment extends Fragment {

    private static String TAG = "ForeclosureFragment";
    /**
     * Kept on the fragment across view recreation; getJsonData clears it before each refill.
     */
    List<String> imgurls = new ArrayList<>();

    @Bind(R.id.foreclosure_house)
    RelativeLayout mHouse;
    @Bind(R.id.foreclosure_car)
    RelativeLayout mCar;
    @Bind(R.id.img_house_arrows)
    ImageView imgHouseArrows;
    @Bind(R.id.tv_house_arrows)
    TextView tvHouseArrows;
    @Bind(R.id.img_car_arrows)
    ImageView imgCarArrows;
    @Bind(R.id.tv_car_arrows)
    TextView tvCarArrows;
    @Bind(R.id.fragment_foreclosure_vp)
    com.youth.banner.Banner viewPager;
    @Bind(R.id.foreclosure_banner)
    ImageView foreclosureBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_foreclosure, container, false);
        ButterKnife.bind(this, view);
        // The request starts here, not in onActivityCreated, so each new view fetches the pictures
        // again.
        initData();
        return view;
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", "a2a690a6-7564-4c8b-be94-657e24823f32");
        // TAG is passed with the request, and cancelAll in onDestroyView matches on it.
        VolleyRequest.RequestPost(getActivity(), "https://api.vehiclehub.example/api/ShotCar/GetShotCarPicture", TAG, map, new
                VolleyInterface(getActivity(), VolleyInterface.mListener, VolleyInterface.mErrorListener) {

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
            // A view made again asks again, so the list is rebuilt, not added to.
            imgurls.clear();
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // An entry without PictureURL throws and ends the parse in the catch, leaving the
                // views as the layout had them. Empty URLs are skipped.
                String imgurl = jsonObject.getString("PictureURL");
                if (!imgurl.isEmpty()){
                    imgurls.add(imgurl);
                }
            }
            Log.i(TAG, "法拍页轮播图:" + imgurls);
            // For example, a reply of two entries with one empty URL gives a one-picture banner.
            // Zero usable URLs hide the banner and show the static image.
            if(imgurls.size() != 0){
                foreclosureBanner.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                initBanner(imgurls);
            }else {
                foreclosureBanner.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initBanner(List<String> imgurls) {
        // Sets a circle indicator, centered, with auto-play at 3000 ms per slide; start is called
        // last so every option above is already in place.
        viewPager.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        viewPager.setImageLoader(new GlideImageLoader());
        viewPager.setImages(imgurls);
        viewPager.setBannerAnimation(com.youth.banner.Transformer.Default);
        viewPager.isAutoPlay(true);
        viewPager.setDelayTime(3000);
        viewPager.setIndicatorGravity(BannerConfig.CENTER);
        viewPager.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A picture reply still on its way would find the views gone; onCreateView asks again.
        DDZQApplication.getHttpQueues().cancelAll(TAG);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.foreclosure_house, R.id.foreclosure_car})
    public void onClick(View view) {
        // Each case sets the target activity. The default case leaves the intent without a class,
        // so only the two bound ids are expected to reach here.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.foreclosure_house:
                intent.setClass(getActivity(), ForeclosureHouseActivity.class);
                break;
            case R.id.foreclosure_car:
                intent.setClass(getActivity(), ForeclosureCarActivity.class);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

}
