/*
 * Click handler that ends the whole process through System.exit with status 1 on any button press
 * of its dialog.
 */
package com.vellalia.base.demo;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    ExitRunnable outer;

    ExitConfirmListener(ExitRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        System.exit(1);
    }
}
