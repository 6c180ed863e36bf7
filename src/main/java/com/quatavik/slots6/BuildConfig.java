package com.quatavik.slots6;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
