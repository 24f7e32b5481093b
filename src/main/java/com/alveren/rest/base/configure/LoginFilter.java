/*
 * Pre-matching filter that guards every request except those whose path starts with the exchange
 * route prefix followed by a slash. Other requests must carry a token, which is authenticated
 * using the app id and key from TokenInfo. The token's user ID is then checked against the
 * back-office account or the front-end user status. On success the token is stored in TokenHolder
 * and in the session holder for the current thread. A missing token, or any failure along the way,
 * aborts the request with 401.
 */
package com.alveren.rest.base.configure;

import com.alveren.rest.base.constant.TokenInfo;
import com.alveren.user.api.UserApiProvider;
import com.alveren.user.exception.AccountLoginException;
import com.alveren.user.exception.UserLoginException;
import com.alveren.user.model.SysAccount;
import com.alveren.user.model.SysUser;
import com.google.common.collect.ImmutableList;
import com.tairanchina.beego.api.BeegoApiProvider;
import com.tairanchina.beego.api.model.BeegoToken;
import com.tairanchina.beego.api.model.BeegoTokenAuthenticationRequest;
import com.tairanchina.beego.plugin.BeegoSession;
import com.tairanchina.beego.plugin.BeegoSessionHolder;
import com.tairanchina.txRestFilter.engine.jersey.TxJerseyTools;

import java.io.IOException;
import java.util.List;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Provider;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Provider
@PreMatching
public class LoginFilter implements ContainerRequestFilter {

	private static Logger LOGGER = LoggerFactory
			.getLogger(LoginFilter.class);

	@Override
	public void filter(ContainerRequestContext requestContext) throws IOException {
		UriInfo info = requestContext.getUriInfo();
        // The trailing slash matters: "token_exchange/abc" skips the check, while "token_exchange"
        // alone or "token_exchangeX" still needs a token.
        if (info != null && info.getPath()!=null && info.getPath().startsWith(TokenInfo.ROUTE_EXCHANGE+"/")) {
			LOGGER.info("交换令牌..");
		} else {
			String token = TxJerseyTools.getToken(requestContext);
			LOGGER.info("token present = " + StringUtils.isNotEmpty(token));
			if(StringUtils.isNotEmpty(token)){
				BeegoTokenAuthenticationRequest request = new BeegoTokenAuthenticationRequest(TokenInfo.getAppid(),
						TokenInfo.getAppkey(), token);
				// Every exception here, including the login exceptions thrown by authenticate, is
				// caught and turned into 401, so none of them reaches the exception mapper.
				try {
					BeegoToken beegoToken = BeegoApiProvider.beegoService.authenticationBeegoToken(request);
					// 校验后台用户或者前台用户的状态
					authenticate(beegoToken.getUserId());
					// Stored only after both the token check and the status check pass.
					TokenHolder.setToken(beegoToken);
					BeegoSessionHolder.setSession(new BeegoSession(beegoToken));
				}
				catch (Exception ex){
					LOGGER.error("TOKEN校验异常" + ex.getLocalizedMessage());
					requestContext.abortWith(Response.status(Response.Status.UNAUTHORIZED).build());
				}
			}else{
				LOGGER.error("请求路径异常，没有权限");
				requestContext.abortWith(Response.status(Response.Status.UNAUTHORIZED).build());
			}
		}
	}

	/**
	 * The account lookup wins: if an account with this ID exists, the user table is never
	 * consulted. It throws for a disabled account, a missing user or a logged-off user.
	 */
	private void authenticate(String userId){
		SysAccount account = UserApiProvider.getSysAccountService().getSysAccountById(userId);
		if (account != null){
			if (ACCOUNT_STATUS_FORBIDDEN.contains(account.getAccountStatus())){
				throw new AccountLoginException("后台账号状态:停用");
			}
		}
		else {
			SysUser sysUser = UserApiProvider.getSysUserService().selectById(userId);
			if (sysUser == null){
				throw new UserLoginException("用户不存在");
			}
			if (USER_STATUS_FORBIDDEN.contains(sysUser.getAccountStatus())){
				throw new UserLoginException("用户账户状态:注销");
			}
		}
	}

    /**
     * Matched with contains, so a status must equal a listed value exactly, case included.
     */
    public static final List<String> USER_STATUS_FORBIDDEN = ImmutableList.of("LOGOFF");

	public static final List<String> ACCOUNT_STATUS_FORBIDDEN = ImmutableList.of("DISABLED");

}
