/*
 * Shows the user's saved fuel card and a grid of recharge amounts, then submits a recharge order
 * for the chosen amount. onCreate wires the views and click handlers and then calls oilcardPage.
 * oilcardPage posts a page request and, on the UI thread, switches between the card and no-card
 * panels, stores cardDataBean and the help link, and refills the list that backs the adapter.
 * itemClick records the tapped amount in priceDataBean. The submit button then calls
 * oilcardRecharge, which reads both beans and opens StreePayActivity with the returned order
 * number. onRestart calls oilcardPage again, so the card view is refreshed after returning from
 * the add or edit screen.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpCallback;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.api.RequestUrl;
import com.welrabex.community.model.OilCardPageBean;
import com.welrabex.community.model.PBRBean;
import com.welrabex.community.ui.adapter.ItemClickListener;
import com.welrabex.community.ui.adapter.OilMoneyAdapter;
import com.welrabex.community.ui.dialog.ShuoMingDialog;
import com.welrabex.community.ui.util.SPUtils;
import com.welrabex.community.ui.util.StringUtil;
import com.welrabex.community.ui.widget.dialog.PopWindowUtil;
import com.welrabex.community.ui.widget.dialog.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registered as the adapter's click listener in onCreate, so taps on an amount cell arrive in
 * itemClick.
 */
public class OilCardRechargeActivity extends BaseTActivity implements ItemClickListener {

    private RecyclerView rv_list;
    private LinearLayout ll_note;
    private LinearLayout ll_no_card;
    private LinearLayout ll_card;
    private LinearLayout ll_shuoming;
    private ImageView iv_type;
    private TextView tv_card_number;
    private TextView tv_type;
    private TextView tv_btn;
    /**
     * Backing list shared with the adapter: it is handed over once in onCreate and later cleared
     * and refilled in place by oilcardPage, so the positions passed to itemClick index the same
     * entries the grid shows.
     */
    private List<OilCardPageBean.DataBean.PriceDataBean> list = new ArrayList<>();
    private OilMoneyAdapter adapter;
    /**
     * Help link from the page response. While it stays empty, the help row shows the local
     * ShuoMingDialog text; once it is filled, the row opens the link in WebViewActivity.
     */
    private String oilcardArticle="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_recharge);
        setTitleHeight();
        setStatusBarColor(Color.WHITE);

