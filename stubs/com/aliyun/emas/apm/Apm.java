// Stand-in for the Aliyun EMAS APM SDK (crash and performance reporting to Aliyun's service, which
// can't be had here): only the members the app calls. It keeps the options and reports nothing.
package com.aliyun.emas.apm;

public final class Apm {
  private static ApmOptions options;
  private static boolean started;

  private Apm() {}

  public static void preStart(ApmOptions apmOptions) {
    options = apmOptions;
  }

  public static void start() {
    started = options != null;
  }
}
