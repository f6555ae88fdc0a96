package com.welrabex.community.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * The goods' attribute rows of the goods detail (ShangPingXiangQingActivity).
 */
public abstract class ProdcutShuXinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
