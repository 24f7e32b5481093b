/*
 * Tests the helpers without a server: entity stamping, date parsing, mapping exceptions to
 * responses and rendering dates as JSON. A token set by one test would carry into the next, so it
 * is cleared after each.
 */
package com.alveren.rest.base.configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.annotation.JSONField;
import com.alveren.base.constants.CommonConstants;
import com.alveren.base.exception.BusinessException;
import com.alveren.base.model.AbstractEntity;
import com.alveren.rest.base.helper.EntityHelper;
import com.alveren.rest.base.helper.ResourceHelper;
import com.tairanchina.beego.api.model.BeegoToken;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.ws.rs.core.Response;

import org.junit.After;
import org.junit.Test;

public class HelpersTest {

    /**
     * Its day field has its own date format, which tells the two JSON modes apart.
     */
    public static class Item extends AbstractEntity {
        @JSONField(format = "yyyy-MM-dd")
        public Date day;
    }

    @After
    public void clearToken() {
        TokenHolder.setToken(null);
    }

    @Test
    public void entityStamps() {
        Item item = new Item();
        // With no token set, insert stamps a fresh id and one shared time for create and update
        // but leaves createBy null.
        EntityHelper.prevInsertWithId(item);
        assertTrue(item.getId().matches("[0-9a-f]{32}"));
        assertNull(item.getCreateBy());
        assertEquals(item.getCreateDate(), item.getUpdateDate());

        // Once a token is set, its user id becomes the updater on modify and the creator on
        // insert; modify leaves createBy alone.
        TokenHolder.setToken(new BeegoToken("u9"));
        EntityHelper.prevModify(item);
        assertEquals("u9", item.getUpdateBy());
        assertNull(item.getCreateBy());
        EntityHelper.prevInsert(item);
        assertEquals("u9", item.getCreateBy());
    }

    @Test
    public void dateChecks() {
        // GregorianCalendar months count from 0, so 11 is December: the date is 2026-12-17.
        assertEquals(new GregorianCalendar(2026, 11, 17).getTime(), EntityHelper.checkDate("2026-12-17"));
        assertEquals(new GregorianCalendar(2026, 11, 17, 8, 30, 5).getTime(), EntityHelper.checkDateTime("2026-12-17 08:30:05"));
        // Another pattern, null, and a date without a time for checkDateTime all throw.
        assertThrows(RuntimeException.class, () -> EntityHelper.checkDate("17/12/2026"));
        assertThrows(RuntimeException.class, () -> EntityHelper.checkDate(null));
        assertThrows(RuntimeException.class, () -> EntityHelper.checkDateTime("2026-12-17"));
    }

    @Test
    public void exceptionMapping() {
        ExceptionMapperSupport mapper = new ExceptionMapperSupport();
        Response business = mapper.toResponse(new BusinessException(new CommonConstants.ErrorCode("E1", "bad \"name\"")));
        // A business error maps to 400 with the code's JSON, inner quotes escaped.
        assertEquals(400, business.getStatus());
        assertEquals("{\"errorCode\":\"E1\",\"message\":\"bad \\\"name\\\"\"}", business.getEntity());

        Response other = mapper.toResponse(new IllegalStateException("boom"));
        // Any other exception maps to 500 with its message after a fixed prefix, as a JSON string.
        assertEquals(500, other.getStatus());
        assertEquals("\"系统异常:boom\"", other.getEntity());
    }

    @Test
    public void jsonDates() {
        Item item = new Item();
        item.day = new GregorianCalendar(2026, 11, 17, 8, 30, 5).getTime();
        item.setCreateDate(item.day);

        Response oneFormat = ResourceHelper.toJsonString(item, Response.Status.CREATED);
        assertEquals(201, oneFormat.getStatus());
        String json = (String) oneFormat.getEntity();
        // One-format mode writes every date the same way, overriding day's own format.
        assertTrue(json, json.contains("\"day\":\"2026-12-17 08:30:05\"") && json.contains("\"createDate\":\"2026-12-17 08:30:05\""));

        Response byField = ResourceHelper.toJsonStringDateByJSONField(item);
        assertEquals(200, byField.getStatus());
        json = (String) byField.getEntity();
        // Field mode honours day's format; createDate has none, so it is written as epoch
        // milliseconds.
        assertTrue(json, json.contains("\"day\":\"2026-12-17\"") && json.contains("\"createDate\":" + item.day.getTime()));

        // A null entity keeps the given status and sends no body.
        Response empty = ResourceHelper.toJsonString(null, Response.Status.NOT_FOUND);
        assertEquals(404, empty.getStatus());
        assertFalse(empty.hasEntity());
    }
}
