package com.pelvirex.Paheli;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
