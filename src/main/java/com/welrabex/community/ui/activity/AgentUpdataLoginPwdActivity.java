package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.util.ToastUtil;

/**
 * 修改登录密码 of the agent system. Like the other agent account screens it checks the form; the
 * app has no request that changes a password by the old one.
 */
public class AgentUpdataLoginPwdActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    EditText editUpwdPwd;
    EditText editNewPwd;
    EditText editNewZpwd;
    TextView editUpwdSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_updata_login_pwd;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("修改登录密码");
    }

    //保存按钮
    public void upwd_save() {
        String pwd = editUpwdPwd.getText().toString();
        String newPwd = editNewPwd.getText().toString();
        String newZpwd = editNewZpwd.getText().toString();
        if (pwd.isEmpty()) {
            ToastUtil.showShortToast("请输入原登录密码");
        } else if (newPwd.isEmpty()) {
            ToastUtil.showShortToast("请输入新的登录密码");
        } else if (!newPwd.equals(newZpwd)) {
            ToastUtil.showShortToast("两次输入的密码不一致");
        }
    }

    public void back() {
        finish();
    }
}
