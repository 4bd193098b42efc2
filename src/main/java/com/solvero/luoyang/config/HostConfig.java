package com.solvero.luoyang.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The backend's hosts by key, read from the settings file host_config.properties that ships with
 * the app. Each value is a path under the setting "server" (the backend's origin, ending in "/"),
 * which the system property "luoyang.server" overrides.
 */
public class HostConfig {

    private static HostConfig instance;
    private final Properties hosts = new Properties();

    private HostConfig() {
        try (InputStream in = HostConfig.class.getResourceAsStream("/host_config.properties")) {
            hosts.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("host_config.properties is unreadable", e);
        }
    }

    public static synchronized HostConfig getInstance() {
        if (instance == null) {
            instance = new HostConfig();
        }
        return instance;
    }

    public String getHost(String key) {
        return System.getProperty("luoyang.server", hosts.getProperty("server")) + hosts.getProperty(key, "");
    }
}
