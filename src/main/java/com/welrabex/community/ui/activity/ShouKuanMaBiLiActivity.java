/*
 * Lets the user enter a percentage ratio and submits it only when it lies within bounds fetched
 * from the server. onCreate tints the status bar, sets the title and calls initData, which posts a
 * getGeneralPoints request. When that reply has status 0, initData stores code_min and code_max on
 * the UI thread and shows them in tv_tips. Tapping tv_save runs setShouKuanMaBiLi, which checks
 * the input against the stored bounds and posts an updateInfo request. Success shows a toast and
 * closes the screen, while a nonzero status shows the server's message.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.GeneralPointBean;
import com.welrabex.community.model.TypeBean;
import com.welrabex.community.ui.sysbg.SystemBarTintManager;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class ShouKuanMaBiLiActivity extends BaseActivity {

	@BindView(R.id.ivBack)
	ImageView ivBack;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.et_shoukuan_number)
	EditText et_shoukuan_number;
	@BindView(R.id.tv_tips)
	TextView tv_tips;
	@BindView(R.id.tv_save)
	TextView tv_save;
	/**
	 * Bounds are kept as strings from the getGeneralPoints reply and stay null until that reply
	 * succeeds, which blocks saving.
	 */
	private String code_min;
	private String code_max;
	private String TAG = "ShouKuan";


	/**
	 * 友盟统计SDK页面统计代码
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shou_kuan_ma_bili;
	}

	@Override
	protected boolean hasToolBar() {
		return false;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.dc_bg);
		initView();
		// The bounds request starts as soon as the screen opens; saving is refused until it fills
		// code_min and code_max.
		initData();
	}

	private void initView() {

		title.setText("交平台费比例设定");
		getIntent().getStringExtra("result");
	}

	@OnClick(R.id.ivBack)
	public void banck() {
		finish();
	}

	@OnClick(R.id.tv_save)
	public void save() {
		setShouKuanMaBiLi();
	}

	//发送修改红包码比例请求
	private void setShouKuanMaBiLi() {
		String ratioText = et_shoukuan_number.getText().toString();
		// Empty input stops here with a prompt, and no request is sent.
		if (TextUtils.isEmpty(ratioText)) {
			ToastUtil.showLongToast("请输入红包码比例");
			return;
		}
		// Example: input "15" becomes 15.0, and with bounds "10" and "20" it passes both checks;
		// both ends are inclusive, so 10 and 20 also pass.
		double ratio = Integer.parseInt(ratioText);
		if(code_min!=null&&code_max!=null&&ratio>=Double.parseDouble(code_min)&&ratio<=Double.parseDouble(code_max)){
			// The raw input text, not the parsed number, is what goes into the request.
			Map<String, String> requestBody = RequestUrl.test(RequestUrl.shouKuanMaBiLi("Shop", "updateInfo", SPUtils.getString(this, "user_token", "user_token"), ratioText));
			ProgressDialog.show(ShouKuanMaBiLiActivity.this,"");
			OkHttpUtils.doPost("https://api.shop.example/api",requestBody,new OkHttpCallback(){

				@Override
				public void onFailure(Call call, IOException e) {
					// A network failure only logs and dismisses the dialog; no toast is shown.
					Log.e(TAG, String.valueOf(e.getMessage()));
					ProgressDialog.disMiss();
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// The dialog is dismissed before parsing, so it closes even if the body fails
					// to parse.
					ProgressDialog.disMiss();
					Gson gson=new Gson();
					final TypeBean bean=gson.fromJson(response.body().string(),TypeBean.class);

					if(bean!=null){
						if(bean.getStatus()==0){
							// Toasts and finish are posted to the UI thread rather than run on the
							// callback's thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ToastUtil.showShortToast("红包码比例设置成功");
									finish();
								}
							});
						}else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ToastUtil.showShortToast(bean.getMsg());
								}
							});
						}
					}
					// The response is closed after its body is read; a null bean skips all
					// feedback but still reaches this line.
					response.close();
				}
			});

		}else{
			// Shown for an out-of-range value, and also whenever the bounds have not yet arrived.
			ToastUtil.showLongToast("请输入正确的红包码比例");
		}
	}


	private void initData() {
		Map<String, String> requestBody = RequestUrl.test(RequestUrl.getGeneralPoints("Shop", "getGeneralPoints", SPUtils.getString(this, "user_token", "user_token")));
		ProgressDialog.show(ShouKuanMaBiLiActivity.this,"");
		OkHttpUtils.doPost("https://api.shop.example/api",requestBody,new OkHttpCallback(){

			@Override
			public void onFailure(Call call, IOException e) {
				Log.e(TAG, String.valueOf(e.getMessage()));
				ProgressDialog.disMiss();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				ProgressDialog.disMiss();
				Gson gson=new Gson();
				final GeneralPointBean bean=gson.fromJson(response.body().string(),GeneralPointBean.class);
				if(bean!=null){
					if(bean.getStatus()==0){
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The bounds are assigned on the UI thread, the same thread the
								// click handler reads them on.
								code_min = bean.getData().getCode_min();
								code_max = bean.getData().getCode_max();
								// Example: bounds "5" and "30" are shown as the range 5%～30%, with
								// the strings inserted as they came.
								tv_tips.setText("红包码比例限制范围"+code_min+"%～"+code_max+"%");
							}
						});
					}else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtil.showShortToast(bean.getMsg());
							}
						});
					}
				}
				response.close();
			}
		});

	}
}
