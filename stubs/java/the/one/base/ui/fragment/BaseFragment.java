package the.one.base.ui.fragment;

// Stand-in for the the.one.base library's BaseFragment: a QMUI top bar above the content layout,
// a loading dialog, toasts, and opening another fragment over the current screen.

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import the.one.base.ui.presenter.BasePresenter;

public abstract class BaseFragment extends Fragment {

    protected QMUITopBarLayout mTopLayout;
    protected View mRootView;
    protected AppCompatActivity _mActivity;
    protected String TAG = getClass().getSimpleName();
    private QMUITipDialog mLoadingDialog;

    /**
     * Layout shown below the top bar; 0 for none.
     */
    protected abstract int getContentViewId();

    public abstract BasePresenter getPresenter();

    protected void initView(View view) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Opaque and clickable, since startFragment lays this view over another screen.
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        mTopLayout = new QMUITopBarLayout(getContext());
        root.addView(mTopLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (getContentViewId() != 0) {
            root.addView(inflater.inflate(getContentViewId(), root, false), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        mRootView = root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(mRootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void showLoadingDialog(String msg) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new QMUITipDialog.Builder(_mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        mLoadingDialog.show();
    }

    /**
     * Callers run on OkHttp threads too, so the dialog is closed on the main thread.
     */
    public void hideLoadingDialog() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showFailTips(String msg) {
        showToast(msg);
    }

    public int getColorr(int colorRes) {
        return ContextCompat.getColor(_mActivity, colorRes);
    }

    protected void addTopBarBackBtn() {
        mTopLayout.addLeftBackImageButton().setOnClickListener(v -> _mActivity.onBackPressed());
    }

    /**
     * Lays the fragment over the whole screen; Back returns to this one.
     */
    public void startFragment(BaseFragment fragment) {
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
