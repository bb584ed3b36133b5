package com.brirolix.atm.utils;

public class AppConfig {
    /** Holds GGTime from the login reply; nothing in the app reads it. */
    public static int ggTime;
}
