/*
 * Builds the administrative PostgreSQL client pool from the server configuration; the manager runs
 * its CREATE DATABASE and DROP DATABASE statements through it, on the shared Vert.x instance.
 */
package io.dalrabex.test.container.provider;

import io.dalrabex.test.container.provider.server.ServerConfiguration;
import io.vertx.core.Vertx;
import io.vertx.pgclient.PgBuilder;
import io.vertx.pgclient.PgConnectOptions;
import io.vertx.sqlclient.Pool;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the pool of connections to the configured PostgreSQL server and database.
 */
@Singleton
public class DatabasePoolFactory {
  private final Vertx vertx;

  private final ServerConfiguration config;

  @Inject
  public DatabasePoolFactory(Vertx vertx, ServerConfiguration config) {
    this.vertx = vertx;
    this.config = config;
  }

  /**
   * Each call builds a new pool; it connects to the configured maintenance database (default
   * postgres), never to a test database, because PostgreSQL refuses to drop the database a session
   * is connected to.
   */
  public Pool create() {
    PgConnectOptions options = new PgConnectOptions()
        .setHost(config.getDatabaseHost())
        .setPort(config.getDatabasePort())
        .setUser(config.getDatabaseUser())
        .setPassword(config.getDatabasePassword())
        .setDatabase(config.getDatabase());
    return PgBuilder.pool().connectingTo(options).using(vertx).build();
  }
}
