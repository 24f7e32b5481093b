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

    private static final String URL = ConfigPropertiesUtil.get(SETTINGS, "jdbc.url");

    private static final String USERNAME = ConfigPropertiesUtil.get(SETTINGS, "jdbc.username");

    private static final String PASSWORD = ConfigPropertiesUtil.get(SETTINGS, "jdbc.password");

    /** The first column of the row that the select finds by id, or null when there is no row. */
    static String selectById(String sql, String id) {
        try (Connection connection = DriverManager.getConnection(URL, USERNAME, PASSWORD);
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
