/*
 * Creates DatabasePoolFactory objects from a Vertx provider and a ServerConfiguration provider,
 * reading both on each get() and handing them to the two-argument constructor through newInstance.
 * create wraps the providers, and newInstance builds from values a caller already holds.
 */
package io.dalrabex.test.container.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dalrabex.test.container.provider.server.ServerConfiguration;
import io.vertx.core.Vertx;

import javax.inject.Provider;

/**
 * Singleton is recorded here as scope metadata; caching is left to any wrapper, because get()
 * makes a new DatabasePoolFactory on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabasePoolFactory_Factory implements Factory<DatabasePoolFactory> {
  private final Provider<Vertx> vertxProvider;

  private final Provider<ServerConfiguration> configProvider;

  public DatabasePoolFactory_Factory(Provider<Vertx> vertxProvider,
      Provider<ServerConfiguration> configProvider) {
    this.vertxProvider = vertxProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DatabasePoolFactory get() {
    return newInstance(vertxProvider.get(), configProvider.get());
  }

  public static DatabasePoolFactory_Factory create(Provider<Vertx> vertxProvider,
      Provider<ServerConfiguration> configProvider) {
    return new DatabasePoolFactory_Factory(vertxProvider, configProvider);
  }

  public static DatabasePoolFactory newInstance(Vertx vertx, ServerConfiguration config) {
    return new DatabasePoolFactory(vertx, config);
  }
}
