/*
 * Binds GoodsManageActivity's query field and its two tab views, and wires the back and add-goods
 * views to back() and addGoods() through debouncing click listeners. bind() returns an
 * InnerUnbinder whose constructor does every lookup. The two clickable views are looked up only
 * for their listeners and are kept in the unbinder rather than in the activity. unbind() clears
 * the three fields, detaches both listeners and may run once per bind.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class GoodsManageActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.GoodsManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.GoodsManageActivity> implements Unbinder {
    protected T target;

    /**
     * No activity field holds this clickable view, so the unbinder keeps it to remove the listener
     * later.
     */
    private View view2131296678;

    private View view2131296333;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails at bind time if its id is absent from the source layout.
      target.etQuery = finder.findRequiredViewAsType(source, R.id.et_query, "field 'etQuery'", EditText.class);
      target.unauditedTab = finder.findRequiredViewAsType(source, R.id.unaudited_tab, "field 'unauditedTab'", TextView.class);
      target.auditedTab = finder.findRequiredViewAsType(source, R.id.audited_tab, "field 'auditedTab'", TextView.class);
      // Looked up only to attach back(); this lookup assigns no field on the target.
      view = finder.findRequiredView(source, R.id.ivBack, "method 'back'");
      view2131296678 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Tapping btn_add_goods runs addGoods() on the target, with rapid repeated taps debounced.
      view = finder.findRequiredView(source, R.id.btn_add_goods, "method 'addGoods'");
      view2131296333 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addGoods();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Makes unbind() one-shot: target is null after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etQuery = null;
      target.unauditedTab = null;
      target.auditedTab = null;

      // Removing the listeners drops the views' references to the activity held by the anonymous
      // listeners.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131296333.setOnClickListener(null);
      view2131296333 = null;

      this.target = null;
    }
  }
}
