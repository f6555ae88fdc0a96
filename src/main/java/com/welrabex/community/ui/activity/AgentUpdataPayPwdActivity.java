package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.util.ToastUtil;

/**
 * 修改支付密码 of the agent system. Like the other agent account screens it checks the form; the
 * app has no request that changes a pay password by the old one.
 */
public class AgentUpdataPayPwdActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    EditText editPayPwd;
    EditText editPayNpwd;
    EditText editPayZpwd;
    TextView editPaySave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_updata_pay_pwd;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("修改支付密码");
    }

    //保存按钮
    public void pay_save() {
        String pwd = editPayPwd.getText().toString();
        String newPwd = editPayNpwd.getText().toString();
        String newZpwd = editPayZpwd.getText().toString();
        if (pwd.isEmpty()) {
            ToastUtil.showShortToast("请输入原支付密码");
        } else if (newPwd.length() != 6) {
            ToastUtil.showShortToast("请输入6位支付密码");
        } else if (!newPwd.equals(newZpwd)) {
            ToastUtil.showShortToast("两次输入的密码不一致");
        }
    }

    public void back() {
        finish();
    }
}
