/*
 * Holds compile-time constants describing the library build: a non-debug release build with its
 * package name, an empty flavor and version name, and version code -1.
 */
package com.soltatro.library;

public final class LibraryBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soltatro.library";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.soltatro.library";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
