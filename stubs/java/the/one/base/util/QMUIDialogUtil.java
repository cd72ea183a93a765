package the.one.base.util;

// Stand-in for the the.one.base library's QMUIDialogUtil: a QMUI message dialog with 取消 and 确定.

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class QMUIDialogUtil {

    /**
     * Returns the dialog unshown. 取消 closes it; 确定 calls onOk, which closes it itself.
     */
    public static QMUIDialog showSimpleDialog(Context context, String title, String message, QMUIDialogAction.ActionListener onOk) {
        return new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", onOk)
                .create();
    }
}
