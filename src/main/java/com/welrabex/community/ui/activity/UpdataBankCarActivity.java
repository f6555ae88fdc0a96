package com.welrabex.community.ui.activity;

import com.welrabex.community.R;

/**
 * Changes the member's bank card: AddBankCarActivity's form, filled with the card now bound.
 */
public class UpdataBankCarActivity extends AddBankCarActivity {

    @Override
    protected int getTitleId() {
        return R.string.acc_updata_bank_car;
    }
}
