/*
 * Fills a DirectKaiTongActivity's form fields from the source: a mobile input, name and uname
 * inputs, two radio buttons, their radio group, the save button, ivBack and title. Taps on ivBack
 * and tv_direct_save are sent to back and direct_save. Every lookup goes through a required find,
 * so a missing id or a view of the wrong type makes ButterKnife throw inside the constructor.
 * unbind nulls all nine fields, removes the two listeners and clears the target, after which a
 * second call throws.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class DirectKaiTongActivity$$ViewBinder<T extends DirectKaiTongActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DirectKaiTongActivity> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are kept here as well as on the target because unbind nulls the
     * target's fields before it removes the listeners.
     */
    private View ivBackView;

    private View tvDirectSaveView;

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
      target.edit_direct_shop_mobile = finder.findRequiredViewAsType(source, R.id.edit_direct_shop_mobile, "field 'edit_direct_shop_mobile'", EditText.class);
      // Both buttons are bound individually as well as through radioGroup_gender below, so the
      // activity can read the choice either way.
      target.cb_direct_shop_type1 = finder.findRequiredViewAsType(source, R.id.cb_direct_shop_type1, "field 'cb_direct_shop_type1'", RadioButton.class);
      target.cb_direct_shop_type2 = finder.findRequiredViewAsType(source, R.id.cb_direct_shop_type2, "field 'cb_direct_shop_type2'", RadioButton.class);
      target.edit_direct_shop_name = finder.findRequiredViewAsType(source, R.id.edit_direct_shop_name, "field 'edit_direct_shop_name'", EditText.class);
      target.edit_direct_shop_uname = finder.findRequiredViewAsType(source, R.id.edit_direct_shop_uname, "field 'edit_direct_shop_uname'", EditText.class);
      // One lookup serves two purposes: the view is stored in tv_direct_save and is also given the
      // direct_save listener.
      view = finder.findRequiredView(source, R.id.tv_direct_save, "field 'tv_direct_save' and method 'direct_save'");
      target.tv_direct_save = finder.castView(view, R.id.tv_direct_save, "field 'tv_direct_save'");
      tvDirectSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.direct_save();
        }
      });
      target.radioGroup_gender = finder.findRequiredViewAsType(source, R.id.radioGroup_gender, "field 'radioGroup_gender'", RadioGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.edit_direct_shop_mobile = null;
      target.cb_direct_shop_type1 = null;
      target.cb_direct_shop_type2 = null;
      target.edit_direct_shop_name = null;
      target.edit_direct_shop_uname = null;
      target.tv_direct_save = null;
      target.radioGroup_gender = null;

      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvDirectSaveView.setOnClickListener(null);
      tvDirectSaveView = null;

      // Clearing target marks these bindings as used up, and the null check at the top of unbind
      // relies on it.
      this.target = null;
    }
  }
}
