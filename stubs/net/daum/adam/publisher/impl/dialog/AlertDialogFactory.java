/* Stand-in for the AdAM ad SDK's shared message dialog. */
package net.daum.adam.publisher.impl.dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogFactory
{
    private static final AlertDialogFactory instance = new AlertDialogFactory();
    private String message;
    private Context context;
    private AlertDialog dialog;

    public static AlertDialogFactory getInstance()
    {
        return instance;
    }

    public AlertDialogFactory setMessage(String message)
    {
        this.message = message;
        return this;
    }

    public AlertDialogFactory setContext(Context context)
    {
        this.context = context;
        return this;
    }

    public AlertDialog create()
    {
        dialog = new AlertDialog.Builder(context).setMessage(message).create();
        return dialog;
    }

    public void dismiss()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
}
