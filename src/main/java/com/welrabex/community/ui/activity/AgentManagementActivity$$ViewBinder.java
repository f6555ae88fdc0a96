/*
 * Wires AgentManagementActivity's layout to its fields and click handlers through ButterKnife, and
 * undoes that wiring. bind hands each call to a new InnerUnbinder. Its constructor looks up every
 * view by resource id in source, stores typed views into the activity's package-visible fields,
 * and attaches a listener that forwards each click to a matching activity method. The returned
 * Unbinder is the only handle for teardown: unbind nulls those fields, detaches every listener and
 * can run once. The activity must declare every field and method named here for this class to
 * compile.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;
import com.welrabex.community.ui.widget.CircleImageView;
import com.welrabex.community.ui.widget.SlidingMenu;

/**
 * Holds no state of its own; all lookups go through finder against source, so each bind call
 * yields an independent unbinder tied to that target.
 */
public class AgentManagementActivity$$ViewBinder<T extends AgentManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Its constructor does every lookup, so a missing or mistyped view throws out of bind itself
    // rather than later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Does the binding in its constructor and keeps what it needs to reverse it: the target and
   * every view that received a listener.
   */
  protected static class InnerUnbinder<T extends AgentManagementActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; that null is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Each of these twenty fields holds a view that got a click listener, so unbind can remove it.
     * The seven from lineAgentBottomView on have no matching activity field, so these are the only
     * references to them.
     */
    private View relAgentCwView;
    private View ivAgentDlImgView;
    private View lineAddDlView;
    private View lineKaitongDlView;
    private View lineShangjiaQqView;
    private View lineZhanghuYueView;
    private View relAgentGlView;
    private View relAgentGuanliView;
    private View relAgentJhmView;
    private View relAgentOrderView;
    private View lineMenuAddDlView;
    private View lineAgentManagentView;
    private View scroAgentChartView;
    private View lineAgentBottomView;
    private View lineAgentTopView;
    private View lineMenuSjSqView;
    private View lineMenuKtSjView;
    private View lineMenuSjListView;
    private View lineAgentListView;
    private View tvAgnetCloseView;

    /**
     * target is final so the anonymous listeners can capture it. They call that captured target,
     * not this.target, so a listener left attached would keep reaching the activity after
     * this.target is cleared; unbind removes them for that reason.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from source or the view is not of the
      // given class, and the quoted text names the field in that error. A throw here aborts the
      // constructor: fields already assigned stay set and no unbinder is returned.
      target.menu = finder.findRequiredViewAsType(source, R.id.menu, "field 'menu'", SlidingMenu.class);
      target.ivAgentImg = finder.findRequiredViewAsType(source, R.id.iv_agent_img, "field 'ivAgentImg'", CircleImageView.class);
      target.lineAgentCaiwu = finder.findRequiredViewAsType(source, R.id.line_agent_caiwu, "field 'lineAgentCaiwu'", LinearLayout.class);
      target.ivAgentCwImg = finder.findRequiredViewAsType(source, R.id.iv_agent_cw_img, "field 'ivAgentCwImg'", ImageView.class);
      // Reused for each view that needs both a field and a listener: fetched once, cast for the
      // field, kept for unbind, then given its listener.
      View view;
      // Same required-lookup rule; the description names both the field and the method, so a
      // missing id reports both.
      view = finder.findRequiredView(source, R.id.rel_agent_cw, "field 'relAgentCw' and method 'agent_cw_show'");
      // castView takes its type from the field's declared type (RelativeLayout here) and throws if
      // the view found is of another class.
      target.relAgentCw = finder.castView(view, R.id.rel_agent_cw, "field 'relAgentCw'");
      relAgentCwView = view;
      // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; the clicked
      // view p0 is ignored and the no-argument handler is called.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_cw_show();
        }
      });
      target.lineAgentContent = finder.findRequiredViewAsType(source, R.id.line_agent_content, "field 'lineAgentContent'", LinearLayout.class);
      // The activity declares ivAgentDlImg as CircleImageView, so this cast checks for that widget
      // class.
      view = finder.findRequiredView(source, R.id.iv_agent_dl_img, "field 'ivAgentDlImg' and method 'agent_dl_img'");
      target.ivAgentDlImg = finder.castView(view, R.id.iv_agent_dl_img, "field 'ivAgentDlImg'");
      ivAgentDlImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_dl_img();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.line_add_dl, "field 'lineAddDl' and method 'add_dl'");
      target.lineAddDl = finder.castView(view, R.id.line_add_dl, "field 'lineAddDl'");
      lineAddDlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.add_dl();
        }
      });
      view = finder.findRequiredView(source, R.id.line_kaitong_dl, "field 'lineKaitongDl' and method 'kaitong_dl'");
      target.lineKaitongDl = finder.castView(view, R.id.line_kaitong_dl, "field 'lineKaitongDl'");
      lineKaitongDlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.kaitong_dl();
        }
      });
      view = finder.findRequiredView(source, R.id.line_shangjia_qq, "field 'lineShangjiaQq' and method 'shangjia_qq'");
      target.lineShangjiaQq = finder.castView(view, R.id.line_shangjia_qq, "field 'lineShangjiaQq'");
      lineShangjiaQqView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.shangjia_qq();
        }
      });
      view = finder.findRequiredView(source, R.id.line_zhanghu_yue, "field 'lineZhanghuYue' and method 'zhanghu_yue'");
      target.lineZhanghuYue = finder.castView(view, R.id.line_zhanghu_yue, "field 'lineZhanghuYue'");
      lineZhanghuYueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.zhanghu_yue();
        }
      });
      target.lineAgentGl = finder.findRequiredViewAsType(source, R.id.line_agent_gl, "field 'lineAgentGl'", LinearLayout.class);
      target.lineAgentGuanli = finder.findRequiredViewAsType(source, R.id.line_agent_guanli, "field 'lineAgentGuanli'", LinearLayout.class);
      target.lineAgentJhm = finder.findRequiredViewAsType(source, R.id.line_agent_jhm, "field 'lineAgentJhm'", LinearLayout.class);
      target.lineAgentOrder = finder.findRequiredViewAsType(source, R.id.line_agent_order, "field 'lineAgentOrder'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.rel_agent_gl, "field 'rel_agent_gl' and method 'agent_gl'");
      target.rel_agent_gl = finder.castView(view, R.id.rel_agent_gl, "field 'rel_agent_gl'");
      relAgentGlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_gl();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_agent_guanli, "field 'rel_agent_guanli' and method 'agent_guanli'");
      target.rel_agent_guanli = finder.castView(view, R.id.rel_agent_guanli, "field 'rel_agent_guanli'");
      relAgentGuanliView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_guanli();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_agent_jhm, "field 'rel_agent_jhm' and method 'agent_jhm'");
      target.rel_agent_jhm = finder.castView(view, R.id.rel_agent_jhm, "field 'rel_agent_jhm'");
      relAgentJhmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_jhm();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_agent_order, "field 'rel_agent_order' and method 'agent_order'");
      target.rel_agent_order = finder.castView(view, R.id.rel_agent_order, "field 'rel_agent_order'");
      relAgentOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_order();
        }
      });
      target.tv_remit_name = finder.findRequiredViewAsType(source, R.id.tv_remit_name, "field 'tv_remit_name'", TextView.class);
      target.tv_remit_grade = finder.findRequiredViewAsType(source, R.id.tv_remit_grade, "field 'tv_remit_grade'", TextView.class);
      target.recy_remit_menu = finder.findRequiredViewAsType(source, R.id.recy_remit_menu, "field 'recy_remit_menu'", RecyclerView.class);
      target.tv_agent_name = finder.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tv_agent_name'", TextView.class);
      target.tv_agent_number = finder.findRequiredViewAsType(source, R.id.tv_agent_number, "field 'tv_agent_number'", TextView.class);
      target.tv_agent_add = finder.findRequiredViewAsType(source, R.id.tv_agent_add, "field 'tv_agent_add'", TextView.class);
      target.tv_shop_number = finder.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tv_shop_number'", TextView.class);
      target.tv_shop_add = finder.findRequiredViewAsType(source, R.id.tv_shop_add, "field 'tv_shop_add'", TextView.class);
      target.recy_top_menu = finder.findRequiredViewAsType(source, R.id.recy_top_menu, "field 'recy_top_menu'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.line_menu_add_dl, "field 'line_menu_add_dl' and method 'menu_add_dl'");
      target.line_menu_add_dl = finder.castView(view, R.id.line_menu_add_dl, "field 'line_menu_add_dl'");
      lineMenuAddDlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.menu_add_dl();
        }
      });
      // Bound as a plain View, so no cast and no class check apply.
      target.v_mian_top = finder.findRequiredView(source, R.id.v_mian_top, "field 'v_mian_top'");
      view = finder.findRequiredView(source, R.id.line_agent_managent, "field 'line_agent_managent' and method 'agent_managent'");
      target.line_agent_managent = finder.castView(view, R.id.line_agent_managent, "field 'line_agent_managent'");
      lineAgentManagentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_managent();
        }
      });
      // The listener goes on the ScrollView container itself.
      view = finder.findRequiredView(source, R.id.scro_agent_chart, "field 'scro_agent_chart' and method 'agent_chart'");
      target.scro_agent_chart = finder.castView(view, R.id.scro_agent_chart, "field 'scro_agent_chart'");
      scroAgentChartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_chart();
        }
      });
      // From here on only methods are bound: the view must still exist, but no field receives it
      // and no cast is made, so any view class is accepted.
      view = finder.findRequiredView(source, R.id.line_agent_bottom, "method 'agent_bottom'");
      lineAgentBottomView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_bottom();
        }
      });
      view = finder.findRequiredView(source, R.id.line_agent_top, "method 'agent_top'");
      lineAgentTopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_top();
        }
      });
      view = finder.findRequiredView(source, R.id.line_menu_sj_sq, "method 'menu_sj_sq'");
      lineMenuSjSqView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.menu_sj_sq();
        }
      });
      view = finder.findRequiredView(source, R.id.line_menu_kt_sj, "method 'menu_kt_sj'");
      lineMenuKtSjView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.menu_kt_sj();
        }
      });
      view = finder.findRequiredView(source, R.id.line_menu_sj_list, "method 'menu_sj_list'");
      lineMenuSjListView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.menu_sj_list();
        }
      });
      view = finder.findRequiredView(source, R.id.line_agent_list, "method 'agent_list'");
      lineAgentListView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_list();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_agnet_close, "method 'agent_close'");
      tvAgnetCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_close();
        }
      });
    }

    /**
     * Reverses the constructor in three steps: clear every target field it set, detach every
     * listener it attached, then drop the target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled only at the end, so a second call fails here before touching view
      // references that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Activity code that reads any of these fields after unbind gets null.
      target.menu = null;
      target.ivAgentImg = null;
      target.lineAgentCaiwu = null;
      target.ivAgentCwImg = null;
      target.relAgentCw = null;
      target.lineAgentContent = null;
      target.ivAgentDlImg = null;
      target.title = null;
      target.lineAddDl = null;
      target.lineKaitongDl = null;
      target.lineShangjiaQq = null;
      target.lineZhanghuYue = null;
      target.lineAgentGl = null;
      target.lineAgentGuanli = null;
      target.lineAgentJhm = null;
      target.lineAgentOrder = null;
      target.rel_agent_gl = null;
      target.rel_agent_guanli = null;
      target.rel_agent_jhm = null;
      target.rel_agent_order = null;
      target.tv_remit_name = null;
      target.tv_remit_grade = null;
      target.recy_remit_menu = null;
      target.tv_agent_name = null;
      target.tv_agent_number = null;
      target.tv_agent_add = null;
      target.tv_shop_number = null;
      target.tv_shop_add = null;
      target.recy_top_menu = null;
      target.line_menu_add_dl = null;
      target.v_mian_top = null;
      target.line_agent_managent = null;
      target.scro_agent_chart = null;

      // Listeners come off before the references are dropped; each anonymous listener captures
      // target, so a view still holding one would keep the activity reachable and still forward
      // clicks to it.
      relAgentCwView.setOnClickListener(null);
      relAgentCwView = null;
      ivAgentDlImgView.setOnClickListener(null);
      ivAgentDlImgView = null;
      lineAddDlView.setOnClickListener(null);
      lineAddDlView = null;
      lineKaitongDlView.setOnClickListener(null);
      lineKaitongDlView = null;
      lineShangjiaQqView.setOnClickListener(null);
      lineShangjiaQqView = null;
      lineZhanghuYueView.setOnClickListener(null);
      lineZhanghuYueView = null;
      relAgentGlView.setOnClickListener(null);
      relAgentGlView = null;
      relAgentGuanliView.setOnClickListener(null);
      relAgentGuanliView = null;
      relAgentJhmView.setOnClickListener(null);
      relAgentJhmView = null;
      relAgentOrderView.setOnClickListener(null);
      relAgentOrderView = null;
      lineMenuAddDlView.setOnClickListener(null);
      lineMenuAddDlView = null;
      lineAgentManagentView.setOnClickListener(null);
      lineAgentManagentView = null;
      scroAgentChartView.setOnClickListener(null);
      scroAgentChartView = null;
      lineAgentBottomView.setOnClickListener(null);
      lineAgentBottomView = null;
      lineAgentTopView.setOnClickListener(null);
      lineAgentTopView = null;
      lineMenuSjSqView.setOnClickListener(null);
      lineMenuSjSqView = null;
      lineMenuKtSjView.setOnClickListener(null);
      lineMenuKtSjView = null;
      lineMenuSjListView.setOnClickListener(null);
      lineMenuSjListView = null;
      lineAgentListView.setOnClickListener(null);
      lineAgentListView = null;
      tvAgnetCloseView.setOnClickListener(null);
      tvAgnetCloseView = null;

      // Done last, so the guard above trips only after a complete unbind.
      this.target = null;
    }
  }
}
