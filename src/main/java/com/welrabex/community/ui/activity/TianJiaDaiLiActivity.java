/*
 * Collects an agent form: text fields, an office area picked in AgentAddressListActivity, and two
 * photo lists picked from the gallery and shown in horizontal strips. Request codes 300, 301 and
 * 302 tie each startActivityForResult call to its own branch in onActivityResult. Each photo list
 * is one object shared between the activity and its adapter, so a pick only has to be appended and
 * announced. agent_save walks the fields in a fixed order and toasts the first one that is
 * missing.
 */
package com.welrabex.community.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.AgentAddressBean;
import com.welrabex.community.ui.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加代理: an agent adds an agent under it (office, its area, registration number, the person's
 * name, ID and phone, office and ID photos from the album). Like the other agent forms it checks
 * what was filled in; the app has no request that adds an agent.
 */
public class TianJiaDaiLiActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    CheckBox cbDlYy;
    CheckBox cbDlJm;
    LinearLayout lineAgentInfo;
    TextView tv_office_address;
    TextView tv_office_upload;
    RecyclerView recy_upload_img;
    RecyclerView recy_lupload_img;
    TextView tv_id_upload;
    EditText editAgentOfficeName;
    EditText editOfficeDetail;
    EditText editRegistNumber;
    EditText editIdName;
    EditText editIdNumber;
    EditText editInfoTel;
    EditText editInfoCode;
    TextView tv_agent_save;
    /**
     * The chosen area, passed back to the picker as the data extra and checked for null by
     * agent_save.
     */
    private AgentAddressBean.Item officeAddress;
    /**
     * Gallery URIs in pick order; the strip adapters hold these same list objects.
     */
    private List<Uri> officeImages = new ArrayList<>();
    private List<Uri> idImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tian_jia_dai_li;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("添加代理");
        // Each strip scrolls horizontally, and its adapter wraps the list field directly.
        recy_upload_img.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy_upload_img.setAdapter(new ImagesAdapter(officeImages));
        recy_lupload_img.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy_lupload_img.setAdapter(new ImagesAdapter(idImages));
    }

    //选择办公地址
    public void office_address() {
        // Request code 300 routes the reply to the address branch of onActivityResult.
        startActivityForResult(new Intent(this, AgentAddressListActivity.class).putExtra("data", officeAddress), 300);
    }

    //上传办公场所照片
    public void office_upload() {
        // Code 301 sends the single picked image to the office photo list.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 301);
    }

    //上传身份证照片
    public void id_upload() {
        // The same gallery pick, but code 302 sends the result to the ID photo list.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 302);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty reply changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 300) {
            // Replaces any earlier choice, and its area name becomes the label.
            officeAddress = (AgentAddressBean.Item) data.getSerializableExtra("data");
            tv_office_address.setText(officeAddress.getArea_name());
        } else if (requestCode == 301 && data.getData() != null) {
            // Photos accumulate, so picking the same image twice adds it twice.
            officeImages.add(data.getData());
            recy_upload_img.getAdapter().notifyDataSetChanged();
        } else if (requestCode == 302 && data.getData() != null) {
            idImages.add(data.getData());
            recy_lupload_img.getAdapter().notifyDataSetChanged();
        }
    }

    //提交按钮
    public void agent_save() {
        // The checks run top to bottom and stop at the first failure, so one tap shows one toast;
        // with a name but no address, for example, the toast asks for the office address. Nothing
        // is trimmed, so text made only of spaces counts as filled.
        if (editAgentOfficeName.getText().toString().isEmpty()) {
            ToastUtil.showShortToast("请输入办公场所名称");
        } else if (officeAddress == null) {
            ToastUtil.showShortToast("请选择办公地址");
        } else if (editOfficeDetail.getText().toString().isEmpty()) {
            ToastUtil.showShortToast("请输入详细地址");
        } else if (editRegistNumber.getText().toString().isEmpty()) {
            ToastUtil.showShortToast("请输入注册号");
        } else if (editIdName.getText().toString().isEmpty()) {
            ToastUtil.showShortToast("请输入真实姓名");
        } else if (editIdNumber.getText().toString().isEmpty()) {
            ToastUtil.showShortToast("请输入身份证号");
        } else if (editInfoTel.getText().toString().isEmpty()) {
            ToastUtil.showShortToast("请输入手机号码");
        } else if (editInfoCode.getText().toString().isEmpty()) {
            ToastUtil.showShortToast("请输入手机验证码");
        } else if (officeImages.isEmpty() || idImages.isEmpty()) {
            ToastUtil.showShortToast("请上传照片");
        }
    }

    public void back() {
        finish();
    }

    /** the picked photos, one image each */
    private static class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Shared with the activity, so the activity's additions appear once notifyDataSetChanged
         * is called.
         */
        private final List<Uri> images;

        ImagesAdapter(List<Uri> images) {
            this.images = images;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // 80 dp converted to pixels, for example 160 px on a screen with density 2.
            int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            // Crops each photo to fill the square, so pictures of any aspect ratio line up in the
            // strip.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageURI(images.get(position));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
