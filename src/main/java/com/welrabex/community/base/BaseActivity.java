/*
 * Base for the app's activities. A subclass supplies its layout id, and onCreate sets that layout,
 * binds ButterKnife fields to it and registers the activity with ScreenManager, which onDestroy
 * undoes. Helpers toggle a translucent status bar, set its color and show an OK/Cancel dialog.
 */
package com.welrabex.community.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.welrabex.community.ui.util.ScreenManager;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    //头标题栏的显示状态=true则显示
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so ScreenManager no longer lists the activity while it
        // is torn down.
        ScreenManager.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    protected void setTranslucentStatus(boolean on) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists from API 21 on.
        getWindow().setStatusBarColor(color);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    protected void showDialog(String title, String msg, DialogInterface.OnClickListener ok,
                              DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, ok)
                .setNegativeButton(android.R.string.cancel, cancel).show();
    }
}
