/*
 * Binds ten views of an AgentUpdataMobileActivity to its package-visible fields and routes three
 * clicks to it: the back view to back(), the save view to umobile_save() and the code view to
 * UmobileGcode(). All lookups happen in InnerUnbinder's constructor in the order written, so the
 * first missing id throws there and leaves the later fields unset. unbind() reverses the work
 * once: it nulls every field, then detaches the three listeners through the views it kept.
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

public class AgentUpdataMobileActivity$$ViewBinder<T extends AgentUpdataMobileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AgentUpdataMobileActivity> implements Unbinder {
    protected T target;

    private View view2131296678;

    private View view2131296552;

    /**
     * Held so unbind can detach the listener after target.tvUmobileGcode has been nulled.
     */
    private View view2131298485;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // The listener captures the final target, so the view keeps the activity reachable until
      // unbind removes it; debouncing drops a second click posted before the first has been
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvUmobileCurrent = finder.findRequiredViewAsType(source, R.id.tv_umobile_current, "field 'tvUmobileCurrent'", TextView.class);
      target.editUmobilePwd = finder.findRequiredViewAsType(source, R.id.edit_umobile_pwd, "field 'editUmobilePwd'", EditText.class);
      target.editUmobileTel = finder.findRequiredViewAsType(source, R.id.edit_umobile_tel, "field 'editUmobileTel'", EditText.class);
      // The field editUmobile is filled from the view with id edit_umobile_tcode, so the field
      // name and the id differ.
      target.editUmobile = finder.findRequiredViewAsType(source, R.id.edit_umobile_tcode, "field 'editUmobile'", EditText.class);
      target.editUmobileCode = finder.findRequiredViewAsType(source, R.id.edit_umobile_code, "field 'editUmobileCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.edit_umobile_save, "field 'editUmobileSave' and method 'umobile_save'");
      target.editUmobileSave = finder.castView(view, R.id.edit_umobile_save, "field 'editUmobileSave'");
      view2131296552 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.umobile_save();
        }
      });
      // ivUmobileIt gets only a typed lookup and no listener; the activity loads an image into it.
      target.ivUmobileIt = finder.findRequiredViewAsType(source, R.id.iv_umobile_it, "field 'ivUmobileIt'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_umobile_gcode, "field 'tvUmobileGcode' and method 'UmobileGcode'");
      target.tvUmobileGcode = finder.castView(view, R.id.tv_umobile_gcode, "field 'tvUmobileGcode'");
      view2131298485 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.UmobileGcode();
        }
      });
    }

    @Override
    public void unbind() {
      // Reads into a local so the null check and the nulling below use one value; a repeat call
      // throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBack = null;
      target.title = null;
      target.tvUmobileCurrent = null;
      target.editUmobilePwd = null;
      target.editUmobileTel = null;
      target.editUmobile = null;
      target.editUmobileCode = null;
      target.editUmobileSave = null;
      target.ivUmobileIt = null;
      target.tvUmobileGcode = null;

      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131296552.setOnClickListener(null);
      view2131296552 = null;
      view2131298485.setOnClickListener(null);
      view2131298485 = null;

      this.target = null;
    }
  }
}
