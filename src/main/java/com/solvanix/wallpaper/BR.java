package com.solvanix.wallpaper;

/**
 * Binding variable ids; the values match InnerBrLookup in DataBinderMapperImpl.
 */
public class BR {
  public static final int _all = 0;

  public static final int danmakuInfo = 1;
}
