/*
 * Shows the car list of a CustomSelectImageViewItem and turns a tap into a result for the
 * publishing screen. The list's own item listener runs first and fills DataSelect. The wrapper
 * then copies the car name and ID into PublishSelectArea, raises its flag and closes the screen.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvenor.ddzq.bean.DataSelect;
import com.evvenor.ddzq.bean.PublishSelectArea;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.view.CustomSelectImageViewItem;

/**
 * 选择车型：PublishCarActivity 读入 AllCarList 的热门品牌，按拼音首字母分组列出。
 * 选中的品牌名和 ID 经 PublishSelectArea 交回发布页（在它的 onResume 里读取）。
 */
public class FindCarSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car_select);
        MyActivityManager.getInstance().addActivity(this);
        findViewById(R.id.find_car_select_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CustomSelectImageViewItem cars = new CustomSelectImageViewItem(this, "全部");
        ((ViewGroup) findViewById(R.id.find_car_select_list)).addView(cars);
        ListView listView = (ListView) cars.findViewById(R.id.custou_select_area_listView);
        // 列表自己的点击把选中的车记入 DataSelect，之后再交回发布页
        final AdapterView.OnItemClickListener select = listView.getOnItemClickListener();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must run before the reads below, because they take the name and ID that this
                // call has just stored in DataSelect.
                select.onItemClick(parent, view, position, id);
                PublishSelectArea.setArea(DataSelect.getCarName());
                // The ID is stored as text, so 37 becomes "37".
                PublishSelectArea.setNum(String.valueOf(DataSelect.getCarID()));
                // The flag is set after both values, so a check of the flag always finds a
                // complete selection.
                PublishSelectArea.setFlag(true);
                finish();
            }
        });
    }
}
