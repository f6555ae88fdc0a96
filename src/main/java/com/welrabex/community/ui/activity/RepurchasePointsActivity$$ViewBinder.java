/*
 * Wires the activity's layout views into its fields and sends clicks on four views to its handler
 * methods, then undoes that wiring on request. bind hands the finder, target and source to
 * InnerUnbinder, whose constructor does every lookup at once. unbind later clears the target's
 * view fields and the click listeners and then drops the target, so it can run only once per bind.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class RepurchasePointsActivity$$ViewBinder<T extends RepurchasePointsActivity> implements ViewBinder<T> {
  /**
   * Lookups happen eagerly inside the new unbinder's constructor, so a required view missing from
   * the source fails here rather than on first use.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RepurchasePointsActivity> implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Each view that gets a click listener is kept here so unbind can detach the listener;
     * tvWithrawalBankView has no matching target field, so the target alone could not reach it.
     */
    private View ivBackView;

    private View tvWithdrawalSaveView;

    private View relChoiceBankCarView;

    private View tvWithrawalBankView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string goes into the finder's error when the view is missing, naming both
      // the field and the method that depend on it.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = (ImageView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // DebouncingOnClickListener drops further clicks that arrive before it resets, so a quick
      // double tap calls back only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // These five views are only assigned to fields; they get no listener and so need no tracking
      // for unbind.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.edit_balance_money = finder.findRequiredViewAsType(source, R.id.edit_balance_money, "field 'edit_balance_money'", EditText.class);
      target.tv_withdrawl_charge = finder.findRequiredViewAsType(source, R.id.tv_withdrawl_charge, "field 'tv_withdrawl_charge'", TextView.class);
      target.iv_bankcar_img = finder.findRequiredViewAsType(source, R.id.iv_bankcar_img, "field 'iv_bankcar_img'", ImageView.class);
      target.tv_choice_num = finder.findRequiredViewAsType(source, R.id.tv_choice_num, "field 'tv_choice_num'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_withdrawal_save, "field 'tv_withdrawal_save' and method 'withdrawal_save'");
      target.tv_withdrawal_save = (TextView) finder.castView(view, R.id.tv_withdrawal_save, "field 'tv_withdrawal_save'");
      tvWithdrawalSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.withdrawal_save();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_choice_bank_car, "field 'rel_choice_bank_car' and method 'choice_bank_car'");
      target.rel_choice_bank_car = (RelativeLayout) finder.castView(view, R.id.rel_choice_bank_car, "field 'rel_choice_bank_car'");
      relChoiceBankCarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.choice_bank_car();
        }
      });
      // This view is looked up only for its click handler; the activity has no field for it.
      view = finder.findRequiredView(source, R.id.tv_withrawal_bank, "method 'withrawal_blank'");
      tvWithrawalBankView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.withrawal_blank();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.edit_balance_money = null;
      target.tv_withdrawl_charge = null;
      target.iv_bankcar_img = null;
      target.tv_choice_num = null;
      target.tv_withdrawal_save = null;
      target.rel_choice_bank_car = null;

      // Listeners are removed before the references are dropped, so the views no longer hold
      // anonymous listeners that capture the target.
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvWithdrawalSaveView.setOnClickListener(null);
      tvWithdrawalSaveView = null;
      relChoiceBankCarView.setOnClickListener(null);
      relChoiceBankCarView = null;
      tvWithrawalBankView.setOnClickListener(null);
      tvWithrawalBankView = null;

      // Cleared last; it marks this unbinder as spent.
      this.target = null;
    }
  }
}
