/*
 * Starts the service in a fixed order: the manager first fills its ready databases, and only after
 * all those creations succeed does the HTTP server listen, so no request arrives before the pool
 * exists; stop hands shutdown to the server.
 */
package io.dalrabex.test.container.provider;

import io.dalrabex.test.container.provider.server.DatabaseProviderServer;
import io.dalrabex.test.container.provider.server.ServerConfiguration;
import io.vertx.core.Future;

import java.util.logging.Logger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BootstrapInitializer {
  private static final Logger LOG = Logger.getLogger(BootstrapInitializer.class.getName());

  private final DatabasePoolManager manager;

  private final ServerConfiguration config;

  private final DatabaseProviderServer server;

  @Inject
  public BootstrapInitializer(DatabasePoolManager manager, ServerConfiguration config,
      DatabaseProviderServer server) {
    this.manager = manager;
    this.config = config;
    this.server = server;
  }

  /**
   * If any creation fails, compose skips server.start() and the returned future fails with that
   * cause; mapEmpty drops the HttpServer value.
   */
  public Future<Void> start() {
    return manager.initialize()
        .compose(ready -> server.start())
        .onSuccess(http -> LOG.info("Database provider listening on port " + config.getPort()))
        .mapEmpty();
  }

  public Future<Void> stop() {
    return server.stop();
  }
}
