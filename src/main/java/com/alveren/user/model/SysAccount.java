/*
 * Immutable holder of an account's status, as SysAccountService reads it from sys_account.
 */
package com.alveren.user.model;

public class SysAccount {

    private final String accountStatus;

    public SysAccount(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getAccountStatus() {
        return accountStatus;
    }
}
