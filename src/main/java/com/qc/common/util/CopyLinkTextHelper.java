/*
 * Places a URL on the system clipboard as plain text; each getInstance call creates a new helper
 * around the context it is given.
 */
package com.qc.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyLinkTextHelper {

    private Context context;

    private CopyLinkTextHelper(Context context) {
        this.context = context;
    }

    public static CopyLinkTextHelper getInstance(Context context) {
        return new CopyLinkTextHelper(context);
    }

    public void CopyUrl(String url) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever was on the clipboard; the label is metadata, not the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", url));
    }
}
