// Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview, not served): a
// dialog showing up to three linked columns of options (the second and third follow the choice in
// the ones before). Tapping an option selects it; the confirm button ("确定") reports the chosen
// indexes to the OnOptionsSelectListener and closes the dialog, cancel ("取消") only closes it.
// An option shows IPickerViewData.getPickerViewText() when it has one, else toString().
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = Color.LTGRAY;
        private int textColorCenter = Color.BLACK;
        private int textSize = 18;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    /**
     * Unchosen options always use this grey, because this Builder has no setTextColorOut, unlike
     * the library's Builder.
     */
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;

    private final Builder builder;
    private final Dialog dialog;
    private final LinearLayout[] columns = new LinearLayout[3];
    private final int[] selected = new int[3];
    private final TextView confirm;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, "取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(context, builder.title);
        title.setGravity(Gravity.CENTER);
        confirm = text(context, "确定");
        confirm.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout body = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new LinearLayout(context);
            columns[i].setOrientation(LinearLayout.VERTICAL);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(columns[i]);
            body.addView(scroll, new LinearLayout.LayoutParams(0, dp(context, 220), 1));
        }
        root.addView(body);
        dialog.setContentView(root);
    }

    private TextView text(Context context, String s) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        int pad = dp(context, 10);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        fill(0);
    }

    /** the items of a column under the current choice (null when the column is not used) */
    private List<?> items(int column) {
        if (column == 0) {
            return options1;
        }
        if (column == 1) {
            return options2 == null || selected[0] >= options2.size() ? null : options2.get(selected[0]);
        }
        if (options3 == null || selected[0] >= options3.size()) {
            return null;
        }
        List<List<T>> list = options3.get(selected[0]);
        return list == null || selected[1] >= list.size() ? null : list.get(selected[1]);
    }

    /** fills the column and the ones after it */
    private void fill(int from) {
        for (int column = from; column < columns.length; column++) {
            LinearLayout view = columns[column];
            view.removeAllViews();
            List<?> list = items(column);
            ((View) view.getParent()).setVisibility(list == null ? View.GONE : View.VISIBLE);
            if (list == null) {
                continue;
            }
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);
                TextView option = text(view.getContext(),
                        item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
                option.setGravity(Gravity.CENTER);
                option.setTextColor(i == selected[column] ? builder.textColorCenter : TEXT_COLOR_OUT);
                final int c = column;
                final int index = i;
                // An option is chosen here by tapping its row in a scroll list, whereas the
                // library's picker uses scrolling wheel columns.
                option.setOnClickListener(v -> select(c, index));
                view.addView(option);
            }
        }
    }

    private void select(int column, int index) {
        selected[column] = index;
        for (int c = column + 1; c < selected.length; c++) {
            selected[c] = 0;
        }
        fill(column);
    }

    /** reports the chosen indexes to the listener */
    public void returnData() {
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], confirm);
        }
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
