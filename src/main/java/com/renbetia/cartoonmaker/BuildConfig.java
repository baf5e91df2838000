package com.renbetia.cartoonmaker;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
