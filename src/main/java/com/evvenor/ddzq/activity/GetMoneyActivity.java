/*
 * Hosts two pages inside a DragLayout: GetMoneyUp in the top container and GetMoneyDown in the
 * bottom. Both fragments are added in one transaction. When the user drags to the next page, the
 * layout's notifier calls init on the same GetMoneyDown instance.
 */
package com.evvenor.ddzq.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evvenor.ddzq.fragment.GetMoneyDown;
import com.evvenor.ddzq.fragment.GetMoneyUp;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.view.DragLayout;

/**
 * 抽水：申请贷款，上页动画（GetMoneyUp），上拉到下页填写申请（GetMoneyDown）
 */
public class GetMoneyActivity extends FragmentActivity {
    /**
     * Kept as a field because the drag callback must reach the exact fragment that was added, not
     * a new one.
     */
    private GetMoneyDown mDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_money);
        MyActivityManager.getInstance().addActivity(this);
        findViewById(R.id.get_money_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDown = new GetMoneyDown();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.get_money_up, new GetMoneyUp()).add(R.id.get_money_down, mDown).commit();
        ((DragLayout) findViewById(R.id.get_money_draglayout)).setNextPageListener(new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                // 下页第一次显示时初始化
                mDown.init();
            }
        });
    }
}
