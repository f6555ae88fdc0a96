/*
 * A two-tab main screen: tab views and fragments are kept in parallel arrays, and select(i) marks
 * tab i as selected and puts fragment i into main_content. The "tab" extra chooses the first tab,
 * 0 by default.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welrabex.community.R;
import com.welrabex.community.base.BaseActivity;
import com.welrabex.community.ui.fragment.HDDBFragMent;
import com.welrabex.community.ui.fragment.HDDPFragMent;

public class MainActivity extends BaseActivity {
    /**
     * Index i here matches index i in fragments: 0 is the shop tab with HDDBFragMent, 1 is the
     * mine tab with HDDPFragMent.
     */
    private final int[] tabs = {R.id.tab_shop, R.id.tab_mine};
    /**
     * One instance of each fragment is created per activity and reused on every switch.
     */
    private final Fragment[] fragments = {new HDDBFragMent(), new HDDPFragMent()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < tabs.length; i++) {
            // The lambda needs an effectively final copy of the loop index.
            final int tab = i;
            findViewById(tabs[i]).setOnClickListener(v -> select(tab));
        }
        // The "tab" extra has to be 0 or 1, since it indexes both arrays; e.g. tab 1 selects
        // tab_mine and shows HDDPFragMent.
        select(getIntent().getIntExtra("tab", 0));
    }

    private void select(int tab) {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab view is marked selected, the one whose index equals tab; all others
            // are cleared.
            findViewById(tabs[i]).setSelected(i == tab);
        }
        // replace removes whatever fragment main_content holds and adds the chosen one; it commits
        // again even when the same tab is tapped twice.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragments[tab]).commit();
    }
}
