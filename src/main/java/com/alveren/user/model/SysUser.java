/*
 * Immutable holder of a user's status, as SysUserService reads it from sys_user.
 */
package com.alveren.user.model;

public class SysUser {

    private final String accountStatus;

    public SysUser(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getAccountStatus() {
        return accountStatus;
    }
}
