/*
 * Shows a house detail screen. It binds its views, shows the zone text, and hosts an upper and a
 * lower fragment inside a DragLayout. Dragging to the lower page triggers that fragment's init. It
 * handles the buy and back clicks. On destroy it clears Glide's memory cache on the main thread
 * and its disk cache on a background thread.
 */
package com.evvenor.ddzq.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.bean.HouseDetail;
import com.evvenor.ddzq.fragment.HouseDetailDown;
import com.evvenor.ddzq.fragment.HouseDetailUp;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.view.DragLayout;

public class FindHouseDetailActivity extends FragmentActivity {

    @Bind(R.id.house_detail_draglayout)
    DragLayout mDraglayout;
    @Bind(R.id.house_detail_buyorder)
    TextView mBuyorder;
    @Bind(R.id.house_detail_back)
    ImageView mBack;
    @Bind(R.id.tv_find_house_detail)
    TextView tvFindHouseDetail;
    private HouseDetailUp mUp;
    private HouseDetailDown mDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_house_detail);
        // Binding must come after setContentView because the views are found in the inflated
        // layout, and initView depends on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    	// The zone text comes from a static getter on HouseDetail rather than from the intent.
    	tvFindHouseDetail.setText(HouseDetail.getHouseZone());
        // 重建（如旋转屏幕）时沿用恢复出来的上下两页，不再另加一对
        mUp = (HouseDetailUp) getSupportFragmentManager().findFragmentById(R.id.house_detail_up);
        mDown = (HouseDetailDown) getSupportFragmentManager().findFragmentById(R.id.house_detail_down);
        // A new pair is created and added to the two containers only when either lookup returns
        // null.
        if (mUp == null || mDown == null) {
            mUp = new HouseDetailUp();
            mDown = new HouseDetailDown();
            getSupportFragmentManager().beginTransaction().add(R.id.house_detail_up, mUp).add(R.id.house_detail_down, mDown)
                    .commit();
        }


        //设置滑动监听器
        DragLayout.ShowNextPageNotifier ShowNextPageNotifier = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                // mDown is either the restored fragment or the one just added. The listener calls
                // init on every drag to the next page, not only the first.
                mDown.init();

            }
        };
        mDraglayout.setNextPageListener(ShowNextPageNotifier);
    }

    @OnClick({R.id.house_detail_buyorder, R.id.house_detail_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.house_detail_buyorder:
                // The buy button only shows a sold-out notice; nothing is ordered.
                ToastUtils.wantToast(FindHouseDetailActivity.this, "此楼盘已售罄，请点击查看其它楼盘", "3");
                break;

            case R.id.house_detail_back:
                // Finishing the activity leads to onDestroy, where the image caches are cleared.
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //进行图片缓存的清理工作
        Glide.get(this).clearMemory();
        new Thread(new MyRunnable()).start();
        // System.gc is only a request; the VM may ignore it.
        System.gc();
    }

    /**
     * 在后台线程中清理Glide的本地图片缓存
     */
    public class MyRunnable implements Runnable {

        @Override
        public void run() {
            // The inner class uses the outer activity as the Glide context, so it keeps the
            // activity referenced until this thread ends.
            Glide.get(FindHouseDetailActivity.this).clearDiskCache();
        }
    }
}
