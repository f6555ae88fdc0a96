/*
 * A modal notice on the MyDialog style whose only button closes it; showDialog fills in the title
 * and text and then shows it.
 */
package com.welrabex.community.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.welrabex.community.R;

/**
 * A notice with a title and a text; its button closes it.
 */
public class ShuoMingDialog extends Dialog {

    public ShuoMingDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_shuoming);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }

    /**
     * The arguments come as content first, then title, the reverse of the order they appear on
     * screen.
     */
    public void showDialog(String content, String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        show();
    }
}
