/*
 * Runs the webapp from src/main/webapp in an embedded Jetty on a free port and drives it over
 * HTTP, after seeding the user database with one row per status case. All tests share that server
 * and the webapp's static token service. A path with no resource answers 404 once a request passes
 * the token check, so any status but 401 means the token was accepted.
 */
package com.alveren.rest.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alveren.base.utils.ConfigPropertiesUtil;
import com.alveren.rest.base.resource.TokenExchangeResource;
import com.alveren.rest.base.servlet.InitServlet;
import com.tairanchina.beego.api.BeegoApiProvider;
import com.tairanchina.beego.client.BeegoApplication;
import com.tairanchina.beego.client.BeegoApplicationConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Scanner;

import javax.servlet.ServletConfig;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The webapp as web.xml joins it, in an embedded Jetty, on the user database of user/jdbc.properties. */
public class WebAppTest {

    private static Server server;

    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        String settings = "user/jdbc.properties";
        try (Connection connection = DriverManager.getConnection(ConfigPropertiesUtil.get(settings, "jdbc.url"),
                ConfigPropertiesUtil.get(settings, "jdbc.username"), ConfigPropertiesUtil.get(settings, "jdbc.password"));
             Statement statement = connection.createStatement()) {
            // REPLACE INTO overwrites rows with the same key, so reruns keep these statuses.
            statement.executeUpdate("REPLACE INTO sys_account VALUES ('t-disabled', 'DISABLED'), ('t-admin', 'ACTIVE')");
            statement.executeUpdate("REPLACE INTO sys_user VALUES ('t-user', 'ACTIVE'), ('t-logoff', 'LOGOFF')");
            // t-nobody must be in neither table.
            statement.executeUpdate("DELETE FROM sys_user WHERE id = 't-nobody'");
        }
        // Port 0 takes any free port; base reads the real one back after start.
        server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // Webapp classes load from the test's class path first, so the test and the webapp share
        // the static token service that exchangeErrors swaps.
        webapp.setParentLoaderPriority(true);
        server.setHandler(webapp);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection get(String path, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        return connection;
    }

    private static String body(HttpURLConnection connection) throws IOException {
        // Bodies of status 400 and up come from the error stream, as getInputStream throws for
        // them.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        // The \A delimiter makes the whole stream one token; an empty body throws
        // NoSuchElementException.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    /** The cookie that the exchange of this user's code sets, as "token=…". */
    private static String exchange(String userId) throws IOException {
        // Keeps only the part before the first semicolon, dropping the cookie's attributes.
        return get("/token_exchange/" + userId, null).getHeaderField("Set-Cookie").split(";")[0];
    }

    @Test
    public void exchangedTokenPassesLoginFilter() throws IOException {
        HttpURLConnection exchange = get("/token_exchange/t-user", null);
        assertEquals(200, exchange.getResponseCode());
        assertEquals("{\"code\":200,\"message\":\"用户ID为“t-user”的令牌交换成功\"}", body(exchange));
        String setCookie = exchange.getHeaderField("Set-Cookie");
        assertTrue(setCookie, setCookie.startsWith("token=") && setCookie.contains("HttpOnly"));

        // A valid token reaches routing and gets 404; no token, or one never issued, gets 401.
        assertEquals(404, get("/anything", setCookie.split(";")[0]).getResponseCode());
        assertEquals(401, get("/anything", null).getResponseCode());
        assertEquals(401, get("/anything", "token=not-issued").getResponseCode());
    }

    @Test
    public void loginFilterChecksAccountThenUser() throws IOException {
        // These results imply the account row is checked first: a disabled account is refused, an
        // active one passes with no user row, then LOGOFF and unknown ids are refused.
        assertEquals(401, get("/anything", exchange("t-disabled")).getResponseCode());
        assertNotEquals(401, get("/anything", exchange("t-admin")).getResponseCode());
        assertEquals(401, get("/anything", exchange("t-logoff")).getResponseCode());
        assertEquals(401, get("/anything", exchange("t-nobody")).getResponseCode());
        // Appending "token=…" after ? sends the token as a query parameter instead of a cookie,
        // which also passes.
        assertNotEquals(401, get("/anything?" + exchange("t-user"), null).getResponseCode());
    }

    @Test
    public void exchangeErrors() throws IOException {
        // Calls the resource directly: an empty code gets 400 with no HTTP round trip.
        assertEquals(400, new TokenExchangeResource().tokenExchange("").getStatus());

        BeegoApplication started = BeegoApiProvider.beegoService;
        // A service with other credentials refuses the webapp's exchange, expected as 500; finally
        // restores the started one, since JUnit fixes no test order.
        BeegoApiProvider.beegoService = new BeegoApplication(
                new BeegoApplicationConfiguration("other", "localhost", "other-appid", "other-appkey"));
        try {
            HttpURLConnection refused = get("/token_exchange/t-user", null);
            assertEquals(500, refused.getResponseCode());
            assertTrue(body(refused).startsWith("\"系统异常:"));
        } finally {
            BeegoApiProvider.beegoService = started;
        }
    }

    @Test
    public void initServletNeedsRegister() {
        // Every init parameter but appName is null; init is expected to reject the missing
        // register setting.
        ServletConfig onlyAppName = (ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ServletConfig.class}, (proxy, method, args) -> "appName".equals(args[0]) ? "rest-base" : null);
        assertThrows(IllegalArgumentException.class, () -> new InitServlet().init(onlyAppName));
    }
}
