package com.welrabex.community.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.welrabex.community.R;
import com.welrabex.community.ui.util.ScreenManager;

/**
 * Base of the screens that set their own content view (the recharge screens). Their title bar is
 * the include title_t (ll_title_t, iv_back, tv_title).
 */
public class BaseTActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        ScreenManager.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    /**
     * Lets the title bar reach under the status bar: its top padding grows by the status bar's
     * height.
     */
    protected void setTitleHeight() {
        View title = findViewById(R.id.ll_title_t);
        if (title == null) {
            return;
        }
        int statusBar = 0;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBar = getResources().getDimensionPixelSize(id);
        }
        title.setPadding(title.getPaddingLeft(), title.getPaddingTop() + statusBar,
                title.getPaddingRight(), title.getPaddingBottom());
    }

    protected void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
