// Stand-in for the Aliyun EMAS APM SDK's options (see Apm): only the members the app calls.
package com.aliyun.emas.apm;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;

public final class ApmOptions {
  final Application application;
  final String channel;
  final String appKey;
  final List<Class<?>> components;

  private ApmOptions(Builder builder) {
    application = builder.application;
    channel = builder.channel;
    appKey = builder.appKey;
    components = builder.components;
  }

  public static final class Builder {
    private Application application;
    private String channel;
    private String appKey;
    private final List<Class<?>> components = new ArrayList<>();

    public Builder setApplication(Application application) {
      this.application = application;
      return this;
    }

    public Builder setChannel(String channel) {
      this.channel = channel;
      return this;
    }

    public Builder setAppKey(String appKey) {
      this.appKey = appKey;
      return this;
    }

    /**
     * This stub drops the secret, and setAppRsaSecret and openDebug drop theirs too, whereas the
     * real builder hands them on to the SDK.
     */
    public Builder setAppSecret(String appSecret) {
      return this;
    }

    public Builder setAppRsaSecret(String rsaSecret) {
      return this;
    }

    public Builder addComponent(Class<?> component) {
      components.add(component);
      return this;
    }

    public Builder openDebug(boolean debug) {
      return this;
    }

    public ApmOptions build() {
      return new ApmOptions(this);
    }
  }
}
