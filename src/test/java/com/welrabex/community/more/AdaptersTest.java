/*
 * Robolectric tests that bind one adapter at a time in a plain RecyclerView. Each adapter gets
 * rows parsed by Gson from short JSON into its bean class, is shown as the activity's content, and
 * is measured and laid out at 1080 by 1920. The test then compares the visible texts in order.
 * Listeners add strings to clicks, so one assertion checks both which callbacks ran and their
 * order. row and click lay the list out again before looking up a row, so rows bound after a data
 * change can be found.
 */
package com.welrabex.community.more;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrabex.community.Jobs;
import com.welrabex.community.R;
import com.welrabex.community.model.*;
import com.welrabex.community.ui.activity.ShopActivity;
import com.welrabex.community.ui.adapter.*;
import com.welrabex.community.ui.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The adapters no screen uses yet: each binds its rows in a RecyclerView and reports its clicks. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own activity and an empty
     * clicks list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Listeners append here in the order they fire; tests compare the whole list at once.
     */
    private final List<String> clicks = new ArrayList<>();

    static <T> ArrayList<T> list(Class<T> type, String json) {
        // getParameterized builds the type ArrayList<type>, so Gson creates beans of that class
        // instead of maps. Gson's fromJson reads leniently, which is why the JSON here can use
        // unquoted keys and single quotes.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /** shows the adapter in a laid-out RecyclerView and answers the visible texts of its rows */
    private List<String> show(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // setContentView replaces any earlier list, so layout() always finds the adapter shown
        // last.
        activity.setContentView(recyclerView);
        return Jobs.visibleTexts(layout());
    }

    private RecyclerView layout() {
        // The list is the first child of the android.R.id.content frame.
        RecyclerView recyclerView = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // No frame is drawn in these tests, so measure and layout are called by hand. Rows are
        // bound only for positions that fit in the 1920 pixel height.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    private View row(int position) {
        // Lays the list out again first, so rows bound after notifyDataSetChanged exist. A
        // position that is not laid out returns a null holder and fails here.
        return layout().findViewHolderForAdapterPosition(position).itemView;
    }

    /** clicks a view of a row, or the row itself for id 0 */
    private void click(int position, int id) {
        (id == 0 ? row(position) : row(position).findViewById(id)).performClick();
    }

    @Test
    public void collectedShopsShowAndReportTheirChecks() {
        CollectionAdapter adapter = new CollectionAdapter(activity, list(CollectionListBean.class,
                "[{s_id:'7',s_name:'张记',shop_category:'餐饮',collect_count:'12',is_show:true}]"));
        // The check callback gets the shop id and the new check state. Concatenated, they make
        // "7true" for s_id 7 after one click.
        adapter.setShow((v, position, isCheck, id) -> clicks.add(id + isCheck));
        adapter.setOnItemClickListener((v, position) -> clicks.add("row" + position));
        assertEquals(Arrays.asList("张记", "餐饮", "12粉丝"), show(adapter));
        click(0, R.id.cb_check);
        click(0, 0);
        // The check callback fires before the row callback because the clicks are made in that
        // order.
        assertEquals(Arrays.asList("7true", "row0"), clicks);
    }
    @Test
    public void categoryCellsShowTheirNames() {
        // The key is written as categroy_pic, the same as in the JSON the bean reads.
        assertEquals(Arrays.asList("水果"), show(new AssortmentGoodsAdapter(activity, list(AssortmentGoodsBean.AssortmentGoodsEntity.class,
                "[{category_name:'水果',categroy_pic:'/c.png'}]"))));
    }

    @Test
    public void thirdCategoriesReportTheirIds() {
        FenLeiChileRightAdapter adapter = new FenLeiChileRightAdapter(activity, list(ClassThCategoryBean.class,
                "[{pc_id:'31',pc_name:'苹果'},{pc_id:'32',pc_name:'香蕉'}]"));
        adapter.setOnItemClickListener((v, position, id) -> clicks.add(id));
        assertEquals(Arrays.asList("苹果", "香蕉"), show(adapter));
        click(1, 0);
        assertEquals(Arrays.asList("32"), clicks);
    }

    @Test
    public void orderLinesShowNamePriceAndCount() {
        // product_name is set but not shown, since the expected texts come from dianName and
        // childrenShpName. The third argument is true.
        GoodListAdapter adapter = new GoodListAdapter(activity, list(GoodListBean.class,
                "[{product_name:'旧名',dianName:'大米',childrenShpName:'5kg',price:'20',count:'2'}]"), true);
        adapter.setOnItemClickListener((v, position) -> clicks.add("row" + position));
        assertEquals(Arrays.asList("大米", "5kg", "20兑换券", "x2"), show(adapter));
        click(0, 0);
        assertEquals(Arrays.asList("row0"), clicks);
    }

    @Test
    public void cartLinesReportChecksAndCounts() {
        GouWuCheAdapter adapter = new GouWuCheAdapter(activity, list(SonChildShopDataBean.class,
                "[{shangpinId:'5',lisId:'9',dianName:'大米',childrenShpName:'5kg',imgs:'/a.png',cost:'20',count:3,logistics_type:1}]"));
        // The count callbacks concatenate shangpinId, productId, num, type and logisticsType. On
        // increase that gives "5", "9" from lisId, "3", "1" and "1", which is "59311". Decrease
        // gives "59321", so num stays 3 and only type differs.
        adapter.setCheckInterface((position, isChecked) -> clicks.add("check" + isChecked));
        adapter.setModifyCountInterface(new GouWuCheAdapter.ModifyCountInterface() {
            public void doIncrease(int p, View v, boolean c, String shangpinId, String productId, String num, String type, String logisticsType) {
                clicks.add(shangpinId + productId + num + type + logisticsType);
            }

            public void doDecrease(int p, View v, boolean c, String shangpinId, String productId, String num, String type, String logisticsType) {
                clicks.add(shangpinId + productId + num + type + logisticsType);
            }

            public void childDelete(int position) {
            }
        });
        assertEquals(Arrays.asList("大米", "5kg", "20", "3"), show(adapter));
        click(0, R.id.iv_ischeck);
        click(0, R.id.iv_gwc_jia);
        click(0, R.id.iv_gwc_jian);
        assertEquals(Arrays.asList("checktrue", "59311", "59321"), clicks);
    }

    @Test
    public void reviewPicturesReportTheirPaths() {
        PingJiaPicsAdapter adapter = new PingJiaPicsAdapter(activity, new ArrayList<>(Arrays.asList("/p1.png", "/p2.png")));
        adapter.setOnItemClickListener((v, position, id) -> clicks.add(id));
        show(adapter);
        click(1, 0);
        assertEquals(Arrays.asList("/p2.png"), clicks);
    }

    @Test
    public void commentPicturesTakeTheListGivenAndAnAddCell() {
        // The list starts empty, and addList adds two paths. getItemCount is 3 because one more
        // cell, the add cell at the last position, follows the pictures.
        PingLunPicsAdapter adapter = new PingLunPicsAdapter(activity, new ArrayList<>());
        adapter.setOnItemClickListener(new PingLunPicsAdapter.onItemClickListener() {
            public void onItemDelclick(View view, int position) {
                clicks.add("del" + position);
            }

            public void onAddPicClick(View view) {
                clicks.add("add");
            }
        });
        adapter.addList(Arrays.asList("/p1.png", "/p2.png"));
        show(adapter);
        assertEquals(3, adapter.getItemCount());
        // Position 2 is the add cell, so iv_goods_img there fires onAddPicClick. iv_del_img at
        // position 1 fires the delete callback with 1.
        click(2, R.id.iv_goods_img);
        click(1, R.id.iv_del_img);
        assertEquals(Arrays.asList("add", "del1"), clicks);
    }

    @Test
    public void orderTabsShowTheSelectedOne() {
        QuanBuDingDanTopAdapter adapter = new QuanBuDingDanTopAdapter(activity, new String[]{"全部", "待付款"});
        adapter.setOnItemClickListener((v, position) -> clicks.add("tab" + position));
        // Row 0 is selected before the list is shown. Its text is drawn in 0xFF333333, and the
        // other rows in 0x60000000.
        adapter.setSelect(0);
        assertEquals(Arrays.asList("全部", "待付款"), show(adapter));
        assertEquals(0xFF333333, ((TextView) row(0).findViewById(R.id.tv_text)).getCurrentTextColor());
        assertEquals(0x60000000, ((TextView) row(1).findViewById(R.id.tv_text)).getCurrentTextColor());
        click(1, 0);
        assertEquals(Arrays.asList("tab1"), clicks);
    }

    @Test
    public void addressesMaskTheNameAndHandOverTheirFields() {
        ShouHuoDiZhiAdapter adapter = new ShouHuoDiZhiAdapter(activity, list(AddressBean.class,
                "[{ugp_id:4,ugp_user:'张三丰',ugp_tel:'13800000001',ugp_city:'杭州市',ugp_place:'文一路1号',ugp_default:1}]"));
        adapter.setOnItemClickListener(new ShouHuoDiZhiAdapter.onItemClickListener() {
            public void onItemclic(View view, int pos) {
                clicks.add("row" + pos);
            }

            public void delete(View view, int pos) {
                clicks.add("delete" + pos);
            }

            public void edit(View view, int pos, int id, String city, String place, String tel, String user, int isDefault) {
                clicks.add(id + city + place + tel + user + isDefault);
            }
        });
        // The shown name keeps only its first character and masks the rest. The city and place are
        // shown joined as one text.
        assertEquals(Arrays.asList("张**", "13800000001", "杭州市文一路1号"), show(adapter));
        click(0, R.id.tv_address_edit);
        click(0, R.id.tv_address_delete);
        click(0, 0);
        // The edit callback gets the full unmasked name, with id 4 and isDefault 1, in the order
        // id, city, place, tel, user, isDefault.
        assertEquals(Arrays.asList("4杭州市文一路1号13800000001张三丰1", "delete0", "row0"), clicks);
    }

    @Test
    public void productsShowTheirPricesAndReportTheirIds() {
        ShouProductAdapter adapter = new ShouProductAdapter(activity, list(ProductBean.class,
                "[{product_id:'88',name:'茶叶',price:'50',purchase_price:'40',super_purchase_price:'35',sales:'6'}]"));
        adapter.setOnItemClickListener((v, position, id) -> clicks.add(id));
        // purchase_price and super_purchase_price are shown bare, while price is shown with the
        // retail label; sales is shown with its monthly label.
        assertEquals(Arrays.asList("茶叶", "40", "35", "零售价:¥50", "月销6件"), show(adapter));
        click(0, 0);
        assertEquals(Arrays.asList("88"), clicks);
    }

    @Test
    public void refundLinesShowNameAndCount() {
        TuiKuanDingDanAdapter order = new TuiKuanDingDanAdapter(activity, list(TuiKuanChildBean.class,
                "[{p_name:'大米',childrenShpName:'5kg',price:'20',count:'2',ol_spec_value:[]}]"));
        order.setOnItemClickListener((v, position) -> clicks.add("order" + position));
        assertEquals(Arrays.asList("大米", "5kg", "¥", "20", "x2"), show(order));
        click(0, 0);
        TuiKuanGoodsAdapter goods = new TuiKuanGoodsAdapter(activity, list(ChildBean.class,
                "[{ol_product_name:'茶叶',childrenShpName:'1盒',price:'50',count:'1'}]"));
        goods.setOnItemClickListener((v, position) -> clicks.add("goods" + position));
        assertEquals(Arrays.asList("茶叶", "1盒", "¥", "50", "x1"), show(goods));
        click(0, 0);
        assertEquals(Arrays.asList("order0", "goods0"), clicks);
    }

    @Test
    public void fansShowNameAndTime() {
        // The fans adapter takes the whole WoDeFenSiBean and shows the rows under data.recommend.
        WoDeFenSiAdapter adapter = new WoDeFenSiAdapter(activity, new Gson().fromJson(
                "{data:{recommend:[{username:'小王',create_time:'2024-05-01'}]}}", WoDeFenSiBean.class));
        adapter.setOnItemClickListener((v, position) -> clicks.add("fan" + position));
        assertEquals(Arrays.asList("小王", "2024-05-01"), show(adapter));
        click(0, 0);
        assertEquals(Arrays.asList("fan0"), clicks);
    }
    /**
     * Two goods shared by several tests: ids 1001 and 1002 with their prices and sales.
     */
    static final String GOODS = "[{product_id:'1001',name:'有机大米',images:'/g1.png',price:'19.90',sales:'30'},"
            + "{product_id:'1002',name:'黑木耳',images:'/g2.png',price:'29.90',sales:'37'}]";

    @Test
    public void bestSellersReportTheGoodsBelowTheirHeader() {
        BaoPingListAdapter adapter = new BaoPingListAdapter(activity, list(ProductArrayBean.class, GOODS));
        adapter.setOnItemClickListener((v, position, id) -> clicks.add(position + id));
        TextView header = new TextView(activity);
        header.setText("爆品");
        // The header takes list position 0 and pushes the goods to positions 1 and 2.
        adapter.addHeaderView(header);
        assertEquals(Arrays.asList("爆品", "有机大米", "零售价:¥19.90", "月销30件", "黑木耳", "零售价:¥29.90", "月销37件"), show(adapter));
        click(2, 0);
        click(0, 0);
        // click(2, 0) gives "11002": position 1 followed by id 1002. The callback's position
        // counts goods only, without the header. Clicking the header at position 0 adds nothing.
        assertEquals(Arrays.asList("11002"), clicks);
    }

    @Test
    public void goodsPicturesAndChoicesReportTheirIds() {
        DuoDuoDingZhiAdapter pictures = new DuoDuoDingZhiAdapter(activity, list(ProductArrayBean.class, GOODS));
        pictures.setOnItemClickListener((v, position, id) -> clicks.add(id));
        // The picture adapter shows no text, so only its click is checked: row 1 reports 1002.
        show(pictures);
        click(1, 0);
        WeiNiJinXuanAdapter choices = new WeiNiJinXuanAdapter(activity, list(ProductArrayBean.class, GOODS));
        choices.setOnItemClickListener((v, position, id) -> clicks.add(id));
        assertEquals(Arrays.asList("有机大米", "零售价:¥19.90", "月销30件", "黑木耳", "零售价:¥29.90", "月销37件"), show(choices));
        click(0, 0);
        assertEquals(Arrays.asList("1002", "1001"), clicks);
    }

    @Test
    public void homeModulesOpenTheirGoodsAndShops() {
        // Three modules of type 1, 2 and 3. Type 1 lists its goods with names and prices, type 2
        // shows only title and subtitle with pictures, and type 3 links a shop by category_id.
        HDDMAdapter adapter = new HDDMAdapter(activity, list(ModuleBean.class, "[{type:1,name:'爆品',subtitle:'热卖',product_array:" + GOODS
                + "},{type:2,name:'新品',subtitle:'上新',product_array:" + GOODS + "},{type:3,name:'好店',subtitle:'推荐',"
                + "images:'/m.png',index_code:'shop',category_id:'101',product_array:[]}]"));
        List<String> texts = show(adapter);
        assertEquals(Arrays.asList("爆品", "热卖", "有机大米", "¥19.90", "黑木耳", "¥29.90", "新品", "上新", "好店", "推荐"), texts);
        ((RecyclerView) row(0).findViewById(R.id.recy_shobaoping)).getChildAt(1).performClick();
        assertEquals("1002", shadowOf(activity).getNextStartedActivity().getStringExtra("product_id"));
        row(1).findViewById(R.id.tv_xinping_img1).performClick();
        assertEquals("1001", shadowOf(activity).getNextStartedActivity().getStringExtra("product_id"));
        // The type 3 module stores its category_id under "SID" and starts ShopActivity. The
        // started screen is read from the application's shadow, not the activity's.
        row(2).findViewById(R.id.tv_product_img).performClick();
        assertEquals("101", SPUtils.getString(activity, "SID", null));
        assertEquals(ShopActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReusedNewGoodsRowOpensOnlyItsOwnGoods() {
        HDDMAdapter adapter = new HDDMAdapter(activity, list(ModuleBean.class, "[{type:2,name:'新品',subtitle:'上新',product_array:["
                + "{product_id:'2001',images:'/n1.png'},{product_id:'2002',images:'/n2.png'},{product_id:'2003',images:'/n3.png'},"
                + "{product_id:'2004',images:'/n4.png'},{product_id:'2005',images:'/n5.png'}]},"
                + "{type:2,name:'好物',subtitle:'推荐',product_array:" + GOODS + "}]"));
        // One holder of view type 2 is bound first to a module with five goods, then reused for a
        // module with two goods.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 2);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // After rebinding, tv_xinping_img2 opens the second module's second goods, 1002.
        // tv_xinping_img3 must start nothing because that module has no third goods.
        holder.itemView.findViewById(R.id.tv_xinping_img2).performClick();
        assertEquals("1002", shadowOf(activity).getNextStartedActivity().getStringExtra("product_id"));
        holder.itemView.findViewById(R.id.tv_xinping_img3).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRedrawnOrderShopSpacesItsGoodsOnce() {
        TiJiaoDingDanAdapter adapter = new TiJiaoDingDanAdapter(activity, list(TJiaoOrderBean.class, "[{shop_name:'惠民生活馆',"
                + "logistics_type:1,deliver_fee:8,goods_list:[{dianName:'大米',imgs:'/g1.png',count:'2',cost:'19.90'}]}]"), 0);
        // The total is 2 times 19.90, which is 39.80, plus the deliver_fee of 8, giving 47.8. The
        // fee is shown as 8.0.
        assertEquals(Arrays.asList("惠民生活馆", "大米", "¥19.90元", "x2", "普通快递", "8.0元", "共2件", "¥47.8元"), show(adapter));
        // Binding the row again must not add a second decoration to the nested recy_tj_son list.
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(1, ((RecyclerView) row(0).findViewById(R.id.recy_tj_son)).getItemDecorationCount());
    }
}
