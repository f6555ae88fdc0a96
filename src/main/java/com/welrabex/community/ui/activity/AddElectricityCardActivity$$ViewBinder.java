/*
 * Connects an AddElectricityCardActivity to its layout. bind returns an InnerUnbinder whose
 * constructor looks up five required views by id and stores them in the activity's fields. It also
 * attaches debounced click listeners to the city selector and the button, and both listeners
 * forward to getOnClick. The unbinder keeps those two views so unbind can detach their listeners.
 * unbind then nulls the activity fields and its own target, so a second call throws.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class AddElectricityCardActivity$$ViewBinder<T extends AddElectricityCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddElectricityCardActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener attached in the constructor; viewTvBtn serves
     * the same purpose for the button.
     */
    private View viewSelectCity;

    private View viewTvBtn;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails with the quoted description if the id is absent or the view
      // is not of the given class, so the layout must contain each of these ids.
      target.city_name = finder.findRequiredViewAsType(source, R.id.city_name, "field 'city_name'", TextView.class);
      target.payment_account = finder.findRequiredViewAsType(source, R.id.payment_account, "field 'payment_account'", EditText.class);
      target.payment_num = finder.findRequiredViewAsType(source, R.id.payment_num, "field 'payment_num'", EditText.class);
      target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
      target.swDefault = finder.findRequiredViewAsType(source, R.id.sw_default, "field 'swDefault'", Switch.class);
      // Both clickable views call the same getOnClick, which tells them apart by view id.
      view = finder.findRequiredView(source, R.id.select_city, "method 'getOnClick'");
      viewSelectCity = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getOnClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_btn, "method 'getOnClick'");
      viewTvBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getOnClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is cleared at the end of unbind, so unbinding twice
      // reaches this exception instead of dereferencing released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.city_name = null;
      target.payment_account = null;
      target.payment_num = null;
      target.phone = null;
      target.swDefault = null;

      viewSelectCity.setOnClickListener(null);
      viewSelectCity = null;
      viewTvBtn.setOnClickListener(null);
      viewTvBtn = null;

      this.target = null;
    }
  }
}
