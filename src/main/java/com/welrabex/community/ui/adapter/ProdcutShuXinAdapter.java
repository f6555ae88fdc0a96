package com.welrabex.community.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * The goods' attribute rows; only named as the type of a field of ShangPingXiangQingActivity that
 * nothing fills.
 */
public abstract class ProdcutShuXinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