        rv_list = findViewById(R.id.rv_list);
        ll_note = findViewById(R.id.ll_note);
        ll_no_card = findViewById(R.id.ll_no_card);
        ll_card = findViewById(R.id.ll_card);
        ll_shuoming = findViewById(R.id.ll_shuoming);
        iv_type = findViewById(R.id.iv_type);
        tv_card_number = findViewById(R.id.tv_card_number);
        tv_type = findViewById(R.id.tv_type);
        tv_btn = findViewById(R.id.tv_btn);

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        // Only hides the note panel for this instance of the screen; nothing is saved, so a new
        // instance shows it again.
        findViewById(R.id.iv_hide).setOnClickListener(view -> ll_note.setVisibility(View.GONE));
        ((TextView) findViewById(R.id.tv_title)).setText("油卡充值");
        findViewById(R.id.tv_record).setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), RechargeListActivity.class);
            intent.putExtra("status", "2");
            startActivity(intent);
        });
        // The add screen is opened without data; when the user comes back, onRestart reloads the
        // page and picks up the new card.
        findViewById(R.id.ll_no_card).setOnClickListener(view -> openActivity(OilCardAddActivity.class));
        findViewById(R.id.ll_edit).setOnClickListener(
                view -> {
                    Intent intent = new Intent(getContext(), OilCardAddActivity.class);
                    // Passes whatever cardDataBean holds at tap time. It is set only after
                    // oilcardPage has received a response that contains a card.
                    intent.putExtra("data", cardDataBean);
                    startActivity(intent);
                });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oilcardRecharge();
            }
        });


        list.clear();

        rv_list.setHasFixedSize(true);
        // Scrolling is left to the enclosing container rather than the grid itself.
        rv_list.setNestedScrollingEnabled(false);
        // Amounts are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_list.setLayoutManager(gridLayoutManager);

        adapter = new OilMoneyAdapter(getActivity());
        adapter.setList(list);
        adapter.setItemClickListener(this);
        rv_list.setAdapter(adapter);
        ll_shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(StringUtil.isEmpty(oilcardArticle)){
                    ShuoMingDialog shuoMingDialog =new ShuoMingDialog(OilCardRechargeActivity.this.getContext());
                    shuoMingDialog.showDialog(getResources().getString(R.string.shuoming_2),"油卡充值说明");
                }else {
                    Intent intent=new Intent(OilCardRechargeActivity.this,WebViewActivity.class);
                    intent.putExtra("msg","油卡充值说明");
                    intent.putExtra("url",oilcardArticle);
                    startActivity(intent);
                }


            }
        });
        // First load of the card and the amounts. Views are updated only when the response has
        // status 0.
        oilcardPage();
    }


    /**
     * Dims the window to half alpha behind a full-screen popup centred on rv_list. The close icon
     * restores alpha to 1 before closing the popup.
     */
    public void showPrivatePop(String content) {
        PopWindowUtil popWindowUtil = new PopWindowUtil(getActivity());
        popWindowUtil.setBackgroundAlpha(0.5f);
        popWindowUtil.showFullPopupWindows(R.layout.pop_user_private).atCenter(rv_list)
                .setAnim(R.style.Popup_Anim)
                .setText(R.id.tv_content, content)
                .setClick(R.id.iv_close,
                        view -> {
                            popWindowUtil.setBackgroundAlpha(1f);
                            popWindowUtil.closePopupWindow();
                        });
    }

    /**
     * Selected amount, set by itemClick; it stays null until a cell is tapped, and oilcardRecharge
     * refuses to submit while it is null.
     */
    OilCardPageBean.DataBean.PriceDataBean priceDataBean;
    /**
     * Saved card, set by oilcardPage when the response reports a card; the edit click and
     * oilcardRecharge both read it.
     */
    OilCardPageBean.DataBean.CardDataBean cardDataBean;

    private void oilcardRecharge() {
        if (priceDataBean == null) {
            ToastUtils.showLong("请选择充值金额");
            return;
        }
        // The request carries the token, the price as text, the entry's recharge_num and the saved
        // card number, so cardDataBean must already be set by a page load.
        Map<String, String> map = RequestUrl.oilcardRecharge(
                "Account", "oilcardRecharge",
                SPUtils.getString(getContext(), "user_token", "user_token"),
                String.valueOf(priceDataBean.getPrice()),
                priceDataBean.getRecharge_num(),
                cardDataBean.getCard_num()
        );
        // Every request in these screens is passed through RequestUrl.test before it is posted.
        map = RequestUrl.test(map);
        // The progress dialog is dismissed in both the failure and the response callback, so it is
        // not left on screen.
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                PBRBean bean = new Gson().fromJson(response.body().string(), PBRBean.class);
                // Status 0 is success. Any other status shows the server message and leaves the
                // user on this screen.
                if (bean.getStatus() == 0) {


                    Intent intent = new Intent();
                    // These extras tell StreePayActivity which order to pay and the amount, built
                    // from priceDataBean's price with + "".
                    intent.putExtra("activiti", "PhoneBillRechargeActivity");
                    intent.putExtra("order_sn", bean.getData().getOrder_sn());
                    intent.putExtra("money", priceDataBean.getPrice() + "");
                    intent.putExtra("pay_type", "recharge");
                    intent.setClass(getContext(), StreePayActivity.class);
                    startActivity(intent);
                    // Finishing here means that leaving the pay screen does not return to this
                    // form.
                    finish();
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
                response.close();
            }
        });

    }

    /**
     * Loads the card, the amounts, an optional popup text and the help link, then updates the
     * views on the UI thread.
     */
    private void oilcardPage() {

        Map<String, String> map = RequestUrl.oilcardPage(
                "Account", "oilcardPage",
                SPUtils.getString(getContext(), "user_token", "user_token")
        );
        map = RequestUrl.test(map);
        ProgressDialog.show(this, "");
        OkHttpUtils.doPost("https://api.example/api", map, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("onFailure", String.valueOf(e.getMessage()));
                ProgressDialog.disMiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressDialog.disMiss();
                OilCardPageBean bean = new Gson().fromJson(response.body().string(), OilCardPageBean.class);
                Log.e("olcardonResponse", bean.toString());

                if (bean.getStatus() == 0) {
                    // Assigned on the callback thread before the UI work runs, so a help tap after
                    // this point already sees the link.
                    oilcardArticle=bean.getData().getOilcard_article();
                    // Views may only be changed on the main thread, and this callback runs off it.
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    String popupContent = bean.getData().getPopup_content();
                                    if (!StringUtil.isEmpty(popupContent)) {
                                        // The Handler is created inside the main-thread Runnable,
                                        // so the popup shows on the main thread 500 ms later, with
                                        // spaces removed from the text.
                                        new Handler().postDelayed(() -> {

                                            showPrivatePop(popupContent.replace(" ", "").replace("   ", ""));
                                        }, 500);
                                    }
                                    // A card count of 0 shows the add panel and hides the submit
                                    // button, so a recharge can only be started while a card is
                                    // displayed.
                                    if (bean.getData().getCard_number() == 0) {
                                        ll_no_card.setVisibility(View.VISIBLE);
                                        ll_card.setVisibility(View.GONE);
                                        tv_btn.setVisibility(View.GONE);

                                    } else {
                                        ll_card.setVisibility(View.VISIBLE);
                                        tv_btn.setVisibility(View.VISIBLE);
                                        ll_no_card.setVisibility(View.GONE);
                                        cardDataBean = bean.getData().getCard_data();
                                        tv_card_number.setText(cardDataBean.getCard_num());
                                        // Type 1 gets the first brand label and background; every
                                        // other type value falls through to the second pair.
                                        if (cardDataBean.getType() == 1) {
                                            tv_type.setText("中国石油");
                                            ll_card.setBackgroundResource(R.mipmap.bg_zgsy);
                                        } else {
                                            tv_type.setText("中国石化");
                                            ll_card.setBackgroundResource(R.mipmap.bg_zgsh);
                                        }

                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_card.getLayoutParams();
                                        // The card panel's height is set from the screen width to
                                        // keep a 698:298 shape. For example, a 1080 px width with
                                        // dp2px(14) = 42 gives (1080 − 42) × 298 / 698 ≈ 443 px.
                                        layoutParams.height = (int) ((ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(14))*298/698.0f);
                                        ll_card.setLayoutParams(layoutParams);

                                    }

                                    // Refilled in place so the adapter keeps the same list
                                    // reference; setData then redraws the grid.
                                    list.clear();
                                    list.addAll(bean.getData().getPrice_data());
                                    adapter.setData(list);
                                }

                            }
                    );
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
                response.close();
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return from another activity, such as the add or edit screen, so card changes
        // show up.
        oilcardPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking is paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void itemClick(int id, int position) {
        // position is taken as an index into list; setSelect updates the highlighted cell in the
        // adapter.
        priceDataBean = list.get(position);
        adapter.setSelect(position);
    }
}
