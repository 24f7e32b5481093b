/*
 * Holds the token parameter name and the exchange route prefix, and loads the app id and key from
 * a properties file on first use.
 */
package com.alveren.rest.base.constant;

import com.alveren.base.utils.ConfigPropertiesUtil;

/**
 * Token信息
 *
 */
public class TokenInfo {

	/** 令牌的参数名 */
	public final static String TOKEN_PARAMETER_NAME = "token";

	/** 交换令牌的路由前缀 */
	public final static String ROUTE_EXCHANGE = "token_exchange";

	private static String APPID = null;

	private static String APPKEY = null;

	/**
	 * The value is cached once it is non-null; a null lookup result makes the next call read the
	 * file again.
	 */
	public static String getAppid() {
		if (APPID == null) {
			APPID = ConfigPropertiesUtil.get("token/application-token.properties", "token.appid");
		}
		return APPID;
	}

	public static String getAppkey() {
		if (APPKEY == null) {
			APPKEY = ConfigPropertiesUtil.get("token/application-token.properties", "token.appkey");
		}
		return APPKEY;
	}
}
