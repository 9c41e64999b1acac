// Stands in for the file helper FileProviderPath: puts a file's Uri and MIME type on an intent, with the grants the receiver needs.
package com.sciener.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class FileProviderPath {
    /** The file is named by a file: Uri; this build has no content provider registered for it. */
    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeable) {
        intent.setDataAndType(Uri.fromFile(file), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (writeable) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }
}
