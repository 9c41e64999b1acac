// Stands in for androidx.appcompat.app.AlertDialog: the platform AlertDialog under its AndroidX name.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }
}
