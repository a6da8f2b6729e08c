/*
 * First step of adding a bank card. The user types a card number, and the next button strips it to
 * digits and sends it to a remote card lookup. A successful lookup fills a BankCardMsg with bank,
 * number and card type code, hands it to MyBankAddTwoActivity, then closes this screen. The views
 * are injected by the generated ViewBinder during onCreate, so they are null until
 * ButterKnife.bind runs. The lookup result arrives in a callback that writes Bank and CardType
 * before starting the next step.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvenor.ddzq.bean.BankCardMsg;
import com.evvenor.ddzq.utils.BankNumberInputFormat;
import com.evvenor.ddzq.utils.ToastUtils;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *   添加银行卡第一步：填写卡号
 */
public class MyBankAddOneActivity extends Activity {

    /**
     * cardNumber holds the trimmed raw input from the last click on next; Bank and CardType are
     * written only by a successful lookup.
     */
    private String cardNumber,Bank,CardType;
    private BankCardMsg bankCardMsg;

    @Bind(R.id.my_bankcard_back_addone)
    ImageView myBankcardBackAddone;
    @Bind(R.id.my_bankcard_num_edt_addone)
    EditText myBankcardNumEdtAddone;
    @Bind(R.id.my_bankcard_next_btn_addone)
    Button myBankcardNextBtnAddone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_add_one);
        // Must come before initData, which uses the injected edit text.
        ButterKnife.bind(this);//绑定ButterKnife
        initData();
    }

    /**
     * Attaches the number formatting helper to the card field; the click handler later drops every
     * non-digit, so spaces or other separators in the field never reach the lookup.
     */
    private void initData(){

        //添加银行卡格式
        BankNumberInputFormat.formatBankNumberInput(myBankcardNumEdtAddone);

    }
    //查询卡号接口
    private void toShareSDKVerification(final String bankCard) {

        FinalHttp f = new FinalHttp();
        String url = "https://apicloud.mob.com/appstore/bank/card/query?key=";
        String appKey = "YOUR_MOB_APP_KEY";
        // The query string is built by plain concatenation; bankCard holds only the digits 0 to 9
        // here, so it needs no escaping.
        String Url_ =url+appKey+"&card="+bankCard;
        f.get(Url_, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    if(s!=null){
                        final JSONObject json = new JSONObject(s);
                        // A missing or null msg, or a reply that is not valid JSON, ends the
                        // callback with no toast. Any msg other than success shows the input error
                        // toast.
                        if(json.has("msg")&&!json.isNull("msg")){
                            if (json.getString("msg").equals("success")) {

                                json.getJSONObject("result");

                                Bank=json.getJSONObject("result").getString("bank");
                                CardType=json.getJSONObject("result").getString("cardType");

                                //用来界面传值的实体
                                bankCardMsg = new BankCardMsg();
                                bankCardMsg.setBank(Bank);
                                bankCardMsg.setAccountNumber(bankCard);

                                // Maps the returned card type text: 借记卡 gives code 2, 贷记卡 gives
                                // code 1, and any other value leaves the card type unset on the
                                // bean.
                                if(CardType.equals("借记卡")){
                                    bankCardMsg.setCardType("2");
                                }else  if(CardType.equals("贷记卡")){
                                    bankCardMsg.setCardType("1");
                                }

                                Intent intent2=new Intent();
                                intent2.setClass(MyBankAddOneActivity.this,MyBankAddTwoActivity.class);
                                // The bean goes to the next step under the key bankMsg, which
                                // MyBankAddTwoActivity reads back in initData.
                                intent2.putExtra("bankMsg",bankCardMsg);
                                startActivity(intent2);
                                finish();

                            }else {
                                ToastUtils.wantToast(MyBankAddOneActivity.this,"卡号输入有误，请重新输入","2");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // Network failures show the library's error message unchanged.
                ToastUtils.wantToast(MyBankAddOneActivity.this,strMsg,"2");
            }
        });

    }

    @OnClick({R.id.my_bankcard_back_addone, R.id.my_bankcard_next_btn_addone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_bankcard_back_addone:
                finish();
                break;
            case R.id.my_bankcard_next_btn_addone:
                //点击下一步，开始认证
                myBankcardNumEdtAddone.clearComposingText();
                cardNumber = myBankcardNumEdtAddone.getText().toString().trim();
                //去掉卡号中的空格
                String cardnumber = "";
                // Keeps only the characters 0 to 9. For example, '6222 0200 1234' becomes
                // '622202001234', and input with no digits ends up empty.
                for(int i=0;i<cardNumber.length();i++){
                    if(cardNumber.charAt(i)>='0'&&cardNumber.charAt(i)<='9'){
                        cardnumber+=cardNumber.charAt(i);
                    }
                }
                // Empty input is rejected here and no request is sent; any non-empty digit string
                // goes to the lookup.
                if(TextUtils.isEmpty(cardnumber)){
                    ToastUtils.wantToast(this,"卡号不能为空","3");
                }else {
                    toShareSDKVerification(cardnumber);
                }
                break;
        }
    }

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
