/*
 * Wraps a plain Dialog holding two text fields. showDialog fills them from the account bean and
 * opens it, and confirm hands the trimmed account and name to the SureListener. Confirm does not
 * close the dialog, so the listener closes it with disDialog once its own checks or request are
 * done, and cancel closes it straight away.
 */
package com.welrabex.community.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.welrabex.community.R;
import com.welrabex.community.model.ZFBInfoBean;

/**
 * Sets the Alipay account: the account and name of Account/alipaySetPage to edit, then the
 * listener gets what was typed.
 */
public class ZFBSetDialog {

    private final Dialog dialog;
    private final EditText edit_zfb_account;
    private final EditText edit_zfb_name;
    private SureListener listener;

    public ZFBSetDialog(Context context) {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_zfb_set);
        edit_zfb_account = dialog.findViewById(R.id.edit_zfb_account);
        edit_zfb_name = dialog.findViewById(R.id.edit_zfb_name);
        dialog.findViewById(R.id.tv_zfb_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });
        dialog.findViewById(R.id.tv_zfb_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both values are trimmed, so text made only of spaces arrives as an empty
                    // string for the listener to reject.
                    listener.itemClick(edit_zfb_account.getText().toString().trim(), edit_zfb_name.getText().toString().trim());
                }
            }
        });
    }

    public void setListener(SureListener listener) {
        this.listener = listener;
    }

    public void showDialog(ZFBInfoBean bean) {
        // The bean itself must not be null; with no data, the fields keep whatever text they held
        // from a previous opening.
        if (bean.getData() != null) {
            edit_zfb_account.setText(bean.getData().getAlipay_account());
            edit_zfb_name.setText(bean.getData().getAlipay_name());
        }
        dialog.show();
    }

    public void disDialog() {
        dialog.dismiss();
    }
}
