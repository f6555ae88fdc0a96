/*
 * Connects a DeliverGoodsActivity to its layout: five views go into activity fields, and taps on
 * three views call back, submit and logisticsCode. bind hands the work to InnerUnbinder's
 * constructor, where each required lookup throws if its id is not in the source. The unbinder
 * keeps the target and the three clickable views so that unbind can clear every field and
 * listener. A second unbind throws.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class DeliverGoodsActivity$$ViewBinder<T extends DeliverGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeliverGoodsActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    /**
     * tv_withdrawal_save and rl_logisticsCode have no field on the activity, so these references
     * are the only handle unbind has on their listeners.
     */
    private View tvWithdrawalSaveView;

    private View rlLogisticsCodeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tv_logisticsCode = finder.findRequiredViewAsType(source, R.id.tv_logisticsCode, "field 'tv_logisticsCode'", TextView.class);
      target.edit_deliveryNumber = finder.findRequiredViewAsType(source, R.id.edit_deliveryNumber, "field 'edit_deliveryNumber'", EditText.class);
      target.edit_remark = finder.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
      // This view is bound for its click only, so findRequiredView is used without castView and
      // nothing is written to the target.
      view = finder.findRequiredView(source, R.id.tv_withdrawal_save, "method 'submit'");
      tvWithdrawalSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submit();
        }
      });
      view = finder.findRequiredView(source, R.id.rl_logisticsCode, "method 'logisticsCode'");
      rlLogisticsCodeView = view;
      // A tap on this row calls logisticsCode, which opens the express picker only once the list
      // has loaded.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.logisticsCode();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tv_logisticsCode = null;
      target.edit_deliveryNumber = null;
      target.edit_remark = null;

      // The listeners are removed from the stored views because each anonymous listener holds the
      // target, and the views would otherwise keep it reachable.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvWithdrawalSaveView.setOnClickListener(null);
      tvWithdrawalSaveView = null;
      rlLogisticsCodeView.setOnClickListener(null);
      rlLogisticsCodeView = null;

      this.target = null;
    }
  }
}
