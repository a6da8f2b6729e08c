/*
 * Builds, but does not show, a dialog using the ProgressbarDialogStyle theme and the
 * progressbar_dialog layout; callers show and dismiss it themselves.
 */
package com.evvenor.ddzq.view;

import android.app.Dialog;
import android.content.Context;

import com.evvenor.ddzq.R;

/**
 * 加载中的对话框（转圈和“加载中...”），可用返回键取消
 */
public class Progressbar_Dialog {

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.ProgressbarDialogStyle);
        dialog.setContentView(R.layout.progressbar_dialog);
        return dialog;
    }
}
