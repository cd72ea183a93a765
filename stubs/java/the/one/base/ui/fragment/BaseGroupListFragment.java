package the.one.base.ui.fragment;

// Stand-in for the the.one.base library's BaseGroupListFragment: a scrolling page of an optional
// top layout above a QMUIGroupListView of titled sections; item clicks go to onClick.

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import the.one.base.ui.presenter.BasePresenter;

public abstract class BaseGroupListFragment extends BaseFragment implements View.OnClickListener {

    private View mTopView;
    private QMUIGroupListView mGroupListView;

    /**
     * Layout id (Integer) shown above the list, or null.
     */
    protected Object getTopLayout() {
        return null;
    }

    protected abstract void addGroupListView();

    protected boolean isNeedChangeStatusBarMode() {
        return false;
    }

    protected boolean isStatusBarLightMode() {
        return false;
    }

    protected boolean translucentFull() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        if (isNeedChangeStatusBarMode()) {
            if (isStatusBarLightMode()) {
                QMUIStatusBarHelper.setStatusBarLightMode(_mActivity);
            } else {
                QMUIStatusBarHelper.setStatusBarDarkMode(_mActivity);
            }
        }
        if (translucentFull()) {
            QMUIStatusBarHelper.translucent(_mActivity);
            mTopLayout.setFitsSystemWindows(true);
        }
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        Object topLayout = getTopLayout();
        if (topLayout != null) {
            mTopView = getLayoutInflater().inflate((Integer) topLayout, content, false);
            content.addView(mTopView);
        }
        mGroupListView = new QMUIGroupListView(getContext());
        content.addView(mGroupListView);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        ((ViewGroup) view).addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        addGroupListView();
    }

    protected View findViewByTopView(int id) {
        return mTopView.findViewById(id);
    }

    public QMUICommonListItemView CreateDetailItemView(String title, String detail, boolean arrow) {
        QMUICommonListItemView item = mGroupListView.createItemView(title);
        item.setDetailText(detail);
        item.setAccessoryType(arrow ? QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON : QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        return item;
    }

    protected void addToGroup(String title, QMUICommonListItemView... items) {
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(getContext()).setTitle(title);
        for (QMUICommonListItemView item : items) {
            section.addItemView(item, this);
        }
        section.addTo(mGroupListView);
    }
}
