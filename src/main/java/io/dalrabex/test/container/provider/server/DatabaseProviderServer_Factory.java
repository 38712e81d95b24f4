/*
 * Creates DatabaseProviderServer objects from four dependencies: the Vertx instance, the
 * ServerConfiguration, the DatabasePoolManager and the ServerApi. get() reads each provider in
 * that order and passes the values to newInstance, which calls the four-argument constructor.
 * Unlike the other factories it carries no scope, so DaggerServerComponent does not cache it and
 * each get() yields a new server.
 */
package io.dalrabex.test.container.provider.server;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dalrabex.test.container.provider.DatabasePoolManager;
import io.vertx.core.Vertx;

import javax.inject.Provider;

/**
 * Empty scope metadata means no scope; one server per component comes only from
 * BootstrapInitializer being cached, since in DaggerServerComponent it is the one consumer that
 * asks for a server.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseProviderServer_Factory implements Factory<DatabaseProviderServer> {
  private final Provider<Vertx> vertxProvider;

  private final Provider<ServerConfiguration> configProvider;

  private final Provider<DatabasePoolManager> managerProvider;

  private final Provider<ServerApi> apiProvider;

  public DatabaseProviderServer_Factory(Provider<Vertx> vertxProvider,
      Provider<ServerConfiguration> configProvider,
      Provider<DatabasePoolManager> managerProvider, Provider<ServerApi> apiProvider) {
    this.vertxProvider = vertxProvider;
    this.configProvider = configProvider;
    this.managerProvider = managerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DatabaseProviderServer get() {
    return newInstance(vertxProvider.get(), configProvider.get(), managerProvider.get(), apiProvider.get());
  }

  public static DatabaseProviderServer_Factory create(Provider<Vertx> vertxProvider,
      Provider<ServerConfiguration> configProvider, Provider<DatabasePoolManager> managerProvider,
      Provider<ServerApi> apiProvider) {
    return new DatabaseProviderServer_Factory(vertxProvider, configProvider, managerProvider, apiProvider);
  }

  public static DatabaseProviderServer newInstance(Vertx vertx, ServerConfiguration config,
      DatabasePoolManager manager, ServerApi api) {
    return new DatabaseProviderServer(vertx, config, manager, api);
  }
}
