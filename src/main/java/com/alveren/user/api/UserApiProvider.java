/*
 * Holds one instance of each user service, created when the class loads, so every caller of these
 * getters shares the same objects.
 */
package com.alveren.user.api;

import com.alveren.user.service.SysAccountService;
import com.alveren.user.service.SysUserService;

public class UserApiProvider {

    private static final SysAccountService SYS_ACCOUNT_SERVICE = new SysAccountService();

    private static final SysUserService SYS_USER_SERVICE = new SysUserService();

    public static SysAccountService getSysAccountService() {
        return SYS_ACCOUNT_SERVICE;
    }

    public static SysUserService getSysUserService() {
        return SYS_USER_SERVICE;
    }
}
