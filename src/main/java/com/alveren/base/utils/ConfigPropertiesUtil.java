package com.alveren.base.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ConfigPropertiesUtil {

    /**
     * Reads the key from a properties file on the classpath; null when the file or the key is missing.
     */
    public static String get(String file, String key) {
        Properties properties = new Properties();
        try (InputStream in = ConfigPropertiesUtil.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                return null;
            }
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties.getProperty(key);
    }
}
