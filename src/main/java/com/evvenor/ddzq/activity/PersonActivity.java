/*
 * Shows the signed-in user's profile fields and opens a separate editor screen for each. onCreate
 * registers the screen with the activity manager, reads the stored user id and binds the views.
 * onResume then posts that id to the user-detail endpoint each time the screen comes forward, so
 * values changed in an editor show on return. A decoded response is parsed into the string fields,
 * cached in preferences and written to the views, and onClick passes those same fields to the
 * editors as extras.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.HashMap;

import net.tsz.afinal.FinalHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料修改
 */
public class PersonActivity extends Activity implements View.OnClickListener{
    private RelativeLayout nickname_name,sex_ry,address_ry,email_ry,location_x,telephone_ry;
    private TextView tele_txt,location_txt,nicknameDisplay,sexDisplay,email_txt,addtv;
    private String userid;
    private ImageView personBackImg;
    private FinalHttp fh;
    /**
     * Last parsed profile values; they stay null until the first successful response, so an editor
     * opened before then receives a null extra.
     */
    private String UserName,Gender,address,tele,email_value,RegionName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity);
        MyActivityManager.getInstance().addActivity(PersonActivity.this);
        userid = PreferencesUtils.getSharePreStr(PersonActivity.this,"user_id");
        fh = new FinalHttp();
        itntView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than onCreate so the profile is fetched again after every
        // return from an editor screen.
        InitData();
    }

    private void InitData(){
        HashMap<String,String> map=new HashMap<String,String>();
        // The id is read from preferences again here instead of using the field set in onCreate.
        map.put("UserID",PreferencesUtils.getSharePreStr(PersonActivity.this,"user_id"));
        VolleyRequest.RequestPost(PersonActivity.this,"https://api.service.example/api/UserDetail/GetDetail","PersonActivity",map,new VolleyInterface(PersonActivity.this,VolleyInterface.mListener,VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                // A null decode result skips parsing, leaving whatever values the views already
                // show.
                if(data != null){
                    getQueryItemJsonData(data);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // Failures are only logged; the screen keeps its previous values and nothing is
                // retried.
                Log.d("Rain", "Error:" + error);
            }
        });
    }

    private void getQueryItemJsonData(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // getString throws if the key is absent, which aborts the whole parse into the catch
            // below, so nothing is cached or displayed. A JSON null reads as the text "null" and
            // becomes an empty string, so {"UserName":null} gives "".
            UserName = json.getString("UserName").equals("null")?"":json.optString("UserName");
            Gender = json.getString("Gender").equals("null")?"":json.optString("Gender");
            email_value = json.getString("Email").equals("null")?"":json.optString("Email");
            address = json.getString("Address").equals("null")?"":json.optString("Address");
            tele = json.getString("Telephone").equals("null")?"":json.optString("Telephone");
            // Unlike the other fields, a null region falls back to "0", and that "0" is both
            // cached and shown.
            RegionName = json.getString("RegionName").equals("null")?"0":json.optString("RegionName");
            //将本地用户信息保存
            PreferencesUtils.putSharePre(PersonActivity.this, "userinfor_name", UserName);
            // Gender is parsed and displayed but not cached with the other values.
            PreferencesUtils.putSharePre(PersonActivity.this, "userinfor_email", email_value);
            PreferencesUtils.putSharePre(PersonActivity.this, "userinfor_address", address);
            PreferencesUtils.putSharePre(PersonActivity.this, "userinfor_phone", tele);
            PreferencesUtils.putSharePre(PersonActivity.this, "userinfor_region", RegionName);
            // Called only after all six fields are assigned, since disPlay reads them directly.
            disPlay();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void disPlay(){
        nicknameDisplay.setText(UserName);
        sexDisplay.setText(Gender);
        email_txt.setText(email_value);
        addtv.setText(address);
        tele_txt.setText(tele);
        location_txt.setText(RegionName);
    }

    /**
     * Runs from onCreate before the first onResume, so the text views exist by the time a response
     * reaches disPlay.
     */
    private void itntView(){
        nickname_name = (RelativeLayout)findViewById(R.id.nc_user);
        nickname_name.setOnClickListener(this);
        sex_ry = (RelativeLayout)findViewById(R.id.sex_ry);
        sex_ry.setOnClickListener(this);
        nicknameDisplay = (TextView)findViewById(R.id.ncxianshi);
        sexDisplay = (TextView)findViewById(R.id.xbxinashi);
        personBackImg = (ImageView)findViewById(R.id.person_back);
        personBackImg.setOnClickListener(this);
        email_ry = (RelativeLayout)findViewById(R.id.youxiang_ry);
        email_ry.setOnClickListener(this);
        email_txt = (TextView)findViewById(R.id.yxxianshi);
        addtv = (TextView)findViewById(R.id.addressxianshi);
        address_ry = (RelativeLayout)findViewById(R.id.address_ry);
        address_ry.setOnClickListener(this);

        telephone_ry = (RelativeLayout)findViewById(R.id.tele_ry);
        telephone_ry.setOnClickListener(this);

        tele_txt = (TextView)findViewById(R.id.telexianshi);

        location_x = (RelativeLayout)findViewById(R.id.location);
        location_x.setOnClickListener(this);
        location_txt = (TextView)findViewById(R.id.location_tv);

    }

    @Override
    public void onClick(View v) {
        Intent intent ;
        // The name, sex, email, address and telephone cases each hand their editor the last parsed
        // value under its own extra key; back just finishes the screen.
        switch (v.getId()){
            case R.id.person_back:
                finish();
                break;
            case R.id.nc_user:
                intent = new Intent(PersonActivity.this,ReNameActivity.class);
                intent.putExtra("username",UserName);
                startActivity(intent);

                break;
            case R.id.sex_ry:
                intent = new Intent(PersonActivity.this,SexActivity.class);
                intent.putExtra("sex",Gender);
                startActivity(intent);
                break;

            case R.id.youxiang_ry:
                intent = new Intent(PersonActivity.this,EmailActivity.class);
                intent.putExtra("email",email_value);
                Log.e("email_value=", "email_value:" + email_value);
                startActivity(intent);
                break;
            case R.id.location:
            {
                // 传递一个城市选择的标记TAG
                Intent intent1 = new Intent();
                // The city-list screen gets only this TAG extra and not the current region value.
                String TAG = "4";
                intent1.putExtra("TAG", TAG);
                intent1.setClass(PersonActivity.this, HousePublishACityListActivity.class);
                startActivity(intent1);

            }
            break;

            case R.id.address_ry:

                intent = new Intent(PersonActivity.this,AddressActivity.class);
                intent.putExtra("addr",address);
                startActivity(intent);

                break;
            case R.id.tele_ry:
                intent = new Intent(PersonActivity.this,TelephoneActivity.class);
                intent.putExtra("telephone",tele);
                startActivity(intent);
                break;
        }
    }

	

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc();
    }
}
