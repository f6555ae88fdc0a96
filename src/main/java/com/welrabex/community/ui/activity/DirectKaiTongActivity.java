/*
 * Form for opening a merchant directly. direct_save checks, in order, the mobile, the shop name,
 * the owner name and the type. It toasts only the first problem it finds. When every check passes,
 * the method returns without showing or sending anything.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.util.TextDataUtil;
import com.welrabex.community.ui.util.ToastUtil;

/**
 * 直接开通: an agent opens a merchant by its mobile, shop name, owner and type. Like the other
 * agent forms it checks what was typed; the app has no request that opens a merchant.
 */
public class DirectKaiTongActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    EditText edit_direct_shop_mobile;
    RadioButton cb_direct_shop_type1;
    RadioButton cb_direct_shop_type2;
    EditText edit_direct_shop_name;
    EditText edit_direct_shop_uname;
    TextView tv_direct_save;
    RadioGroup radioGroup_gender;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_kai_tong;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("直接开通");
    }

    //保存按钮
    public void direct_save() {
        String mobile = edit_direct_shop_mobile.getText().toString();
        // Emptiness is tested before the format, so an empty field gets its own prompt rather than
        // the wrong-number one.
        if (mobile.isEmpty()) {
            ToastUtil.showShortToast("请输入商家手机号");
        } else if (!TextDataUtil.isMobileNO(mobile)) {
            ToastUtil.showShortToast("请输入正确的手机号码");
        } else if (edit_direct_shop_name.getText().toString().isEmpty()) {
            ToastUtil.showShortToast("请输入店铺名称");
        } else if (edit_direct_shop_uname.getText().toString().isEmpty()) {
            ToastUtil.showShortToast("请输入商家姓名");
        } else if (radioGroup_gender.getCheckedRadioButtonId() == -1) {
            ToastUtil.showShortToast("请选择商家类型");
        }
    }

    public void back() {
        finish();
    }
}
