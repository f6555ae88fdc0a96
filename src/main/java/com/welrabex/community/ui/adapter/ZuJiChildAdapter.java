/*
 * Binds a list of ZuJiChildBean records into rows of R.layout.zuji_item, one row per entry,
 * showing its image, product name, origin and price. Tapping a row opens
 * ShangPingXiangQingActivity with that row's product_id. Tapping the row's delete icon posts a
 * DeleteFootprint request through delete_zuji, then removes the entry from the local list and
 * redraws at once, without waiting for the server's answer. The adapter works on the very list
 * object it was given, so those removals are also seen by whoever passed the list in. addList
 * swaps that list wholesale.
 */
package com.welrabex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.model.ZuJiChildBean;
import com.welrabex.community.ui.activity.ShangPingXiangQingActivity;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.util.UniqueIdentifierUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ZuJiChildAdapter extends RecyclerView.Adapter<ZuJiChildAdapter.NoticeHolder> {

    private Context context;
    /**
     * Stored by reference, so the delete button's removals change the caller's list too. It may be
     * null, in which case getItemCount reports 0 and onBindViewHolder binds nothing.
     */
    private List<ZuJiChildBean> zuJiChildBeen;

    public ZuJiChildAdapter(Context context, List<ZuJiChildBean> zuJiChildBeen) {
        this.context = context;
        this.zuJiChildBeen = zuJiChildBeen;
    }

    //刷新数据
    public void addList(List<ZuJiChildBean> zuJiChildBeen){
        this.zuJiChildBeen = zuJiChildBeen;
        notifyDataSetChanged();
    }

    /**
     * The position argument is not read; each call simply redraws all rows.
     */
    public void setSelect(int position){
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.zuji_item, parent,false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, final int position) {
       if(zuJiChildBeen != null){
           String imagePath = zuJiChildBeen.get(position).getImage();
           // A path that does not start with HTTP, in any letter case, is treated as relative to
           // the API host and prefixed with it. For example, "/img/a.jpg" becomes the host
           // followed by "/img/a.jpg". An empty or null path reaches the image loader unchanged.
           if (!TextUtils.isEmpty(imagePath) && !imagePath.toUpperCase().startsWith("HTTP")) {
               imagePath = "http://api.shop.example" + imagePath;
           }
           ImageLoader.getInstance().displayImage(imagePath,holder.iv_zuji_logo);//图标
           holder.tv_zuji_title.setText(zuJiChildBeen.get(position).getProduct_name());//标题
           holder.tv_zuji_address.setText(zuJiChildBeen.get(position).getPoint_origin());//地址
           holder.tv_zuji_jiage.setText(zuJiChildBeen.get(position).getPrice());//价格
           //删除按钮
           holder.iv_zuji_delete.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   delete_zuji("2",zuJiChildBeen.get(position).getFid(),"无",position);
                   zuJiChildBeen.remove(position);
                   notifyDataSetChanged();
               }
           });
       }
    }

    @Override
    public int getItemCount() {
        if(null != zuJiChildBeen){
            return zuJiChildBeen.size();
        }
        return  0;
    }

    /**
     * Finds the row views once per inflated row. The row click reads getLayoutPosition when the
     * click happens, so it opens the entry shown at that moment rather than the one bound when the
     * holder was made.
     */
    class NoticeHolder extends RecyclerView.ViewHolder {

        LinearLayout line_child;
        ImageView iv_zuji_logo;//图标
        ImageView iv_zuji_delete;//删除按钮
        TextView tv_zuji_title,tv_zuji_address,tv_zuji_jiage;
        public NoticeHolder(View itemView) {
            super(itemView);

            line_child = itemView.findViewById(R.id.line_child);
            iv_zuji_logo = itemView.findViewById(R.id.iv_zuji_logo);
            tv_zuji_title  = itemView.findViewById(R.id.tv_zuji_title);
            tv_zuji_address = itemView.findViewById(R.id.tv_zuji_address);
            tv_zuji_jiage = itemView.findViewById(R.id.tv_zuji_jiage);
            iv_zuji_delete = itemView.findViewById(R.id.iv_zuji_delete);

           itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent();
                   intent.putExtra("product_id",zuJiChildBeen.get(getLayoutPosition()).getProduct_id());
                   intent.setClass(context, ShangPingXiangQingActivity.class);
                   context.startActivity(intent);
               }
           });
        }
    }

    private onItemClickListener monItemClickListener;

    public void setOnItemClickListener(onItemClickListener listener){
        this.monItemClickListener = listener;
    }

    public interface onItemClickListener{
        void onItemclic(View view, int position);
        void delete(View view, int position);
    }


    /**
     * Builds the DeleteFootprint post map with the saved user_token, falling back to the literal
     * "user_token" when none is stored. The map is passed through RequestUrl.test before posting,
     * and a progress dialog stays up until either the failure or the response callback dismisses
     * it. The position argument is not sent.
     */
    private void delete_zuji(final String deal_type, String fid, String foot_time,final int position) {//操作
        String identifier = SPUtils.getString(context, "identifier", UniqueIdentifierUtil.getIMEI(context));

        Map<String, String> postMap = RequestUrl.delete_zuji("Mymine", "DeleteFootprint", SPUtils.getString(context, "user_token", "user_token"),
                deal_type,fid,foot_time);
        final Map<String, String> postMaps = RequestUrl.test(postMap);
        ProgressDialog.show(context, "");
        OkHttpUtils.doPost("https://api.shop.example/api", postMaps, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                // Reads the whole body into a string; an OkHttp body can be consumed only once.
                String json = response.body().string();
                Gson gson = new Gson();
                TypeBean typeBean;
                // A body that is not valid JSON prints its stack trace and returns, so no toast
                // appears.
                try {
                    typeBean = gson.fromJson(json, TypeBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }

                if (typeBean != null) {
                    // Status 0 counts as success and stays silent; any other status shows the
                    // server's msg. Either way the row has already left the local list.
                    if (typeBean.getStatus() != 0) {
                        ToastUtil.showShortToast(typeBean.getMsg());
                    }
                }
                response.close();
            }
        });
    }
}
