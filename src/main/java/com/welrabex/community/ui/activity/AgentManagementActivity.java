/*
 * Agent-centre screen built on a sliding-menu layout whose views are filled into the fields below
 * by the binder. Its click handlers fall into four groups. Some open another activity, some flip a
 * section between VISIBLE and GONE using a boolean that mirrors its state, some toggle the sliding
 * menu, and agent_close asks for confirmation before finishing the screen. onCreate sets up two
 * RecyclerViews with adapters over list fields owned here.
 */
package com.welrabex.community.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.RemitLittleBean;
import com.welrabex.community.model.RemitMenuBean;
import com.welrabex.community.ui.adapter.RemitMenuAdapter;
import com.welrabex.community.ui.adapter.RemitMenuChildAdapter;
import com.welrabex.community.ui.util.ToastUtil;
import com.welrabex.community.ui.widget.CircleImageView;
import com.welrabex.community.ui.widget.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AgentManagementActivity extends BaseActivity {
    private String TAG = "AgentManagement";
    SlidingMenu menu;
    CircleImageView ivAgentImg;
    LinearLayout lineAgentCaiwu;
    ImageView ivAgentCwImg;
    RelativeLayout relAgentCw;
    CircleImageView ivAgentDlImg;
    TextView title;
    LinearLayout lineAddDl;
    LinearLayout lineKaitongDl;
    LinearLayout lineShangjiaQq;
    LinearLayout lineZhanghuYue;
    LinearLayout lineAgentGl;
    LinearLayout lineAgentGuanli;
    LinearLayout lineAgentJhm;
    LinearLayout lineAgentOrder;
    RelativeLayout rel_agent_gl;
    RelativeLayout rel_agent_guanli;
    RelativeLayout rel_agent_jhm;
    RelativeLayout rel_agent_order;
    TextView tv_remit_name;
    TextView tv_remit_grade;
    RecyclerView recy_remit_menu;
    TextView tv_agent_name;
    TextView tv_agent_number;
    TextView tv_agent_add;
    TextView tv_shop_number;
    TextView tv_shop_add;
    RecyclerView recy_top_menu;
    LinearLayout line_menu_add_dl;
    LinearLayout lineAgentContent;
    View v_mian_top;
    LinearLayout line_agent_managent;
    ScrollView scro_agent_chart;
    /**
     * Data behind recy_remit_menu and recy_top_menu; both lists are created in initView and handed
     * to the adapters there.
     */
    private List<RemitMenuBean> remitMenuBeen;
    private List<RemitLittleBean> remitLittleBeen;
    private RemitMenuAdapter remitMenuAdapter;
    private RemitMenuChildAdapter remitMenuChildAdapter;
    /**
     * Empty string rather than null, so add_dl can call isEmpty without a null check.
     */
    private String agentGrade = "";
    private Intent intent;
    private boolean orderShown;
    private boolean jhmShown;
    private boolean guanliShown;
    private boolean glShown;
    private boolean contentShown;
    ArrayList<String> xList = new ArrayList<>();
    ArrayList<Integer> yList = new ArrayList<>();

    ArrayList<String> xList2 = new ArrayList<>();
    ArrayList<Integer> yList2 = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_management;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences bound fields (title and both RecyclerViews), so it must run after
        // super.onCreate, by which time the binder is expected to have set them.
        initView();
    }

    private void initView() {
        title.setText("代理中心");
        remitMenuBeen = new ArrayList<>();
        remitLittleBeen = new ArrayList<>();
        recy_remit_menu.setLayoutManager(new LinearLayoutManager(this));
        remitMenuAdapter = new RemitMenuAdapter(this, remitMenuBeen);
        recy_remit_menu.setAdapter(remitMenuAdapter);
        // setHasFixedSize declares that the list's size does not depend on adapter contents.
        // Nested scrolling is off, so scroll gestures go to the enclosing scroll container instead
        // of this list.
        recy_remit_menu.setHasFixedSize(true);
        recy_remit_menu.setNestedScrollingEnabled(false);
        // A separate, horizontal manager for the top menu; one LayoutManager cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_top_menu.setLayoutManager(layoutManager);
        remitMenuChildAdapter = new RemitMenuChildAdapter(this, remitLittleBeen);
        recy_top_menu.setAdapter(remitMenuChildAdapter);
    }

    private void loginOutDialog() {

        // Confirmation dialog with a custom layout; cancel dismisses it, confirm also closes the
        // screen.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.facepay_dialog, null);

        TextView tvTitle = view.findViewById(R.id.tv_facepay_title);

        TextView tvCancel = view.findViewById(R.id.tv_facepay_cancle);
        TextView tvSave = view.findViewById(R.id.tv_facepay_save);
        tvTitle.setText("是否退出代理系统？");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
        // Sized after show(), when the window's layout has been set up; sizing it earlier can be
        // overwritten when the dialog is shown.
        Window window = alertDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Calls menu.toggle() and, only if that call returns true, calls it again. agent_top,
     * agent_chart and agent_managent repeat these steps, so what each click does depends on
     * SlidingMenu.toggle's return value.
     */
    public void agent_bottom() {
        if (menu.toggle()) {
            menu.toggle();
        }
    }

    public void agent_top() {
        if (menu.toggle()) {
            menu.toggle();
        }
    }

    public void agent_chart() {
        if (menu.toggle()) {
            menu.toggle();
        }
    }

    public void agent_managent() {
        if (menu.toggle()) {
            menu.toggle();
        }
    }

    /**
     * Opens the same screen as shangjia_qq; menu_kt_sj and kaitong_dl likewise share a target, so
     * two click targets lead to each of these screens.
     */
    public void menu_sj_sq() {
        Intent intent = new Intent(this, AgentShenQingListActivity.class);
        startActivity(intent);
    }

    public void menu_kt_sj() {
        Intent intent = new Intent(this, KaiTongDaiLiActivity.class);
        startActivity(intent);
    }

    public void menu_add_dl() {

    }

    public void menu_sj_list() {
        Intent intent = new Intent(this, ShangJiaLieBiaoActivity.class);
        startActivity(intent);
    }

    public void agent_list() {
        Intent intent = new Intent(this, AgentListActivity.class);
        startActivity(intent);
    }

    /**
     * Toggles the menu once, unconditionally, unlike the handlers above.
     */
    public void agent_dl_img() {
        menu.toggle();
    }

    /**
     * orderShown, jhmShown, guanliShown, glShown and contentShown each mirror one section's
     * visibility. They start false, so the first click always shows the section, whatever its
     * initial layout visibility. Changing visibility elsewhere without updating the flag makes the
     * next click look ignored.
     */
    public void agent_order() {
        if (!orderShown) {
            orderShown = true;
            lineAgentOrder.setVisibility(View.VISIBLE);
        } else {
            orderShown = false;
            lineAgentOrder.setVisibility(View.GONE);
        }
    }


    public void agent_jhm() {
        if (!jhmShown) {
            jhmShown = true;
            lineAgentJhm.setVisibility(View.VISIBLE);
        } else {
            jhmShown = false;
            lineAgentJhm.setVisibility(View.GONE);
        }
    }


    public void agent_guanli() {
        if (!guanliShown) {
            guanliShown = true;
            lineAgentGuanli.setVisibility(View.VISIBLE);
        } else {
            guanliShown = false;
            lineAgentGuanli.setVisibility(View.GONE);
        }
    }


    public void agent_gl() {
        if (!glShown) {
            glShown = true;
            lineAgentGl.setVisibility(View.VISIBLE);
        } else {
            glShown = false;
            lineAgentGl.setVisibility(View.GONE);
        }
    }

    public void zhanghu_yue() {
        Intent intent = new Intent(this, AgentBalanceActivity.class);
        startActivity(intent);
    }

    public void shangjia_qq() {
        Intent intent = new Intent(this, AgentShenQingListActivity.class);
        startActivity(intent);
    }

    public void kaitong_dl() {
        Intent intent = new Intent(this, KaiTongDaiLiActivity.class);
        startActivity(intent);
    }

    /**
     * An empty agentGrade does nothing and shows no message, and "3" shows a toast instead of
     * navigating. Any other value, e.g. "2", opens TianJiaDaiLiActivity with that grade under the
     * extra key "agent".
     */
    public void add_dl() {
        if (!agentGrade.isEmpty()) {
            if (agentGrade.equals("3")) {
                ToastUtil.showShortToast("暂无权限操作");
            } else {
                Intent intent = new Intent();
                intent.putExtra("agent", agentGrade);
                intent.setClass(this, TianJiaDaiLiActivity.class);
                startActivity(intent);
            }
        }
    }


    /**
     * Same flag-and-visibility pattern as agent_order, applied to lineAgentContent.
     */
    public void agent_cw_show() {
        if (!contentShown) {
            contentShown = true;
            lineAgentContent.setVisibility(View.VISIBLE);
        } else {
            contentShown = false;
            lineAgentContent.setVisibility(View.GONE);
        }
    }

    /**
     * Does not finish directly; only the dialog's confirm button calls finish().
     */
    public void agent_close() {
        loginOutDialog();
    }

}
