/*
 * Hub screen: three buttons open MyAssets, MyAuction and AuctionActivity, the back button closes
 * it, and an ActionFragment fills the lower container. Each button's view ID selects the target in
 * onClick.
 */
package com.evvenor.ddzq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evvenor.ddzq.fragment.ActionFragment;
import com.evvenor.ddzq.utils.MyActivityManager;

/**
 * 功能页：从侧栏头像登录后进入；我的资产、我的竞拍、竞拍大厅，下方是限时抢购
 */
public class FunctionActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        MyActivityManager.getInstance().addActivity(this);
        findViewById(R.id.function_back).setOnClickListener(this);
        findViewById(R.id.function_assets).setOnClickListener(this);
        findViewById(R.id.function_my_auction).setOnClickListener(this);
        findViewById(R.id.function_auction_hall).setOnClickListener(this);
        // After a configuration change the FragmentManager restores the earlier ActionFragment
        // itself. Adding one only on a fresh start keeps two copies from stacking in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.function_action, new ActionFragment()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Sub-screens start on top of this one without finishing it, so back returns here.
        switch (v.getId()) {
            case R.id.function_assets:
                startActivity(new Intent(this, MyAssets.class));
                break;
            case R.id.function_my_auction:
                startActivity(new Intent(this, MyAuction.class));
                break;
            case R.id.function_auction_hall:
                startActivity(new Intent(this, AuctionActivity.class));
                break;
            case R.id.function_back:
                finish();
                break;
            default:
                break;
        }
    }
}
