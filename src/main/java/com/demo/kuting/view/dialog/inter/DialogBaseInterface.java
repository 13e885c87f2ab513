package com.demo.kuting.view.dialog.inter;

/**
 * Button callbacks of the dialogs in view.dialog. sure gets the dialog's result (a picked value,
 * or an unused string for plain confirmations); cancel is called when the dialog is cancelled.
 */
public interface DialogBaseInterface {

    void sure(String value);

    void cancel();
}
