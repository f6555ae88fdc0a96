/*
 * A bottom-anchored dialog lets the user build one SKU by picking one attribute value per group,
 * choose a delivery option, set a quantity, and see a running total, then passes the choice to an
 * InitClickHelp callback. The constructor only stores values. onCreate sets up the window, then
 * initView finds the widgets and wires the listeners and adapters, and initData fills in the
 * starting image, price and stock. The listeners share state through fields: strings gathers the
 * per-group choices, a SKU match fills mSku, skuStock, skuPrice and attrName, and num and
 * logistic_type feed every total. Add-to-cart and buy reach the callback only once both a SKU and
 * a delivery option are set.
 */
package com.welrabex.community.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welrabex.community.R;
import com.welrabex.community.model.LogisticsTypeBean;
import com.welrabex.community.model.SkuListBean;
import com.welrabex.community.ui.adapter.FreightAdapter;
import com.welrabex.community.ui.adapter.SkuAdapter;
import com.welrabex.community.ui.util.TextDataUtil;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.CustomRoundAngleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The view passed in becomes the content view, and it must hold every id looked up in initView.
 * Each widget is found inside it, not through the dialog.
 */
public class MyCustomDialog extends Dialog {
    /**
     * Passed to setCancelable, so it controls whether the back key can cancel the dialog.
     */
    private boolean iscancelable;
    /**
     * Despite its name, this goes to setCanceledOnTouchOutside, so it controls cancelling by a
     * touch outside the dialog.
     */
    private boolean isBackCanCelable;
    private View view;
    private ImageView close;
    private RecyclerView recy_shop_list;
    private RecyclerView recy_sku_freight;
    private TextView tv_add_car;
    private TextView tv_lijie_shop;
    private TextView tv_goods_guize;
    private ImageView iv_sku_jia;
    private ImageView iv_sku_jian;
    private EditText tv_sku_text;
    private TextView tv_amount;
    private TextView tv_heji_price;
    private TextView price;
    private CustomRoundAngleImageView image;
    private SkuAdapter skuAdapter;
    private Context context;
    private SkuListBean skuListBean;
    /**
     * Backs the delivery grid. The position a tap reports indexes this list to show that option's
     * message.
     */
    private List<LogisticsTypeBean> logistics_type;
    /**
     * Used as it is when it contains "http"; otherwise it is treated as a path and appended to a
     * fixed base before loading.
     */
    private String images;
    /**
     * The price shown before any SKU matches. A match replaces it with that SKU's price.
     */
    private String goodsPrice;
    private String all_stock;
    /**
     * Holds one slot per attribute group, in group order. Each slot starts as its own index, so
     * two groups give ["0","1"]. A slot takes the chosen value once the user picks in that group.
     * The joined list is compared against each SKU's attr_str.
     */
    private List<String> strings = new ArrayList<String>();
    /**
     * Stays empty until the choices match a SKU. The +, - and purchase handlers all check it
     * first.
     */
    private String mSku = "";
    /**
     * num starts at 1. skuStock stays 0 until a SKU matches, and logistic_type -1 stands for no
     * delivery chosen.
     */
    private int num = 1;
    private int skuStock = 0;
    private int logistic_type = -1;
    /**
     * These three amounts are strings and are parsed with Double.parseDouble each time a total is
     * computed. freight is parsed on every SKU match, so it must hold a number even when delivery
     * type 1 is never chosen.
     */
    private String freight;
    private String attrName = "";
    private String five_within;
    private String five_without;
    /**
     * In exchange mode the add-to-cart button is hidden, the buy button changes text and
     * background, and prices drop the currency sign and take a voucher suffix.
     */
    private boolean isExchange;
    /**
     * Empty until a SKU matches. The +/- handlers parse it only after mSku is non-empty, so by
     * then it holds the matched price.
     */
    private String skuPrice = "";
    private InitClickHelp initClickHelp;

