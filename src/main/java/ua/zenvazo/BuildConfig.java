/**
 * Written in the form the Android Gradle plugin generates (this build has no Gradle); read by the older version.
 */
package ua.zenvazo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "ua.zenvazo";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "1.9.5";
  // Field from build type: debug
  public static final long FIREBASE_CONFIG_INTERVAL = 0L;
}
