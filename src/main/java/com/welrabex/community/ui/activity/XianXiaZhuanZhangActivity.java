package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.NoScrollGridView;

/**
 * 线下转账: the transfer form (the payer's bank, account, amount and legal person, with voucher
 * pictures). No request of the app takes an offline transfer or lists transfer records, so saving
 * stops after the form's checks and the records entry opens nothing. The fields are those its
 * binder binds.
 */
public class XianXiaZhuanZhangActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    TextView tv_title_right;
    EditText edit_bank_name;
    EditText edit_user_number;
    EditText edit_money;
    EditText edit_faren_name;
    NoScrollGridView reg_xxzz_img;
    TextView tv_trans_save;
    TextView tv_user_name;
    TextView tv_bank_name;
    TextView tv_bank_branch;
    TextView tv_bank_number;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xian_xia_zhuan_zhang;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.more_transfer);
    }

    public void back() {
        finish();
    }

    //转账记录
    public void go_jilu() {
    }

    public void save() {
        int[] hints = {R.string.more_bank_name_hint, R.string.more_user_number_hint, R.string.more_money_hint,
                R.string.more_faren_name_hint};
        EditText[] fields = {edit_bank_name, edit_user_number, edit_money, edit_faren_name};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getText().toString().trim().isEmpty()) {
                ToastUtil.showShortToast(getString(hints[i]));
                return;
            }
        }
    }
}