    /**
     * five_within is the per-extra-unit freight used while the quantity is 5 or less, and
     * five_without the rate used above 5. freight is the base charge, added once.
     */
    public MyCustomDialog(Context context, View view, boolean isCancelable, boolean backcan, String images, String amount, String all_stock,
                          String freight, String five_within, String five_without, SkuListBean skuListBean,
                          List<LogisticsTypeBean> logistics_type, boolean isExchange, final MyCustomDialog.InitClickHelp initClickHelp) {
        // Uses the app's MyDialog theme. Layout and window setup wait for onCreate.
        super(context, R.style.MyDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = isCancelable;
        this.isBackCanCelable = backcan;
        this.skuListBean = skuListBean;
        this.logistics_type = logistics_type;
        this.images = images;
        this.goodsPrice = amount;
        this.all_stock = all_stock;
        this.freight = freight;
        this.five_within = five_within;
        this.five_without = five_without;
        this.initClickHelp = initClickHelp;
        this.isExchange = isExchange;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCanCelable);
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height pins the dialog to the bottom edge
        // across the whole screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A transparent window background leaves only the layout's own drawing visible around its
        // edges.
        window.setBackgroundDrawableResource(R.color.transparent);
        // initView must run first: initData writes into price, tv_amount, image and the buttons,
        // which are null until initView assigns them.
        initView();
        initData();
    }

