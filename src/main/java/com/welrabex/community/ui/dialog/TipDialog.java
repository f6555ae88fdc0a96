/*
 * Builds a confirm dialog in chained calls: body sets the question and setCb the action, then the
 * caller shows it. Confirm closes the dialog before running the action, and cancel only closes it.
 */
package com.welrabex.community.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrabex.community.R;

/**
 * A question with confirm and cancel; confirm runs the ISubmit, then closes.
 */
public class TipDialog extends Dialog {

    public interface ISubmit {
        void onSubmit();
    }

    private final TextView tv_tip_body;
    /**
     * Null until setCb is called; with no action set, confirm just closes.
     */
    private ISubmit cb;

    public TipDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_tip);
        tv_tip_body = findViewById(R.id.tv_tip_body);
        findViewById(R.id.tv_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_tip_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the dialog is already gone if the action opens another
                // screen or dialog.
                dismiss();
                if (cb != null) {
                    cb.onSubmit();
                }
            }
        });
    }

    /**
     * Returns this so the text, the action and show() can be chained, for example new
     * TipDialog(ctx).body(text).setCb(cb).show().
     */
    public TipDialog body(String body) {
        tv_tip_body.setText(body);
        return this;
    }

    public TipDialog setCb(ISubmit cb) {
        this.cb = cb;
        return this;
    }
}
