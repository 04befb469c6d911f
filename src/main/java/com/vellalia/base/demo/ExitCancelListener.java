/*
 * Click handler that only dismisses the dialog it belongs to, whichever button index arrives; it
 * stores an ExitRunnable.
 */
package com.vellalia.base.demo;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    ExitRunnable outer;

    ExitCancelListener(ExitRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
