package com.alveren.user.service;

import com.alveren.user.model.SysAccount;

public class SysAccountService {

    /** The back-office account with this id, or null when there is none. */
    public SysAccount getSysAccountById(String id) {
        String status = UserDatabase.selectById("SELECT account_status FROM sys_account WHERE id = ?", id);
        return status == null ? null : new SysAccount(status);
    }
}
