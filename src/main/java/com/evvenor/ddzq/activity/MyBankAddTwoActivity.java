/*
 * Second step of adding a bank card. It reads the BankCardMsg passed under bankMsg and shows its
 * number. On submit it posts the user id, number, Base64 name, Base64 bank and card type code to
 * the card-adding endpoint through VolleyRequest. OtherUtils.deCode decodes the reply and getData
 * parses it: Result MSG000 opens MyBankCardActivity and closes this screen, and any other code
 * goes to ToastUtils.Request. AccountNumber, Bank and CardType are filled once in initData and
 * read by submitMsg.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.bean.BankCardMsg;
import com.evvenor.ddzq.utils.Base64Utils;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 *   添加银行卡
 */
public class MyBankAddTwoActivity extends Activity {

    /**
     * Passed as the request tag to VolleyRequest.
     */
    private static String TAG = "MyBankAddTwoActivity";

    private String AccountNumber,Bank,CardType;

    BankCardMsg mBankCardMsg;

    @Bind(R.id.my_bankcard_back_addtwo)
    ImageView myBankcardBackAddtwo;
    @Bind(R.id.tv_bankcard_addtwo_cardnumber)
    TextView tvBankcardAddtwoCardnumber;
    @Bind(R.id.rela__bankcard_addtwo_bg)
    RelativeLayout relaBankcardAddtwoBg;
    @Bind(R.id.editTv_bankcard_addtwo_name)
    EditText editTvBankcardAddtwoName;
    @Bind(R.id.editTv_bankcard_addtwo_personalcard)
    EditText editTvBankcardAddtwoPersonalcard;
    @Bind(R.id.editTv_bankcard_addtwo_phone)
    EditText editTvBankcardAddtwoPhone;
    @Bind(R.id.btn_bankcard_addtwo_submit)
    Button btnBankcardAddtwoSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_add_two);
        ButterKnife.bind(this);//绑定ButterKnife
        // initData writes to the injected text view, so it must run after ButterKnife.bind.
        initData();
    }

    private void initData(){
        // The extra must be present, since its number, bank and type are read straight away and
        // Bank is turned into bytes during submit.
        mBankCardMsg = (BankCardMsg) getIntent().getSerializableExtra("bankMsg");

        AccountNumber = mBankCardMsg.getAccountNumber();
        Bank = mBankCardMsg.getBank();
        // CardType holds the code the first step chose, such as 1 or 2, and is sent unchanged.
        CardType = mBankCardMsg.getCardType();
        tvBankcardAddtwoCardnumber.setText(AccountNumber);
    }

    @OnClick({R.id.my_bankcard_back_addtwo, R.id.btn_bankcard_addtwo_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_bankcard_back_addtwo:
                finish();
                break;
            case R.id.btn_bankcard_addtwo_submit:
                //绑定银行卡，成功后跳转至我的银行卡页
                submitMsg();
                break;
        }
    }

    //绑定银行卡
    private void submitMsg() {

        HashMap<String,String> hashMap = new HashMap<String, String>();
        // The user id is read from shared preferences under the key user_id.
        hashMap.put("PublishUserID", PreferencesUtils.getSharePreStr(this, "user_id"));//UserId
        hashMap.put("AccountNumber",AccountNumber);
        // Name and bank are sent as Base64 of the string's bytes in the platform default charset,
        // so Chinese text travels as ASCII; number and card type are sent as plain text.
        hashMap.put("CardHolderName", Base64Utils.encode(editTvBankcardAddtwoName.getText().toString().trim().getBytes()));//姓名
        hashMap.put("Bank",Base64Utils.encode(Bank.getBytes()));
        hashMap.put("CardType",CardType);

        VolleyRequest.RequestPost(MyBankAddTwoActivity.this, "https://api.service.example/api/PersonalCard/AddPersonalCard",TAG,hashMap,new VolleyInterface(MyBankAddTwoActivity.this,VolleyInterface.mListener,VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {

                // A null decode result drops the reply without any message to the user.
                String deCode = OtherUtils.deCode(result);
                if(deCode!=null){
                    getData(deCode);
                }
            }
            @Override
            public void onMyError(VolleyError error) {
                // Errors are only logged, so the user sees no feedback when the request fails.
                Log.d("Rain","Error:"+error);
            }
        });

    }
    //解析提交结果
    private void getData(String str){
        try {
            JSONObject jsonObject = new JSONObject(str);
            //Result  MSG000 表示成功
            String Result =  jsonObject.getString("Result");

            if(Result.equals("MSG000")){
                //跳转至我的银行卡页
                Intent intent2=new Intent();
                intent2.setClass(MyBankAddTwoActivity.this,MyBankCardActivity.class);
                startActivity(intent2);
                finish();
            }else {
                // Codes other than MSG000 are passed to ToastUtils.Request unchanged.
                ToastUtils.Request(MyBankAddTwoActivity.this,Result);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

}
