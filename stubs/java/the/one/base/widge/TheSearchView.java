/*
 * Wraps one single-line EditText. After every edit the listener gets the text and whether it is
 * empty. The keyboard's search action calls onSearch() and counts as handled only when a listener
 * is set.
 */
package the.one.base.widge;

// Stand-in for the the.one.base library's TheSearchView: a search field that reports each text
// change and the keyboard's search action.

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TheSearchView extends LinearLayout {

    public interface OnTextChangedListener {
        void onChanged(String text, boolean isEmpty);

        void onSearch();
    }

    private EditText mEditText;
    private OnTextChangedListener mListener;

    public TheSearchView(Context context) {
        this(context, null);
    }

    public TheSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        mEditText.setHint("搜索");
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.onChanged(s.toString(), s.length() == 0);
                }
            }
        });
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && mListener != null) {
                mListener.onSearch();
                return true;
            }
            return false;
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        mListener = listener;
    }

    public EditText getSearchEditText() {
        return mEditText;
    }
}
