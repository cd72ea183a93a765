/*
 * Builds the tabs in startInit(): addTabs() fills mTabs, addFragment() fills the page list the
 * pager adapter reads, and each title becomes a TextView in mMagicIndicator that selects its page
 * when clicked. mViewPager and mMagicIndicator must be set before startInit() runs.
 */
package the.one.base.ui.fragment;

// Stand-in for the the.one.base library's BaseTabFragment: the pages of addFragment() in
// mViewPager and a strip of the mTabs titles in mMagicIndicator.

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BaseTabFragment extends BaseFragment {

    protected ArrayList<String> mTabs = new ArrayList<>();
    protected MagicIndicator mMagicIndicator;
    protected QMUIViewPager mViewPager;

    protected void addTab(String title) {
        mTabs.add(title);
    }

    protected abstract void addTabs();

    protected abstract void addFragment(ArrayList<BaseFragment> fragments);

    /**
     * True: requestServer() runs first and the subclass calls startInit() once its data is in.
     */
    protected boolean isTabFromNet() {
        return false;
    }

    protected void requestServer() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isTabFromNet()) {
            requestServer();
        } else {
            startInit();
        }
    }

    protected void startInit() {
        addTabs();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        addFragment(fragments);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mMagicIndicator.removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTabs.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(10, 30, 10, 30);
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mMagicIndicator.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
