/*
 * Inflates the payment layout, then binds its views and wires their handlers in one pass. The
 * activity itself is the shared click listener for back, the doubt row, cancel and the agreement
 * link, and it is also the checkbox's change listener. The confirm button always gets its own
 * anonymous listener, so the shared dispatcher never sees it.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvenor.ddzq.R;

/**
 * Fee payment screen where the confirm button's look and clickability follow the agreement
 * checkbox. Back closes it and the agreement link opens the agreement; every other action only
 * shows a placeholder toast.
 */
public class PayMarginActivity extends Activity implements View.OnClickListener , CompoundButton.OnCheckedChangeListener{
    private ImageView PaymarginBack;
    private RelativeLayout DoubtRy;
    private Button PaymarginSureBtn, PaymarginCancelBtn;
    private TextView PayMarginAgreementTxt;
    private CheckBox check;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_margin);
        // Must run after setContentView, since every lookup in initView searches the inflated
        // layout.
        initView();

    }

    private void initView(){
        PaymarginBack = (ImageView) findViewById(R.id.paymargin_back);
        DoubtRy = (RelativeLayout) findViewById(R.id.doubt_ry);
        PaymarginSureBtn = (Button) findViewById(R.id.paymargin_sure_btn);
        PaymarginCancelBtn = (Button) findViewById(R.id.paymargin_cancel_btn);
        PayMarginAgreementTxt = (TextView) findViewById(R.id.paymargin_agreement_txt);
        check = (CheckBox) findViewById(R.id.check);

        PaymarginBack.setOnClickListener(this);
        DoubtRy.setOnClickListener(this);
        // The confirm button starts clickable with the layout's own background; only a later
        // checkbox change alters either.
        PaymarginSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(PayMarginActivity.this.getApplicationContext(), "等待开发", Toast.LENGTH_SHORT).show();
            }
        });
        PaymarginCancelBtn.setOnClickListener(this);
        PayMarginAgreementTxt.setOnClickListener(this);
        check.setOnCheckedChangeListener(this);
    }

    /**
     * Dispatches on the clicked view's id; the confirm button is absent because its listener is
     * separate, and any unlisted id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.paymargin_back:
                finish();
                break;
            case R.id.doubt_ry:
                Toast.makeText(getApplicationContext(), "等待开发", Toast.LENGTH_SHORT).show();
                break;
            case R.id.paymargin_agreement_txt:
                startActivity(new Intent(this, BiddingAgreementActivity.class));
                break;
            case R.id.paymargin_cancel_btn:
                Toast.makeText(getApplicationContext(), "等待开发", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            PaymarginSureBtn.setBackgroundResource(R.drawable.otherbutton);
            // Registering a listener also makes the view clickable again, which undoes the
            // setClickable(false) from an earlier uncheck; each check replaces the previous
            // listener rather than adding another.
            PaymarginSureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(PayMarginActivity.this.getApplicationContext(), "等待开发", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // Unchecking only disables clicks and greys the background; the listener stays
            // attached until the next check replaces it.
            PaymarginSureBtn.setClickable(false);
            PaymarginSureBtn.setBackgroundResource(R.drawable.gray_otherbutton);
        }
    }
}
