/*
 * Fills audit fields on entities before saving. Insert sets creator, updater and both dates, while
 * modify sets only the updater and the update date. User IDs come from the current thread's token
 * when one is set. It also parses date strings in two fixed formats and rethrows parse failures
 * unchecked.
 */
package com.alveren.rest.base.helper;

import com.alveren.base.model.AbstractEntity;
import com.alveren.rest.base.configure.TokenHolder;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.tairanchina.beego.api.model.BeegoToken;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.time.DateUtils;

public class EntityHelper {
    public static void prevInsertWithId(AbstractEntity entity) {
        Preconditions.checkNotNull(entity);
        // The ID is a random UUID with its hyphens removed, 32 hex characters.
        entity.setId(uuid());
        prevInsert(entity);
    }

    public static void prevInsert(AbstractEntity entity) {
        Preconditions.checkNotNull(entity);

        BeegoToken token = TokenHolder.getToken();
        // With no token on this thread, createBy and updateBy are left as they were.
        if (token != null) {
            String userId = token.getUserId();
            entity.setCreateBy(userId);
            entity.setUpdateBy(userId);
        }
        // One Date instance feeds both fields, so create and update dates are equal on insert.
        Date now = new Date();
        entity.setCreateDate(now);
        entity.setUpdateDate(now);
    }

    public static void prevModify(AbstractEntity entity) {
        Preconditions.checkNotNull(entity);

        BeegoToken token = TokenHolder.getToken();
        if (token != null) {
            entity.setUpdateBy(token.getUserId());
        }

        entity.setUpdateDate(new Date());
    }


    public static Date checkDate(String date) {
        try {
            return DateUtils.parseDate(date, "yyyy-MM-dd");
        } catch (Exception e) {
            // The checked ParseException is wrapped in a RuntimeException, so callers need no
            // throws clause.
            throw Throwables.propagate(e);
        }
    }


    public static Date checkDateTime(String dateTime) {
        try {
            return DateUtils.parseDate(dateTime, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }


    private static String uuid() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
