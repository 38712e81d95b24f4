/*
 * Adapts the manager to HTTP: acquire answers the new database's connection details as JSON, and
 * release answers 204 when the name was handed out and 404 otherwise; manager failures are passed
 * to context.fail.
 */
package io.dalrabex.test.container.provider.server;

import io.dalrabex.test.container.provider.DatabasePoolManager;
import io.vertx.ext.web.RoutingContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The HTTP handlers; a failure of the database answers 500.
 */
@Singleton
public class ServerApi {
  private final DatabasePoolManager manager;

  @Inject
  public ServerApi(DatabasePoolManager manager) {
    this.manager = manager;
  }

  // POST /databases
  public void acquire(RoutingContext context) {
    manager.acquire().onSuccess(context::json).onFailure(context::fail);
  }

  // DELETE /databases/:name
  public void release(RoutingContext context) {
    manager.release(context.pathParam("name"))
        .onSuccess(found -> context.response().setStatusCode(found ? 204 : 404).end())
        .onFailure(context::fail);
  }
}
