/*
 * Shows the audit outcome of an agent application passed in the "data" extra: approved, rejected
 * with a reason and a retry button, or still pending. Without the extra the screen closes at once.
 * Retry reopens AgentApplyActivity with the same agent, which opens the form in edit mode, and
 * then this screen closes.
 */
package com.welrabex.community.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.model.AgentShangeBean;

public class AgentApplyResultActivity extends BaseActivity{


    ImageView ivBack;

    TextView tvTitle;

    ImageView ivStatue;

    TextView tvStatue;
    TextView tvReason;
    TextView tvRetry;

    private AgentShangeBean.AgentShangeBeanInner agent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(false);
        setStatusBarColor(Color.WHITE);
        agent = (AgentShangeBean.AgentShangeBeanInner) getIntent().getSerializableExtra("data");
        // Returning here skips initView, whose updateView would otherwise dereference the null
        // agent.
        if(agent ==null){
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        tvTitle.setText("申请结果");
        updateView();
    }

    public void onViewClicked(View view) {
        if(view.getId() == R.id.ivBack){
            // Marks the result as cancelled, for a caller that started this screen for a result.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }else if(view.getId() == R.id.tvRetry){
            Intent intent = new Intent(this, AgentApplyActivity.class);
            intent.putExtra("data", agent);
            startActivity(intent);
            // Closing right after the start means that going back from the form does not return to
            // this screen.
            finish();
        }
    }

    private void updateView() {
        // Status 1 means approved and 2 means rejected. Any other value counts as pending.
        if(agent.getAudit_status() == 1){//通过
            tvStatue.setText("审核成功");
            tvReason.setVisibility(View.GONE);
            tvRetry.setVisibility(View.GONE);
        }else if(agent.getAudit_status() == 2){//未通过
            tvStatue.setText(R.string.agent_result_fail);
            tvReason.setText(R.string.agent_result_fail_reason);
            tvReason.setVisibility(View.VISIBLE);
            tvRetry.setVisibility(View.VISIBLE);
        }else{//申请中
            tvStatue.setText(R.string.agent_result_applying);
            tvReason.setText(R.string.agent_result_applying_tip);
            tvReason.setVisibility(View.VISIBLE);
            tvRetry.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_agent_apply_result;
    }
}
