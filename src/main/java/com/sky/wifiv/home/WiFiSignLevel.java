/*
 * Three signal strength grades, declared from strongest to weakest.
 */
package com.sky.wifiv.home;

public enum WiFiSignLevel {
    HIGH,
    MIDDLE,
    LOW
}
