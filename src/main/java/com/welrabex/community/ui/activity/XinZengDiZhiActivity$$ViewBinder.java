/*
 * Binds the views of XinZengDiZhiActivity and routes their clicks to its methods. bind returns an
 * InnerUnbinder, and its constructor does all the work at once: it looks up each required view,
 * stores it in the matching field of the activity and, for clickable views, keeps the view and
 * attaches a debouncing listener that calls the activity's handler. unbind undoes this by nulling
 * the activity's fields, detaching the six listeners and clearing target, so it can run only once
 * per bind.
 */
package com.welrabex.community.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

/**
 * bind only creates the unbinder; the activity's fields are filled by the time it returns, and the
 * returned Unbinder is the only way to release them.
 */
public class XinZengDiZhiActivity$$ViewBinder<T extends XinZengDiZhiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target doubles as the bound/unbound flag: it is set in the constructor and nulled at the end
   * of unbind.
   */
  protected static class InnerUnbinder<T extends XinZengDiZhiActivity> implements Unbinder {
    protected T target;

    /**
     * One field per view that gets a click listener, six in all; views bound only as fields are
     * not kept here because unbind clears them through target.
     */
    private View view2131296678;

    private View view2131297736;

    private View view2131298557;

    private View view2131297606;

    private View view2131297607;

    private View view2131297605;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with this description when the id is not in source, so every view
      // listed here must exist in the layout; castView then casts it to the field's declared type.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // ButterKnife's debouncing listener ignores a click that comes too soon after another, so a
      // burst of taps runs back once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.edit_shouhuo_name = finder.findRequiredViewAsType(source, R.id.edit_shouhuo_name, "field 'edit_shouhuo_name'", EditText.class);
      target.edit_shouhuo_phone = finder.findRequiredViewAsType(source, R.id.edit_shouhuo_phone, "field 'edit_shouhuo_phone'", EditText.class);
      // The switch gets a click listener, not a checked-change listener, so off_open runs on user
      // taps but not when initView calls setChecked.
      view = finder.findRequiredView(source, R.id.swith_delf, "field 'swith_delf' and method 'off_open'");
      target.swith_delf = finder.castView(view, R.id.swith_delf, "field 'swith_delf'");
      view2131297736 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.off_open();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_xinzeng_save, "field 'tv_xinzeng_save' and method 'save'");
      target.tv_xinzeng_save = finder.castView(view, R.id.tv_xinzeng_save, "field 'tv_xinzeng_save'");
      view2131298557 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.save();
        }
      });
      // Each of the three rel_xinzeng_* rows gets its own listener, calling open_address,
      // open_address1 and open_address2 in turn.
      view = finder.findRequiredView(source, R.id.rel_xinzeng_shen, "field 'rel_xinzeng_shen' and method 'open_address'");
      target.rel_xinzeng_shen = finder.castView(view, R.id.rel_xinzeng_shen, "field 'rel_xinzeng_shen'");
      view2131297606 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.open_address();
        }
      });
      target.tv_shouhuo_shen = finder.findRequiredViewAsType(source, R.id.tv_shouhuo_shen, "field 'tv_shouhuo_shen'", TextView.class);
      target.edit_shouhuo_xx = finder.findRequiredViewAsType(source, R.id.edit_shouhuo_xx, "field 'edit_shouhuo_xx'", EditText.class);
      target.tv_shouhuo_c = finder.findRequiredViewAsType(source, R.id.tv_shouhuo_c, "field 'tv_shouhuo_c'", TextView.class);
      target.tv_shouhuo_e = finder.findRequiredViewAsType(source, R.id.tv_shouhuo_e, "field 'tv_shouhuo_e'", TextView.class);
      view = finder.findRequiredView(source, R.id.rel_xinzeng_shi, "field 'rel_xinzeng_shi' and method 'open_address1'");
      target.rel_xinzeng_shi = finder.castView(view, R.id.rel_xinzeng_shi, "field 'rel_xinzeng_shi'");
      view2131297607 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.open_address1();
        }
      });
      view = finder.findRequiredView(source, R.id.rel_xinzeng_qu, "field 'rel_xinzeng_qu' and method 'open_address2'");
      target.rel_xinzeng_qu = finder.castView(view, R.id.rel_xinzeng_qu, "field 'rel_xinzeng_qu'");
      view2131297605 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.open_address2();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws here, before it touches the already-cleared
      // view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.edit_shouhuo_name = null;
      target.edit_shouhuo_phone = null;
      target.swith_delf = null;
      target.tv_xinzeng_save = null;
      target.rel_xinzeng_shen = null;
      target.tv_shouhuo_shen = null;
      target.edit_shouhuo_xx = null;
      target.tv_shouhuo_c = null;
      target.tv_shouhuo_e = null;
      target.rel_xinzeng_shi = null;
      target.rel_xinzeng_qu = null;

      // Listeners are detached before the references are dropped, so the views stop holding
      // listeners that capture target.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131297736.setOnClickListener(null);
      view2131297736 = null;
      view2131298557.setOnClickListener(null);
      view2131298557 = null;
      view2131297606.setOnClickListener(null);
      view2131297606 = null;
      view2131297607.setOnClickListener(null);
      view2131297607 = null;
      view2131297605.setOnClickListener(null);
      view2131297605 = null;

      this.target = null;
    }
  }
}
