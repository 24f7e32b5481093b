/*
 * Sets up the Beego client when the servlet container calls init, using the servlet's "appName"
 * and "register" init parameters and the app id and key from TokenInfo. It then calls a hook that
 * subclasses can override.
 */
package com.alveren.rest.base.servlet;

import com.alveren.rest.base.constant.TokenInfo;
import com.tairanchina.beego.client.BeegoApplication;
import com.tairanchina.beego.client.BeegoApplicationConfiguration;
import com.txframework.util.Assert;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitServlet extends HttpServlet {
    private static final long serialVersionUID = -4259857333291307442L;
    private Logger logger = LoggerFactory.getLogger(InitServlet.class);

    private void initBeego(ServletConfig servletConfig) {
    	String appName = servletConfig.getInitParameter("appName");
    	String register = servletConfig.getInitParameter("register");
    	// Both parameters must be present; an assertion failure here stops the servlet from
    	// starting.
    	Assert.notNull(appName);
    	Assert.notNull(register);

    	BeegoApplicationConfiguration configuration = 
    			new BeegoApplicationConfiguration(appName, register,
                        TokenInfo.getAppid(), TokenInfo.getAppkey());
        BeegoApplication application = new BeegoApplication(configuration);
        // The application is initialized before it is started.
        application.init();
        application.start();
    }

    /**
     * Empty by default; subclasses can override it to add setup that runs after Beego has started.
     */
    protected void initCustomizationProvider(ServletConfig servletConfig) {
    }

    @Override
    public void init(ServletConfig servletConfig) throws ServletException {
        initBeego(servletConfig);
        initCustomizationProvider(servletConfig);
    }
}
