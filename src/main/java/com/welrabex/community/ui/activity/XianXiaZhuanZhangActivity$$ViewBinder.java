/*
 * Finds views in the target activity's layout, stores thirteen of them in its fields and attaches
 * debounced click listeners to three. ivBack calls back(), tv_title_right calls go_jilu() and
 * tv_trans_save calls save(). The EditText fields, the TextViews and the grid reg_xxzz_img are
 * stored only. The nested unbinder does the work in its constructor. Its unbind method nulls all
 * thirteen fields, detaches the three listeners and throws on any repeat call.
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
import com.welrabex.community.ui.widget.NoScrollGridView;

public class XianXiaZhuanZhangActivity$$ViewBinder<T extends XianXiaZhuanZhangActivity> implements ViewBinder<T> {
  /**
   * Returns the unbinder whose constructor does every lookup. Call it only after the layout is
   * inflated, because each lookup is required and throws when a view is missing.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends XianXiaZhuanZhangActivity> implements Unbinder {
    protected T target;

    /**
     * This field and the two below keep the views that got listeners, so unbind can remove those
     * listeners.
     */
    private View view2131296678;

    private View view2131298439;

    private View view2131298458;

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
      view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'go_jilu'");
      target.tv_title_right = finder.castView(view, R.id.tv_title_right, "field 'tv_title_right'");
      view2131298439 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.go_jilu();
        }
      });
      target.edit_bank_name = finder.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'edit_bank_name'", EditText.class);
      target.edit_user_number = finder.findRequiredViewAsType(source, R.id.edit_user_number, "field 'edit_user_number'", EditText.class);
      target.edit_money = finder.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
      // reg_xxzz_img is cast to NoScrollGridView; a view of another type under that id makes
      // binding fail.
      target.reg_xxzz_img = finder.findRequiredViewAsType(source, R.id.reg_xxzz_img, "field 'reg_xxzz_img'", NoScrollGridView.class);
      // tv_trans_save is both stored in a field and given a listener that calls save() on the
      // target.
      view = finder.findRequiredView(source, R.id.tv_trans_save, "field 'tv_trans_save' and method 'save'");
      target.tv_trans_save = finder.castView(view, R.id.tv_trans_save, "field 'tv_trans_save'");
      view2131298458 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save();
        }
      });
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
      target.tv_bank_name = finder.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
      target.tv_bank_branch = finder.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tv_bank_branch'", TextView.class);
      target.tv_bank_number = finder.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tv_bank_number'", TextView.class);
      target.edit_faren_name = finder.findRequiredViewAsType(source, R.id.edit_faren_name, "field 'edit_faren_name'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target shows the bindings were already cleared, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tv_title_right = null;
      target.edit_bank_name = null;
      target.edit_user_number = null;
      target.edit_money = null;
      target.reg_xxzz_img = null;
      target.tv_trans_save = null;
      target.tv_user_name = null;
      target.tv_bank_name = null;
      target.tv_bank_branch = null;
      target.tv_bank_number = null;
      target.edit_faren_name = null;

      // Listeners are detached after the target's fields are nulled; the views are still reachable
      // here through these private fields.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298439.setOnClickListener(null);
      view2131298439 = null;
      view2131298458.setOnClickListener(null);
      view2131298458 = null;

      // target is nulled last so that any later unbind hits the check above.
      this.target = null;
    }
  }
}
