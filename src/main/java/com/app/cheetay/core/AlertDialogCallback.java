package com.app.cheetay.core;

/** The button callback of AlertDialogInterface: button id and the dialog's results. */
public interface AlertDialogCallback {
    void onButtonClick(int whichButton, Object... result);
}
