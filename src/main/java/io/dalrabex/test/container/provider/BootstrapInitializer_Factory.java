/*
 * Builds BootstrapInitializer objects from three providers, reading a DatabasePoolManager, a
 * ServerConfiguration and a DatabaseProviderServer on each get() and passing them to the
 * constructor in that order. create wraps ready providers into a factory, and newInstance builds
 * directly from values already at hand. The factory stores no instance of its own, so any
 * single-instance behaviour comes from whatever wraps it, such as a DoubleCheck provider.
 */
package io.dalrabex.test.container.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dalrabex.test.container.provider.server.DatabaseProviderServer;
import io.dalrabex.test.container.provider.server.ServerConfiguration;

import javax.inject.Provider;

/**
 * The Singleton scope recorded here is metadata only; get() itself constructs a new object on
 * every call.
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
public final class BootstrapInitializer_Factory implements Factory<BootstrapInitializer> {
  private final Provider<DatabasePoolManager> managerProvider;

  private final Provider<ServerConfiguration> configProvider;

  private final Provider<DatabaseProviderServer> serverProvider;

  public BootstrapInitializer_Factory(Provider<DatabasePoolManager> managerProvider,
      Provider<ServerConfiguration> configProvider,
      Provider<DatabaseProviderServer> serverProvider) {
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
    this.serverProvider = serverProvider;
  }

  @Override
  public BootstrapInitializer get() {
    // Each call asks all three providers in field order, so a provider that does not cache hands a
    // fresh dependency to every new initializer.
    return newInstance(managerProvider.get(), configProvider.get(), serverProvider.get());
  }

  public static BootstrapInitializer_Factory create(
      Provider<DatabasePoolManager> managerProvider, Provider<ServerConfiguration> configProvider,
      Provider<DatabaseProviderServer> serverProvider) {
    return new BootstrapInitializer_Factory(managerProvider, configProvider, serverProvider);
  }

  public static BootstrapInitializer newInstance(DatabasePoolManager manager,
      ServerConfiguration config, DatabaseProviderServer server) {
    return new BootstrapInitializer(manager, config, server);
  }
}
