/*
 * Binds the gift shop name screen for ButterKnife. InnerUnbinder finds four required views by id,
 * stores them in the target activity's fields, and attaches debounced listeners to the back icon
 * and the save button, which call back() and updta_username(). unbind clears those fields,
 * detaches both listeners through the views it kept, and can run only once per binding.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class UpdateGiftShopNameActivity$$ViewBinder<T extends UpdateGiftShopNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdateGiftShopNameActivity> implements Unbinder {
    private View view2131296678;

    private View view2131296370;

    protected T target;

    /**
     * Each findRequired call fails with its quoted description if the id is missing from the
     * layout, so the layout must contain all four ids.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The field is editUserName while its id is edit_user_name; a binding error shows the field
      // name from the description string.
      target.editUserName = finder.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_username_save, "field 'btnUsernameSave' and method 'updta_username'");
      target.btnUsernameSave = finder.castView(view, R.id.btn_username_save, "field 'btnUsernameSave'");
      view2131296370 = view;
      // Taps that arrive before the first one has been handled are dropped, so a quick double tap
      // calls updta_username once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.updta_username();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target null and throws here, before it touches the cleared
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.editUserName = null;
      target.btnUsernameSave = null;

      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131296370.setOnClickListener(null);
      view2131296370 = null;

      this.target = null;
    }
  }
}
