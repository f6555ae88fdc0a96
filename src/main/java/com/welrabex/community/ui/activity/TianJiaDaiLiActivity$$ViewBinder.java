/*
 * Binds the views of a TianJiaDaiLiActivity layout to that activity's fields and wires five click
 * handlers to its methods, then undoes both. bind does no lookups itself; it builds an
 * InnerUnbinder whose constructor resolves every view through the Finder against source and stores
 * the target plus each view that got a listener. The caller must keep the returned Unbinder and
 * call unbind once when the views go away. A second unbind throws, because the target reference is
 * cleared on the first.
 */
package com.welrabex.community.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrabex.community.R;

public class TianJiaDaiLiActivity$$ViewBinder<T extends TianJiaDaiLiActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder is the only handle for later clearing exactly the fields and listeners
   * set here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TianJiaDaiLiActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind, so null means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * Each of these five view fields keeps a view that received a click listener, so unbind can
     * detach it; views bound only to fields need no such reference.
     */
    private View view2131296678;

    private View view2131298213;

    private View view2131298087;

    private View view2131297833;

    private View view2131297535;

    /**
     * The findRequired lookups fail when an id is missing from source, and the description strings
     * name the field or method in that error.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Found once as a plain View so the same instance can be cast into the field and also given
      // the back handler.
      view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'back'");
      target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
      view2131296678 = view;
      // The debouncing listener drops a click that arrives before the previous one is handled, so
      // a double tap runs back() only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      // Views with no handler are looked up and cast in one step by type.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.cbDlYy = finder.findRequiredViewAsType(source, R.id.cb_dl_yy, "field 'cbDlYy'", CheckBox.class);
      target.cbDlJm = finder.findRequiredViewAsType(source, R.id.cb_dl_jm, "field 'cbDlJm'", CheckBox.class);
      target.lineAgentInfo = finder.findRequiredViewAsType(source, R.id.line_agent_info, "field 'lineAgentInfo'", LinearLayout.class);
      target.tv_office_address = finder.findRequiredViewAsType(source, R.id.tv_office_address, "field 'tv_office_address'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_office_upload, "field 'tv_office_upload' and method 'office_upload'");
      target.tv_office_upload = finder.castView(view, R.id.tv_office_upload, "field 'tv_office_upload'");
      view2131298213 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.office_upload();
        }
      });
      target.recy_upload_img = finder.findRequiredViewAsType(source, R.id.recy_upload_img, "field 'recy_upload_img'", RecyclerView.class);
      target.recy_lupload_img = finder.findRequiredViewAsType(source, R.id.recy_lupload_img, "field 'recy_lupload_img'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_id_upload, "field 'tv_id_upload' and method 'id_upload'");
      target.tv_id_upload = finder.castView(view, R.id.tv_id_upload, "field 'tv_id_upload'");
      view2131298087 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.id_upload();
        }
      });
      target.editAgentOfficeName = finder.findRequiredViewAsType(source, R.id.edit_agent_office_name, "field 'editAgentOfficeName'", EditText.class);
      target.editOfficeDetail = finder.findRequiredViewAsType(source, R.id.edit_office_detail, "field 'editOfficeDetail'", EditText.class);
      target.editRegistNumber = finder.findRequiredViewAsType(source, R.id.edit_regist_number, "field 'editRegistNumber'", EditText.class);
      target.editIdName = finder.findRequiredViewAsType(source, R.id.edit_id_name, "field 'editIdName'", EditText.class);
      target.editIdNumber = finder.findRequiredViewAsType(source, R.id.edit_id_number, "field 'editIdNumber'", EditText.class);
      target.editInfoTel = finder.findRequiredViewAsType(source, R.id.edit_info_tel, "field 'editInfoTel'", EditText.class);
      target.editInfoCode = finder.findRequiredViewAsType(source, R.id.edit_info_code, "field 'editInfoCode'", EditText.class);
      // The save handler is wired the same way as back, so a rapid second tap does not call
      // agent_save twice.
      view = finder.findRequiredView(source, R.id.tv_agent_save, "field 'tv_agent_save' and method 'agent_save'");
      target.tv_agent_save = finder.castView(view, R.id.tv_agent_save, "field 'tv_agent_save'");
      view2131297833 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.agent_save();
        }
      });
      // This row gets only a click handler and no field, so unbind clears just its listener.
      view = finder.findRequiredView(source, R.id.rel_office_address, "method 'office_address'");
      view2131297535 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.office_address();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind after this.target was cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling every bound field drops the activity's references to the views once the layout is
      // gone.
      target.ivBack = null;
      target.title = null;
      target.cbDlYy = null;
      target.cbDlJm = null;
      target.lineAgentInfo = null;
      target.tv_office_address = null;
      target.tv_office_upload = null;
      target.recy_upload_img = null;
      target.recy_lupload_img = null;
      target.tv_id_upload = null;
      target.editAgentOfficeName = null;
      target.editOfficeDetail = null;
      target.editRegistNumber = null;
      target.editIdName = null;
      target.editIdNumber = null;
      target.editInfoTel = null;
      target.editInfoCode = null;
      target.tv_agent_save = null;

      // Listeners are removed before the stored views are released, so these views can no longer
      // call back into the target.
      view2131296678.setOnClickListener(null);
      view2131296678 = null;
      view2131298213.setOnClickListener(null);
      view2131298213 = null;
      view2131298087.setOnClickListener(null);
      view2131298087 = null;
      view2131297833.setOnClickListener(null);
      view2131297833 = null;
      view2131297535.setOnClickListener(null);
      view2131297535 = null;

      // Cleared last, so any later unbind fails at the guard above.
      this.target = null;
    }
  }
}
