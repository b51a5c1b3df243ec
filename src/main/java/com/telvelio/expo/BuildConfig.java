package com.telvelio.expo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
