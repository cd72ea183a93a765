/*
 * Activity started after the splash. It adds one tab fragment that fills the window, with a 首页 tab
 * and an app home tab, both built from the fragment's own layout.
 */
package com.qc.common.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qc.common.ui.fragment.AppHomeFragment;
import com.qc.common.ui.fragment.YuanHomeFragment;
import com.qc.mycomic.R;

import java.util.ArrayList;

import the.one.base.ui.fragment.BaseFragment;
import the.one.base.ui.fragment.BaseTabFragment;
import the.one.base.ui.presenter.BasePresenter;

/**
 * Home screen: the 首页 menu and the app home page as two tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
        }
    }

    public static class MainFragment extends BaseTabFragment {

        @Override
        protected void initView(View rootView) {
            // The base class's top bar is hidden; the pager and tab indicator come from
            // fragment_main instead.
            mTopLayout.setVisibility(View.GONE);
            mViewPager = rootView.findViewById(R.id.main_viewpager);
            mMagicIndicator = rootView.findViewById(R.id.main_indicator);
        }

        @Override
        protected void addTabs() {
            // Tab order matches the fragment order in addFragment: 首页 shows YuanHomeFragment, and
            // App主页 shows AppHomeFragment.
            addTab("首页");
            addTab("App主页");
        }

        @Override
        protected void addFragment(ArrayList<BaseFragment> fragments) {
            fragments.add(new YuanHomeFragment());
            fragments.add(AppHomeFragment.getInstance(1));
        }

        @Override
        protected int getContentViewId() {
            return R.layout.fragment_main;
        }

        @Override
        public BasePresenter getPresenter() {
            return null;
        }
    }
}
