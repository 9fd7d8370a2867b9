/*
 * Reuses OldPasswordWatcher's rule with PasswordActivity's ivDel3 icon for the repeated password
 * field.
 */
package com.torterex.enterprise.activity.mine;

/**
 * Shows the repeated password's clear icon while the field holds text.
 */
class ConfirmPasswordWatcher extends OldPasswordWatcher {

    ConfirmPasswordWatcher(PasswordActivity activity) {
        super(activity.ivDel3);
    }
}
