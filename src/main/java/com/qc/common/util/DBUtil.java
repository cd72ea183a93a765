/*
 * Copies the LitePal database file to the app's external backup folder with a buffered stream
 * copy, logging an I/O failure instead of throwing it.
 */
package com.qc.common.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.litepal.LitePal;

public class DBUtil {

    /**
     * Copies the database file into the app's "backup" folder on external storage, over the last
     * copy.
     */
    public static void autoBackup(Context context) {
        File db = new File(LitePal.getDatabase().getPath());
        File backup = new File(context.getExternalFilesDir("backup"), db.getName());
        // Try-with-resources closes both streams even when a read or a write fails.
        try (InputStream in = new FileInputStream(db); OutputStream out = new FileOutputStream(backup)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.e("DBUtil", "autoBackup", e);
        }
    }
}
