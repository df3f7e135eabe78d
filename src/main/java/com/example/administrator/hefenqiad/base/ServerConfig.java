package com.example.administrator.hefenqiad.base;

/**
 * 服务器地址
 */
public class ServerConfig {
    /**
     * The backend on this machine, on the port of the setting "backend.port" (the one the backend
     * stand-in listens on).
     */
    public static final String BASE_URL = "http://localhost:" + System.getProperty("backend.port", "18080") + "/";
}
