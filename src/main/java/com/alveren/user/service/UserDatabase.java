package com.alveren.user.service;

import com.alveren.base.utils.ConfigPropertiesUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** The user database, reached with the settings in user/jdbc.properties. */
class UserDatabase {

    private static final String SETTINGS = "user/jdbc.properties";

    /** The first column of the row that the select finds by id, or null when there is no row. */
    static String selectById(String sql, String id) {
        try (Connection connection = DriverManager.getConnection(ConfigPropertiesUtil.get(SETTINGS, "jdbc.url"),
                ConfigPropertiesUtil.get(SETTINGS, "jdbc.username"), ConfigPropertiesUtil.get(SETTINGS, "jdbc.password"));
             PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, id);
            try (ResultSet resultSet = statement.executeQuery()) {
                return resultSet.next() ? resultSet.getString(1) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
