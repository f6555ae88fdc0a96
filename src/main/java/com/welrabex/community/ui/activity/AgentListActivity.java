/*
 * Agent-list screen with a name search box above a vertical RecyclerView that never receives an
 * adapter. The view fields must already be bound when onCreate reaches title.setText, and the
 * handlers top_spin, agent_search and back read them too. A search with an empty name only toasts;
 * any other name reveals the empty-list panel.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.util.ToastUtil;

/**
 * 代理列表: the agents under this agent, searched by name. No request of the app lists them, so
 * the list stays empty and shows its empty view.
 */
public class AgentListActivity extends BaseActivity {
    ImageView ivBack;
    TextView title;
    EditText editAgentName;
    RecyclerView recyAgentList;
    LinearLayout line_agent_kong;
    TextView tv_top_spin;
    TextView tv_agent_search;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_list;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("代理列表");
        recyAgentList.setLayoutManager(new LinearLayoutManager(this));
    }

    //回到列表顶部
    public void top_spin() {
        // Jumps straight to row 0 without smooth scrolling.
        recyAgentList.scrollToPosition(0);
    }

    //按姓名搜索代理
    public void agent_search() {
        // Only emptiness is tested, so a name of a single space passes and shows the empty panel.
        if (editAgentName.getText().toString().isEmpty()) {
            ToastUtil.showShortToast("请输入代理商姓名");
            return;
        }
        // The panel is only ever made visible; nothing in this class hides it again, so it stays
        // shown for every later search.
        line_agent_kong.setVisibility(View.VISIBLE);
    }

    public void back() {
        finish();
    }
}
