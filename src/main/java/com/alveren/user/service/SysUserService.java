package com.alveren.user.service;

import com.alveren.user.model.SysUser;

public class SysUserService {

    /** The front-end user with this id, or null when there is none. */
    public SysUser selectById(String id) {
        String status = UserDatabase.selectById("SELECT account_status FROM sys_user WHERE id = ?", id);
        return status == null ? null : new SysUser(status);
    }
}
