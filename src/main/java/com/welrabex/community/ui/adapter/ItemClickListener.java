package com.welrabex.community.ui.adapter;

/**
 * A row click of the recharge adapters: the clicked view's id and the row's position.
 */
public interface ItemClickListener {
    void itemClick(int id, int position);
}
