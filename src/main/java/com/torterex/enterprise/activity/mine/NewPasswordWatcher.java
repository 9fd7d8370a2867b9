/*
 * Same rule as OldPasswordWatcher, applied to PasswordActivity's ivDel2 icon instead of ivDel.
 */
package com.torterex.enterprise.activity.mine;

/**
 * Shows the new password's clear icon while the field holds text.
 */
class NewPasswordWatcher extends OldPasswordWatcher {

    NewPasswordWatcher(PasswordActivity activity) {
        super(activity.ivDel2);
    }
}