    private void initView() {
        recy_shop_list = view.findViewById(R.id.recy_shop_list);
        image = view.findViewById(R.id.image);
        price = view.findViewById(R.id.price);
        tv_amount = view.findViewById(R.id.tv_amount);
        close = view.findViewById(R.id.close);
        recy_sku_freight = view.findViewById(R.id.recy_sku_freight);
        iv_sku_jian = view.findViewById(R.id.iv_sku_jian);
        tv_sku_text = view.findViewById(R.id.tv_sku_text);
        iv_sku_jia = view.findViewById(R.id.iv_sku_jia);
        tv_add_car = view.findViewById(R.id.tv_add_car);
        tv_lijie_shop = view.findViewById(R.id.tv_lijie_shop);
        tv_heji_price = view.findViewById(R.id.tv_heji_price);
        tv_goods_guize = view.findViewById(R.id.tv_goods_guize);
        // The watcher only keeps num in step with what is typed. Clamping to stock and recomputing
        // the total happen only in the + and - handlers.
        tv_sku_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as quantity 0. A number too long for an int, such as a value
                // over 2147483647, counts as the largest int, more than any stock.
                if (TextUtils.isEmpty(s.toString())) {
                    num = 0;
                } else {
                    try {
                        num = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        num = Integer.MAX_VALUE;
                    }
                }
            }
        });
        // The checks run in a fixed order: a missing SKU is reported before a missing delivery
        // choice. num is passed as it stands, including a value that was typed in.
        tv_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSku.isEmpty() && mSku.equals("")) {
                    ToastUtil.showLongToast("请选择商品规格");
                } else if (logistic_type != -1) {
                    initClickHelp.addCar(mSku, num, logistic_type, attrName, skuStock);
                } else {
                    ToastUtil.showLongToast("请选择配送方式");
                }
            }
        });
        // Same checks and order as add-to-cart, but the selection goes to shopIng.
        tv_lijie_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSku.isEmpty() && mSku.equals("")) {
                    ToastUtil.showLongToast("请选择商品规格");
                } else if (logistic_type != -1) {
                    initClickHelp.shopIng(mSku, num, logistic_type, attrName, skuStock);
                } else {
                    ToastUtil.showLongToast("请选择配送方式");
                }
            }
        });
        // Minus never goes below 1. The total is then recomputed from the new num, the current
        // delivery id and skuPrice.
        iv_sku_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSku.isEmpty()) {
                    if (num <= 1) {
                        num = 1;
                    } else {
                        num = num - 1;
                    }
                    tv_sku_text.setText(String.valueOf(num));
                    // The freight rate is picked by the whole quantity, not per unit. At 5 or
                    // fewer, every extra unit beyond the first uses five_within. Above 5, every
                    // extra unit uses five_without.
                    if (num <= 5) {
                        if (logistic_type == 1) {
                            // For example, freight 10, five_within 2, num 3 and skuPrice 20 give
                            // r_price = 10 + 2 × 2 = 14, payamount = 3 × 20 = 60, and the text
                            // "¥74.00".
                            Double r_price = Double.parseDouble(freight) + (num - 1) * Double.parseDouble(five_within);
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            BigDecimal purpose = new BigDecimal(num);
                            BigDecimal purposeMoney = new BigDecimal(skuPrice);
                            BigDecimal payamount = purpose.multiply(purposeMoney);
                            tv_heji_price.setText("¥" + payamount.add(arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP)));
                        } else if (logistic_type == 2) {
                            Double r_price = Double.parseDouble(skuPrice) * num;
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            tv_heji_price.setText("¥" + arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        } else {
                            Double r_price = Double.parseDouble(skuPrice) * num;
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            tv_heji_price.setText("¥" + arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        }
                    } else if (num > 5) {
                        if (logistic_type == 1) {
                            // Above 5 the same formula uses five_without. For example, freight 10,
                            // five_without 3 and num 6 give 10 + 5 × 3 = 25 freight, plus 6 ×
                            // skuPrice.
                            Double r_price = Double.parseDouble(freight) + (num - 1) * Double.parseDouble(five_without);
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            BigDecimal purpose = new BigDecimal(num);
                            BigDecimal purposeMoney = new BigDecimal(skuPrice);
                            BigDecimal payamount = purpose.multiply(purposeMoney);
                            tv_heji_price.setText("¥" + payamount.add(arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP)));
                        } else if (logistic_type == 2) {
                            Double r_price = Double.parseDouble(skuPrice) * num;
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            tv_heji_price.setText("¥" + arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        } else {
                            Double r_price = Double.parseDouble(skuPrice) * num;
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            tv_heji_price.setText("¥" + arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        }
                    }
                } else {
                    ToastUtil.showLongToast("请选择属性");
                }
            }
        });
        iv_sku_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSku.isEmpty()) {
                    // Plus goes up only while stock exceeds num, so num can reach skuStock but not
                    // pass it. The quantity toast shows only when num is 0 and the stock is also
                    // 0. A larger typed num is left as it is.
                    if (skuStock > num) {
                        num = num + 1;
                    } else {
                        if (num == 0) {
                            ToastUtil.showLongToast("请选择正确的购买数量！");
                        } else {
                            ToastUtil.showLongToast("库存不足！");
                        }
                    }
                    // The text and total are rewritten even when num did not change, which also
                    // redraws a total that was never computed after a typed quantity.
                    tv_sku_text.setText(String.valueOf(num));
                    if (num <= 5) {
                        if (logistic_type == 1) {
                            Double r_price = Double.parseDouble(freight) + (num - 1) * Double.parseDouble(five_within);
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            BigDecimal purpose = new BigDecimal(num);
                            BigDecimal purposeMoney = new BigDecimal(skuPrice);
                            BigDecimal payamount = purpose.multiply(purposeMoney);
                            tv_heji_price.setText("¥" + payamount.add(arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP)));
                        } else if (logistic_type == 2) {
                            Double r_price = Double.parseDouble(skuPrice) * num;
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            tv_heji_price.setText("¥" + arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        } else {
                            Double r_price = Double.parseDouble(skuPrice) * num;
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            tv_heji_price.setText("¥" + arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        }
                    } else if (num > 5) {
                        if (logistic_type == 1) {
                            Double r_price = Double.parseDouble(freight) + (num - 1) * Double.parseDouble(five_without);
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            BigDecimal purpose = new BigDecimal(num);
                            BigDecimal purposeMoney = new BigDecimal(skuPrice);
                            BigDecimal payamount = purpose.multiply(purposeMoney);
                            tv_heji_price.setText("¥" + payamount.add(arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP)));
                        } else if (logistic_type == 2) {
                            Double r_price = Double.parseDouble(skuPrice) * num;
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            tv_heji_price.setText("¥" + arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        } else {
                            Double r_price = Double.parseDouble(skuPrice) * num;
                            BigDecimal arrivalprice = new BigDecimal(r_price);
                            tv_heji_price.setText("¥" + arrivalprice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        }
                    }
                } else {
                    ToastUtil.showLongToast("请选择属性");
                }
            }
        });
        // Closing dismisses the dialog without calling either callback.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recy_shop_list.setLayoutManager(new LinearLayoutManager(context));
        skuAdapter = new SkuAdapter(context, skuListBean.getAttr_group());
        recy_shop_list.setAdapter(skuAdapter);
        // Seeds one slot per group with its index, so a group with no choice yet can never match a
        // real attribute value.
        for (int i = 0; i < skuListBean.getAttr_group().size(); i++) {
            strings.add(String.valueOf(i));
        }
        skuAdapter.setOnItemClickListener(new SkuAdapter.onItemClickListener() {
            @Override
            public void onAtt(View v, int p, String att_id) {
                // p is the group's position and att_id the picked value. The slot is set only if
                // some SKU's attr_str contains att_id as a substring.
                for (int j = 0; j < skuListBean.getAttr_name().size(); j++) {
                    if (skuListBean.getAttr_name().get(j).getAttr_str().indexOf(att_id) != (-1)) {
                        strings.set(p, att_id);
                    }
                }
                // Cleared before each search, so a choice that completes no SKU removes the
                // earlier selection. skuStock, skuPrice and attrName keep their last matched
                // values.
                mSku = "";
                for (int i = 0; i < skuListBean.getAttr_name().size(); i++) {
                    // A SKU is selected only when the joined per-group choices equal its attr_str
                    // exactly. If nothing matches, mSku stays empty, so add-to-cart and buy ask
                    // for the spec again.
                    if (skuListBean.getAttr_name().get(i).getAttr_str().equals(TextDataUtil.listToString(strings))) {
                        mSku = skuListBean.getAttr_name().get(i).getSku_id();
                        skuStock = skuListBean.getAttr_name().get(i).getNum();
                        attrName = skuListBean.getAttr_name().get(i).getAttr_name_str();
                        skuPrice = skuListBean.getAttr_name().get(i).getPrice();
                        // A new SKU match resets the quantity to 1. Its stock goes into skuStock,
                        // which caps the + button.
                        num = 1;
                        tv_sku_text.setText(String.valueOf(num));
                        // On a match the total is price plus freight, whatever delivery is chosen.
                        // For example, price "20" and freight "10" show "¥30.0元".
                        tv_heji_price.setText("¥" + (Double.parseDouble(skuListBean.getAttr_name().get(i).getPrice()) + Double.parseDouble(freight)) + "元");
                        Log.e("cust=", skuListBean.getAttr_name().get(i).getAttr_name_str());
                        // Exchange mode shows the price with no sign and adds the voucher suffix.
                        price.setText((isExchange?"":"¥") + skuListBean.getAttr_name().get(i).getPrice()+(isExchange?"兑换券":""));
                        tv_amount.setText("库存" + skuListBean.getAttr_name().get(i).getNum() + "件");
                    }
                }
            }

            @Override
            public void onItemclic(View v, int p) {

            }
        });
        // Delivery options are laid out in a vertical staggered grid four columns wide.
        recy_sku_freight.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        final FreightAdapter freightAdapter = new FreightAdapter(context, logistics_type);
        recy_sku_freight.setAdapter(freightAdapter);
        freightAdapter.setOnItemClickListener(new FreightAdapter.onItemClickListener() {
            @Override
            public void onItemclic(View v, int p, int id) {
                // setSelect highlights the tapped option. logistic_type takes the adapter-supplied
                // id, not the position, and the totals branch on that id. Choosing an option does
                // not recompute the total; the next + or - does.
                freightAdapter.setSelect(p);
                logistic_type = id;
                tv_goods_guize.setText(logistics_type.get(p).getMessage());
            }
        });
    }

    private void initData() {
        // Strings containing "http" load directly. Anything else is joined to the fixed base
        // first.
        if (images.contains("http")) {
            ImageLoader.getInstance().displayImage(images, image);
        } else {
            ImageLoader.getInstance().displayImage("http://api.shop.example" + images, image);
        }
        // These starting values come from the constructor and stay until a SKU match overwrites
        // price and stock.
        price.setText((isExchange?"":"¥") + goodsPrice+(isExchange?"兑换券":""));
        tv_amount.setText("库存" + all_stock + "件");
        // In exchange mode only the buy button stays, with exchange text and a different
        // background.
        tv_add_car.setVisibility(isExchange?View.GONE:View.VISIBLE);
        tv_lijie_shop.setBackgroundResource(isExchange?R.drawable.bg_join_buy:R.drawable.bg_join_cart_right);
        tv_lijie_shop.setText(isExchange?"立即兑换":"立即购买");
    }

    /**
     * Both callbacks receive the SKU id, quantity, delivery id, the attribute name text and the
     * selected SKU's stock.
     */
    public interface InitClickHelp {
        /**
         * Called only after both a SKU and a delivery id have been set. stock is the matched SKU's
         * stock.
         */
        public void addCar(String sku_id, int num, int logistic_type, String name, int stock);

        public void shopIng(String sku_id, int num, int logistic_type, String name, int stock);
    }
}
