/*
 * Assembles the server's object graph: a builder takes the required ServerConfiguration, and
 * build() creates a component that wires providers for Vertx, the pool manager, the API, the
 * server and the bootstrapper. boot() is the entry point and returns the cached
 * BootstrapInitializer, whose first creation pulls in the rest of the graph. Every build() makes a
 * new VertxModule and its own set of cached instances, so two components share nothing.
 */
package io.dalrabex.test.container.provider.server.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.dalrabex.test.container.provider.BootstrapInitializer;
import io.dalrabex.test.container.provider.BootstrapInitializer_Factory;
import io.dalrabex.test.container.provider.DatabasePoolManager;
import io.dalrabex.test.container.provider.DatabasePoolManager_Factory;
import io.dalrabex.test.container.provider.server.DatabaseProviderServer;
import io.dalrabex.test.container.provider.server.DatabaseProviderServer_Factory;
import io.dalrabex.test.container.provider.server.ServerApi;
import io.dalrabex.test.container.provider.server.ServerApi_Factory;
import io.dalrabex.test.container.provider.server.ServerConfiguration;
import io.vertx.core.Vertx;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerServerComponent {
  private DaggerServerComponent() {
  }

  public static ServerComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ServerComponent.Builder {
    private ServerConfiguration configuration;

    @Override
    public Builder configuration(ServerConfiguration options) {
      // Null is rejected at once with a NullPointerException rather than later at build time.
      this.configuration = Preconditions.checkNotNull(options);
      return this;
    }

    @Override
    public ServerComponent build() {
      // Throws IllegalStateException when configuration() was never called, so a component cannot
      // exist without a configuration.
      Preconditions.checkBuilderRequirement(configuration, ServerConfiguration.class);
      return new ServerComponentImpl(new VertxModule(), configuration);
    }
  }

  private static final class ServerComponentImpl implements ServerComponent {
    private final ServerComponentImpl serverComponentImpl = this;

    private Provider<Vertx> vertxProvider;

    private Provider<ServerConfiguration> configurationProvider;

    private Provider<DatabasePoolManager> databasePoolManagerProvider;

    private Provider<ServerApi> serverApiProvider;

    private Provider<DatabaseProviderServer> databaseProviderServerProvider;

    private Provider<BootstrapInitializer> bootstrapInitializerProvider;

    private ServerComponentImpl(VertxModule vertxModuleParam,
        ServerConfiguration configurationParam) {
      initialize(vertxModuleParam, configurationParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VertxModule vertxModuleParam,
        final ServerConfiguration configurationParam) {
      // Order matters: each create call captures the provider fields assigned above it, so moving
      // a line upward would pass a still-null provider. DoubleCheck makes one Vertx that the pool
      // manager and the server both use.
      this.vertxProvider = DoubleCheck.provider(VertxModule_VertxFactory.create(vertxModuleParam));
      this.configurationProvider = InstanceFactory.create(configurationParam);
      this.databasePoolManagerProvider = DoubleCheck.provider(DatabasePoolManager_Factory.create(vertxProvider, configurationProvider));
      this.serverApiProvider = DoubleCheck.provider(ServerApi_Factory.create(databasePoolManagerProvider));
      // Left unwrapped, so each get() builds a new server; in practice it is read once, by the
      // cached BootstrapInitializer.
      this.databaseProviderServerProvider = DatabaseProviderServer_Factory.create(vertxProvider, configurationProvider, databasePoolManagerProvider, serverApiProvider);
      this.bootstrapInitializerProvider = DoubleCheck.provider(BootstrapInitializer_Factory.create(databasePoolManagerProvider, configurationProvider, databaseProviderServerProvider));
    }

    @Override
    public BootstrapInitializer boot() {
      return bootstrapInitializerProvider.get();
    }
  }
}
