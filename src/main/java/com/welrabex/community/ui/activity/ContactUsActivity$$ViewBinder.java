/*
 * Looks up the views of a ContactUsActivity in the given source, stores them in the activity's
 * fields, and routes taps on two of them to the activity's back and us_server methods; unbind
 * reverses all of it. bind only builds an InnerUnbinder, and its constructor does the binding in
 * one pass. Every lookup is required, so if an id is missing from the source ButterKnife throws
 * before bind returns. The unbinder holds the target and the two tapped views until unbind runs,
 * which can happen once.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ContactUsActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the listener from this exact view, since the target's ivBack
     * field is nulled before that.
     */
    private View ivBackView;

    private View tvUsServiceView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      ivBackView = view;
      // The debouncing listener drops taps that arrive before it re-enables itself on the view's
      // next posted message, so a quick double tap calls back once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvUsTel = finder.findRequiredViewAsType(source, R.id.tv_us_tel, "field 'tvUsTel'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_us_service, "field 'tvUsService' and method 'us_server'");
      target.tvUsService = finder.castView(view, R.id.tv_us_service, "field 'tvUsService'");
      tvUsServiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.us_server();
        }
      });
      target.tvUsAddress = finder.findRequiredViewAsType(source, R.id.tv_us_address, "field 'tvUsAddress'", TextView.class);
      target.tvUsNumber = finder.findRequiredViewAsType(source, R.id.tv_us_number, "field 'tvUsNumber'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of the first unbind, so a second call fails here instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tvUsTel = null;
      target.tvUsService = null;
      target.tvUsAddress = null;
      target.tvUsNumber = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvUsServiceView.setOnClickListener(null);
      tvUsServiceView = null;

      this.target = null;
    }
  }
}
