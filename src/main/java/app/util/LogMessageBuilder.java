/*
 * Static helpers that start a StringBuilder from a given string, or join a string and an int.
 */
package app.util;

/**
 * String building for log messages.
 */
public final class LogMessageBuilder {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
