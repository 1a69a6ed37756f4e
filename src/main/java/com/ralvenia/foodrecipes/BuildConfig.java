package com.ralvenia.foodrecipes;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
