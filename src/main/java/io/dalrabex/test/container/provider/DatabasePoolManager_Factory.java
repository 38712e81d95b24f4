/*
 * Creates DatabasePoolManager objects from a Vertx and a ServerConfiguration, fetched from their
 * providers on each get() and passed to the constructor through newInstance. DaggerServerComponent
 * wraps this factory in DoubleCheck, so one manager is shared by ServerApi, the server and the
 * bootstrapper.
 */
package io.dalrabex.test.container.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dalrabex.test.container.provider.server.ServerConfiguration;
import io.vertx.core.Vertx;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabasePoolManager_Factory implements Factory<DatabasePoolManager> {
  private final Provider<Vertx> vertxProvider;

  private final Provider<ServerConfiguration> configProvider;

  public DatabasePoolManager_Factory(Provider<Vertx> vertxProvider,
      Provider<ServerConfiguration> configProvider) {
    this.vertxProvider = vertxProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DatabasePoolManager get() {
    // A new manager is built per call; only the DoubleCheck wrapper in the component turns it into
    // one shared instance.
    return newInstance(vertxProvider.get(), configProvider.get());
  }

  public static DatabasePoolManager_Factory create(Provider<Vertx> vertxProvider,
      Provider<ServerConfiguration> configProvider) {
    return new DatabasePoolManager_Factory(vertxProvider, configProvider);
  }

  public static DatabasePoolManager newInstance(Vertx vertx, ServerConfiguration config) {
    return new DatabasePoolManager(vertx, config);
  }
}
