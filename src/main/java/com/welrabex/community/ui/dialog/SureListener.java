package com.welrabex.community.ui.dialog;

/**
 * The confirm of ZFBSetDialog: the account and the name typed.
 */
public interface SureListener {
    void itemClick(String account, String name);
}
