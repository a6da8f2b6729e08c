/*
 * Shows one car's detail screen. The heading takes the first space-separated word of the brand
 * name held by CarDetail. The body is a DragLayout with an upper and a lower fragment page, and
 * dragging to the next page calls init on the lower one. The back button closes the screen, while
 * the buy-order button only shows a sold-out toast. On destroy, Glide's memory cache is cleared on
 * the main thread and its disk cache on a background thread.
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
import com.evvenor.ddzq.bean.CarDetail;
import com.evvenor.ddzq.fragment.CarDetailDown;
import com.evvenor.ddzq.fragment.CarDetailUp;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.view.DragLayout;

public class FindCarDetailActivity extends FragmentActivity {

    private static String TAG = "Dev," + FindCarDetailActivity.class.getSimpleName();

    @Bind(R.id.car_detail_back)
    ImageView mBack;
    @Bind(R.id.car_detail_draglayout)
    DragLayout mDraglayout;
    @Bind(R.id.car_detail_buyorder)
    TextView mBuyorder;
    @Bind(R.id.tv_find_car_detail)
    TextView tvFindCarDetail;

    private CarDetailUp mUp;
    private CarDetailDown mDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car_detail);
        // Binding must follow setContentView, since initView reads the bound fields right after.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String carName = CarDetail.getBrandName();
        String names[] = OtherUtils.split(carName, " ");
        // Only the first word is shown, so a brand name "A B" becomes "A".
        String name = names[0];
        tvFindCarDetail.setText(name);

        // A recreated activity (after a rotation, say) keeps the two pages restored from its saved
        // state instead of adding a second pair.
        mUp = (CarDetailUp) getSupportFragmentManager().findFragmentById(R.id.car_detail_up);
        mDown = (CarDetailDown) getSupportFragmentManager().findFragmentById(R.id.car_detail_down);
        // If either page is missing, both are created and added again.
        if (mUp == null || mDown == null) {
            mUp = new CarDetailUp();
            mDown = new CarDetailDown();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.car_detail_up, mUp)
                    .add(R.id.car_detail_down, mDown)
                    .commit();
        }
        //监听拖动
        DragLayout.ShowNextPageNotifier ShowNextPageNotifier = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                // mDown is read when the drag happens, so it is whichever fragment initView left
                // in the field.
                mDown.init();
            }
        };
        mDraglayout.setNextPageListener(ShowNextPageNotifier);
    }

    @OnClick({R.id.car_detail_back, R.id.car_detail_buyorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_detail_back:
                finish();
                break;
            case R.id.car_detail_buyorder:
                ToastUtils.wantToast(FindCarDetailActivity.this, "此车已售罄，请点击查看其他车辆", "3");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's clearMemory has to run on the main thread, while clearDiskCache must not, so the
        // disk clear is moved to its own thread.
        Glide.get(this).clearMemory();
        new Thread(new MyRunnable()).start();
    }

    /**
     * As an inner class it holds the activity as its context for Glide.
     */
    public class MyRunnable implements Runnable {

        @Override
        public void run() {
            Glide.get(FindCarDetailActivity.this).clearDiskCache();
        }
    }
}
