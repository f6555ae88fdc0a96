/*
 * Binds the views of a layout to fields of a NewZuanQuActivity and attaches its click handlers.
 * The binder's bind method makes an InnerUnbinder, whose constructor does all lookups, casts and
 * listener wiring at once against the given source. The unbinder keeps the target and every view
 * that got a listener, so that unbind can detach them later. A view found once serves both its
 * field and its handler, and unbind may run only once on a given unbinder.
 */
package com.welrabex.community.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.community.R;

/**
 * Stateless entry point: each call to bind returns a fresh InnerUnbinder, so separate bindings
 * never share state.
 */
public class NewZuanQuActivity$$ViewBinder<T extends NewZuanQuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The lookups happen inside the InnerUnbinder constructor, so a required id missing from the
    // layout fails right here rather than at a later click.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns one binding. It keeps the target, and the views that carry click listeners, for the
   * matching unbind call.
   */
  protected static class InnerUnbinder<T extends NewZuanQuActivity> implements Unbinder {
    /**
     * Also serves as the bound flag: unbind clears it, and a second unbind sees null and throws.
     */
    protected T target;

    /**
     * Each ...ClickView field keeps the exact view that got a listener, so unbind can remove that
     * listener. Some of these views, such as the two at the end, have no matching field on the
     * target.
     */
    private View ivBackClickView;

    private View relNewTuijanClickView;

    private View relNewXiaoliangClickView;

    private View relNewJiageClickView;

    private View tvNewZongheClickView;

    private View tvNewZonghe1ClickView;

    private View ivBack1ClickView;

    private View relNewXiaoliang1ClickView;

    private View relNewJiage1ClickView;

    /**
     * Each lookup resolves an id against source. The quoted description names the field and
     * method, and Butter Knife uses it in the exception thrown when a required view is absent or
     * has the wrong type.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The view is fetched untyped first, then cast for the field, so the same instance also
      // receives the click listener below.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackClickView = view;
      // Butter Knife's DebouncingOnClickListener drops a click that comes in while another
      // debounced click is still being handled, so rapid double taps do not call the handler
      // twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The handler captures the final target parameter, so the listener holds a reference to
          // the activity until unbind clears it.
          target.back();
        }
      });
      // Views that need only a field are found and cast in one step, and no listener is kept for
      // them.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.rel_new_tuijan, "field 'relNewTuijan' and method 'new_tuijian'");
      target.relNewTuijan = finder.castView(view, R.id.rel_new_tuijan, "field 'relNewTuijan'");
      relNewTuijanClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.new_tuijian();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_new_xiaoliang, "field 'relNewXiaoliang' and method 'new_xiaoliang'");
      target.relNewXiaoliang = finder.castView(view, R.id.rel_new_xiaoliang, "field 'relNewXiaoliang'");
      relNewXiaoliangClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.new_xiaoliang();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_new_jiage, "field 'relNewJiage' and method 'new_jiage'");
      target.relNewJiage = finder.castView(view, R.id.rel_new_jiage, "field 'relNewJiage'");
      relNewJiageClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.new_jiage();
        }
      });
      // Lists, the scroll container and the refresh layout are bound as fields only, and the
      // activity attaches its own behaviour to them.
      target.recy_new_product = finder.findRequiredViewAsType(source, R.id.recy_new_product, "field 'recy_new_product'", RecyclerView.class);
      target.sc = finder.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      target.recy_new_banner = finder.findRequiredViewAsType(source, R.id.recy_new_banner, "field 'recy_new_banner'", RecyclerView.class);
      target.activityMain = finder.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
      target.recy_new_top = finder.findRequiredViewAsType(source, R.id.recy_new_top, "field 'recy_new_top'", RecyclerView.class);
      target.tv_new_tuijan = finder.findRequiredViewAsType(source, R.id.tv_new_tuijan, "field 'tv_new_tuijan'", TextView.class);
      // Of the second block of header views, only this one is clickable; tv_xiaoliang, tv_jiage
      // and their icons are plain fields.
      view = finder.findRequiredView(source, R.id.tv_new_zonghe, "field 'tv_new_zonghe' and method 'new_zonghe'");
      target.tv_new_zonghe = finder.castView(view, R.id.tv_new_zonghe, "field 'tv_new_zonghe'");
      tvNewZongheClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.new_zonghe();
        }
      });
      target.tv_xiaoliang = finder.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
      target.iv_xiaoliang_jg = finder.findRequiredViewAsType(source, R.id.iv_xiaoliang_jg, "field 'iv_xiaoliang_jg'", ImageView.class);
      target.tv_jiage = finder.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
      target.iv_jiage_jg = finder.findRequiredViewAsType(source, R.id.iv_jiage_jg, "field 'iv_jiage_jg'", ImageView.class);
      target.line_new_title = finder.findRequiredViewAsType(source, R.id.line_new_title, "field 'line_new_title'", LinearLayout.class);
      target.line_new_title1 = finder.findRequiredViewAsType(source, R.id.line_new_title1, "field 'line_new_title1'", LinearLayout.class);
      target.tv_new_tuijan1 = finder.findRequiredViewAsType(source, R.id.tv_new_tuijan1, "field 'tv_new_tuijan1'", TextView.class);
      // A parallel set of controls with a "1" suffix goes to its own handlers (new_zonghe1, back1
      // and so on), apart from the unsuffixed ones.
      view = finder.findRequiredView(source, R.id.tv_new_zonghe1, "field 'tv_new_zonghe1' and method 'new_zonghe1'");
      target.tv_new_zonghe1 = finder.castView(view, R.id.tv_new_zonghe1, "field 'tv_new_zonghe1'");
      tvNewZonghe1ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.new_zonghe1();
        }
      });
      target.tv_xiaoliang1 = finder.findRequiredViewAsType(source, R.id.tv_xiaoliang1, "field 'tv_xiaoliang1'", TextView.class);
      target.iv_xiaoliang_jg1 = finder.findRequiredViewAsType(source, R.id.iv_xiaoliang_jg1, "field 'iv_xiaoliang_jg1'", ImageView.class);
      target.tv_jiage1 = finder.findRequiredViewAsType(source, R.id.tv_jiage1, "field 'tv_jiage1'", TextView.class);
      target.iv_jiage_jg1 = finder.findRequiredViewAsType(source, R.id.iv_jiage_jg1, "field 'iv_jiage_jg1'", ImageView.class);
      view = finder.findRequiredView(source, R.id.ivBack1, "field 'ivBack1' and method 'back1'");
      target.ivBack1 = finder.castView(view, R.id.ivBack1, "field 'ivBack1'");
      ivBack1ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back1();
        }
      });
      target.rel_new_title = finder.findRequiredViewAsType(source, R.id.rel_new_title, "field 'rel_new_title'", RelativeLayout.class);
      // Bound for its click only: no target field exists, so nothing for this view is nulled on
      // the target during unbind.
      view = finder.findRequiredView(source, R.id.rel_new_xiaoliang1, "method 'new_xiaoliang1'");
      relNewXiaoliang1ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.new_xiaoliang1();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_new_jiage1, "method 'new_jiage1'");
      relNewJiage1ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.new_jiage1();
        }
      });
    }

    /**
     * Tears down the binding in two phases: first it nulls every target field, then it detaches
     * and drops each stored click view.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields stops the activity from holding the view hierarchy through these
      // references once unbound.
      target.ivBack = null;
      target.title = null;
      target.relNewTuijan = null;
      target.relNewXiaoliang = null;
      target.relNewJiage = null;
      target.recy_new_product = null;
      target.sc = null;
      target.refreshLayout = null;
      target.recy_new_banner = null;
      target.activityMain = null;
      target.recy_new_top = null;
      target.tv_new_tuijan = null;
      target.tv_new_zonghe = null;
      target.tv_xiaoliang = null;
      target.iv_xiaoliang_jg = null;
      target.tv_jiage = null;
      target.iv_jiage_jg = null;
      target.line_new_title = null;
      target.line_new_title1 = null;
      target.tv_new_tuijan1 = null;
      target.tv_new_zonghe1 = null;
      target.tv_xiaoliang1 = null;
      target.iv_xiaoliang_jg1 = null;
      target.tv_jiage1 = null;
      target.iv_jiage_jg1 = null;
      target.ivBack1 = null;
      target.rel_new_title = null;

      // Removing each listener breaks the view-to-listener-to-activity chain created in the
      // constructor.
      ivBackClickView.setOnClickListener(null);
      ivBackClickView = null;
      relNewTuijanClickView.setOnClickListener(null);
      relNewTuijanClickView = null;
      relNewXiaoliangClickView.setOnClickListener(null);
      relNewXiaoliangClickView = null;
      relNewJiageClickView.setOnClickListener(null);
      relNewJiageClickView = null;
      tvNewZongheClickView.setOnClickListener(null);
      tvNewZongheClickView = null;
      tvNewZonghe1ClickView.setOnClickListener(null);
      tvNewZonghe1ClickView = null;
      ivBack1ClickView.setOnClickListener(null);
      ivBack1ClickView = null;
      relNewXiaoliang1ClickView.setOnClickListener(null);
      relNewXiaoliang1ClickView = null;
      relNewJiage1ClickView.setOnClickListener(null);
      relNewJiage1ClickView = null;

      // Set last, so the guard above trips only after a teardown has fully finished.
      this.target = null;
    }
  }
}
