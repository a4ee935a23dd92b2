package com.meltefen;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import backend.Backend;

/** The seed's dates (stubs/backend/data.json) as the stand-in serves them: moved at its load so that its latest month is the current one. */
public final class Seed {

    /** A day of data.json (yyyy-MM-dd) moved by the stand-in's months, in the pattern (English month names). */
    public static String date(String day, String pattern) {
        Backend.start();
        try {
            // the copy in the system class loader, which serves every test (see Backend.start)
            Field months = Class.forName("backend.Store", true, ClassLoader.getSystemClassLoader()).getDeclaredField("months");
            months.setAccessible(true);
            return LocalDate.parse(day).plusMonths(months.getLong(null)).format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
