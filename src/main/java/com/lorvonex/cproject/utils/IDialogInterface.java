/*
 * Two callbacks, each given the dialog and the which value of its click.
 */
package com.lorvonex.cproject.utils;

import android.content.DialogInterface;

public interface IDialogInterface {
    public void onOKClick(DialogInterface dialog, int which);
    public void  onCancelClick(DialogInterface dialog, int which);
}
