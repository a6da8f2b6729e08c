/*
 * Shows a bottom menu as a headless Fragment whose overlay view is attached straight to the
 * activity's decor view, not to a fragment container. The Builder collects titles, tag,
 * outside-touch rule and listener, copies them into a new sheet and shows it. A click first calls
 * dismiss(), which removes the fragment. Any onOtherButtonClick callback is delivered during that
 * click. onDismiss only follows later, when the fragment's view is destroyed. The mDismissed flag
 * makes show() and dismiss() each act at most once per cycle.
 */
package com.evvenor.ddzq.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 从底部弹出的选择菜单（如“拍照”“从相册里选”和“取消”），以 Fragment 的形式盖在当前页面上。
 * 点其他按钮回调 onOtherButtonClick(按钮序号)，关闭时回调 onDismiss；who 为 setTag 设置的标记。
 */
public class ActionSheet extends Fragment implements View.OnClickListener {

    private String mCancelTitle;
    private String[] mOtherTitles;
    private boolean mCancelableOnTouchOutside;
    private ActionSheetListener mListener;
    /**
     * Starts true so the first show() goes through; show() sets it false and dismiss() sets it
     * back, so repeated calls of either one are ignored.
     */
    private boolean mDismissed = true;
    /**
     * Stays true unless an other button is pressed, so closing with the cancel button or the
     * background reports isCancel = true in onDismiss.
     */
    private boolean isCancel = true;
    private ViewGroup mGroup;
    private View mView;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    public void show(FragmentManager manager, String tag) {
        if (!mDismissed) {
            return;
        }
        mDismissed = false;
        // commitAllowingStateLoss lets the sheet be added even after the activity has saved its
        // state, at the cost of the transaction not surviving a state restore.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        FrameLayout bg = new FrameLayout(context);
        bg.setBackgroundColor(0x80000000);
        bg.setOnClickListener(this);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(20, 20, 20, 20);
        for (int i = 0; i < mOtherTitles.length; i++) {
            panel.addView(createButton(context, mOtherTitles[i], i, Color.rgb(0x1E, 0x82, 0xD2)));
        }
        panel.addView(createButton(context, mCancelTitle, -1, Color.rgb(0xE8, 0x50, 0x3A)));
        bg.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mView = bg;
        // The overlay goes onto the decor view so it covers the whole window; the fragment itself
        // returns the default (no) view, and onDestroyView is where the overlay is taken off
        // again.
        mGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        mGroup.addView(mView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** index: the button's place among the other buttons, -1 for the cancel button */
    private Button createButton(Context context, String title, int index, int textColor) {
        Button button = new Button(context);
        // The tag carries the button index that onClick reads back; other buttons get 0, 1, 2 …
        // and the cancel button -1.
        button.setTag(index);
        button.setText(title);
        button.setTextColor(textColor);
        button.setBackgroundColor(Color.WHITE);
        button.setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 20 px gap separates the cancel button from the other buttons, which sit 2 px apart.
        params.topMargin = index < 0 ? 20 : 2;
        button.setLayoutParams(params);
        return button;
    }

    @Override
    public void onClick(View v) {
        // When outside touch is not cancelable, a background click does nothing and the sheet
        // stays open.
        if (v == mView && !mCancelableOnTouchOutside) {
            return;
        }
        dismiss();
        // Both the background and the cancel button map to -1, so only other buttons reach
        // onOtherButtonClick.
        int index = v == mView ? -1 : (Integer) v.getTag();
        if (index >= 0) {
            isCancel = false;
            if (mListener != null) {
                mListener.onOtherButtonClick(this, index, getTag());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Runs after the remove transaction from dismiss() executes, so onDismiss arrives after
        // any onOtherButtonClick from the same click.
        mGroup.removeView(mView);
        if (mListener != null) {
            mListener.onDismiss(this, isCancel, getTag());
        }
        super.onDestroyView();
    }

    /**
     * Defaults: no other buttons, tag "actionSheet", background clicks ignored, no cancel title
     * and no listener.
     */
    public static class Builder {
        private FragmentManager mFragmentManager;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles = new String[0];
        private String mTag = "actionSheet";
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        public Builder(Context context, FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Every call creates and shows a new sheet, so calling show() twice puts two overlays on
         * screen.
         */
        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            sheet.mCancelTitle = mCancelButtonTitle;
            sheet.mOtherTitles = mOtherButtonTitles;
            sheet.mCancelableOnTouchOutside = mCancelableOnTouchOutside;
            sheet.mListener = mListener;
            sheet.show(mFragmentManager, mTag);
            return sheet;
        }
    }

    public interface ActionSheetListener {
        /**
         * who is the fragment tag the sheet was shown with, i.e. the value given to
         * Builder.setTag.
         */
        void onDismiss(ActionSheet actionSheet, boolean isCancel, String who);

        void onOtherButtonClick(ActionSheet actionSheet, int index, String who);
    }
}
