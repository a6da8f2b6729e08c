/*
 * A row of equal-width tabs, each paired by index with a panel view, sharing one lazily created
 * PopupWindow. showPanel moves the chosen panel into mPanel, a shaded frame sized to fill the
 * window below the bar, and shows the popup if it is not already up. Switching tabs swaps panels
 * inside the open popup. Closing always goes through PopupWindow.dismiss, whose dismiss listener
 * calls closeSelected to clear the tab selection and take the panel out. mSelected is the single
 * piece of state naming the open tab.
 */
package com.evvenor.ddzq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;

import java.util.ArrayList;

/**
 * 筛选标签栏：每个标签对应一个面板（setValue 传入的 View，如 CustomSelectViewItem）。
 * 点击标签在标签栏下方弹出它的面板，再点一次或点面板外的阴影处收起；onPressBack 收起打开的面板。
 */
public class CustomSelectTabView extends LinearLayout {

    /**
     * Index i of mTabs pairs with index i of mViews; each panel must exist for every tab that can
     * be clicked.
     */
    private ArrayList<TextView> mTabs = new ArrayList<TextView>();
    private ArrayList<View> mViews = new ArrayList<View>();
    /**
     * Built on the first showPanel call and reused afterwards; null until then.
     */
    private PopupWindow mPopup;
    /** 弹出层的内容：半透明阴影，面板放在它的顶部 */
    private FrameLayout mPanel;
    /** 当前打开的标签，-1 表示没有 */
    private int mSelected = -1;

    public CustomSelectTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 设置标签文字和对应的面板，两个列表按位置一一对应。
     */
    public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
        // Closes any open panel before the tabs are rebuilt.
        onPressBack();
        removeAllViews();
        mTabs.clear();
        // Keeps the caller's list itself; it needs at least as many views as there are titles.
        mViews = viewArray;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < textArray.size(); i++) {
            TextView tab = (TextView) inflater.inflate(R.layout.custom_select_tab_item, this, false);
            tab.setText(textArray.get(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the open tab closes it; clicking another tab switches the open
                    // panel.
                    if (mSelected == position) {
                        onPressBack();
                    } else {
                        showPanel(position);
                    }
                }
            });
            // Zero width with weight 1 splits the bar's width equally among the tabs.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
        }
    }

    /** 修改第 position 个标签的文字；title 为 null 时不改 */
    public void setTitle(String title, int position) {
        if (title != null && position >= 0 && position < mTabs.size()) {
            mTabs.get(position).setText(title);
        }
    }

    /** 第 position 个标签的文字，没有该标签时返回 "" */
    public String getTitle(int position) {
        if (position >= 0 && position < mTabs.size()) {
            return mTabs.get(position).getText().toString();
        }
        return "";
    }

    /**
     * 收起打开的面板。
     *
     * @return 有面板被收起时为 true，没有打开的面板时为 false
     */
    public boolean onPressBack() {
        if (mPopup != null && mPopup.isShowing()) {
            // The dismiss listener then runs closeSelected, so tab and panel cleanup happens on
            // every way of closing.
            mPopup.dismiss();
            return true;
        }
        return false;
    }

    private void showPanel(int position) {
        if (mPopup == null) {
            mPanel = new FrameLayout(getContext());
            mPanel.setBackgroundColor(getResources().getColor(R.color.custom_select_tab_shade));
            // Clicks on the shaded area that the panel view does not handle close the popup.
            mPanel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPressBack();
                }
            });
            mPopup = new PopupWindow(mPanel, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    closeSelected();
                }
            });
        }
        // Ensures only one panel is ever inside mPanel before the new one is added.
        closeSelected();
        mSelected = position;
        mTabs.get(position).setSelected(true);
        View view = mViews.get(position);
        // A view can have only one parent, so the panel is detached from wherever it was before
        // being added.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mPanel.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (view instanceof CustomBaseAction) {
            ((CustomBaseAction) view).show();
        }
        if (!mPopup.isShowing()) {
            // 阴影铺满标签栏下方的整个窗口
            int[] location = new int[2];
            getLocationInWindow(location);
            // Fills down to the bottom of the window: with a root 1920 px tall and the bar at y
            // 300 with height 120, the popup gets 1500 px. A result of 0 or less falls back to
            // wrap content.
            int height = getRootView().getHeight() - location[1] - getHeight();
            mPopup.setHeight(height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
            // Anchored directly below the bar; when switching tabs while open, the popup is left
            // in place.
            mPopup.showAsDropDown(this);
        }
    }

    /** 取消当前标签的选中状态，并把它的面板移出弹出层 */
    private void closeSelected() {
        if (mSelected < 0) {
            return;
        }
        mTabs.get(mSelected).setSelected(false);
        View view = mViews.get(mSelected);
        mPanel.removeView(view);
        if (view instanceof CustomBaseAction) {
            ((CustomBaseAction) view).hide();
        }
        mSelected = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismisses the popup when the bar leaves its window, which also clears the selection.
        onPressBack();
        super.onDetachedFromWindow();
    }
}
