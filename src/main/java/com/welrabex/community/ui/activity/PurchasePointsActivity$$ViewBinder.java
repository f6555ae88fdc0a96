/*
 * Wires the six view fields of PurchasePointsActivity to their layout views and routes clicks on
 * three of them to the activity's back, transfer_recharge and pur_save methods, looking each view
 * up through ButterKnife's Finder in the given source. bind only creates an InnerUnbinder, whose
 * constructor does every lookup and listener setup. unbind reverses that by nulling the fields and
 * detaching the listeners, and it may run only once.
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

public class PurchasePointsActivity$$ViewBinder<T extends com.welrabex.community.ui.activity.PurchasePointsActivity> implements ViewBinder<T> {
	  @Override
	  public Unbinder bind(final Finder finder, T target, Object source) {
	    // The returned Unbinder keeps the target and the clicked views until unbind is called.
	    return new InnerUnbinder<>(target, finder, source);
	  }

	  protected static class InnerUnbinder<T extends com.welrabex.community.ui.activity.PurchasePointsActivity> implements Unbinder {
	    protected T target;

	    /**
	     * The clickable views are held here so that unbind can still detach their listeners after
	     * the target's fields have been nulled.
	     */
	    private View ivBackClickView;
	    private View tvTransferRechargeClickView;
	    private View tvPurSaveClickView;

	    protected InnerUnbinder (final T target, Finder finder, Object source) {
	      this.target = target;

	      View view;
	      // The description string names the field and the method, and it is used in the error
	      // raised when the id is not found in the source.
	      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
	      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
	      ivBackClickView = view;
	      // DebouncingOnClickListener drops a click that arrives while another click is still
	      // being dispatched, so rapid taps call back() only once.
	      view.setOnClickListener(new DebouncingOnClickListener() {
	        @Override
	        public void doClick(View p0) {
	          target.back();
	        }
	      });
	      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
	      view = finder.findRequiredView(source, R.id.tv_transfer_recharge, "field 'tv_transfer_recharge' and method 'transfer_recharge'");
	      target.tv_transfer_recharge = finder.castView(view, R.id.tv_transfer_recharge, "field 'tv_transfer_recharge'");
	      tvTransferRechargeClickView = view;
	      view.setOnClickListener(new DebouncingOnClickListener() {
	        @Override
	        public void doClick(View p0) {
	          target.transfer_recharge();
	        }
	      });
	      target.edit_pur_price = finder.findRequiredViewAsType(source, R.id.edit_pur_price, "field 'edit_pur_price'", EditText.class);
	      view = finder.findRequiredView(source, R.id.tv_pur_save, "field 'tv_pur_save' and method 'pur_save'");
	      target.tv_pur_save = finder.castView(view, R.id.tv_pur_save, "field 'tv_pur_save'");
	      tvPurSaveClickView = view;
	      view.setOnClickListener(new DebouncingOnClickListener() {
	        @Override
	        public void doClick(View p0) {
	          target.pur_save();
	        }
	      });
	      target.tv_pur_text = finder.findRequiredViewAsType(source, R.id.tv_pur_text, "field 'tv_pur_text'", TextView.class);
	    }

	    @Override
	    public void unbind() {
	      // target is nulled at the end of this method, so a second call fails here instead of
	      // touching views that have already been released.
	      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

	      this.target.ivBack = null;
	      this.target.title = null;
	      this.target.tv_transfer_recharge = null;
	      this.target.edit_pur_price = null;
	      this.target.tv_pur_save = null;
	      this.target.tv_pur_text = null;

	      // The listeners are cleared so that the views no longer hold the anonymous classes,
	      // which capture the target activity.
	      ivBackClickView.setOnClickListener(null);
	      ivBackClickView = null;
	      tvTransferRechargeClickView.setOnClickListener(null);
	      tvTransferRechargeClickView = null;
	      tvPurSaveClickView.setOnClickListener(null);
	      tvPurSaveClickView = null;

	      this.target = null;
	    }
	  }
	}
