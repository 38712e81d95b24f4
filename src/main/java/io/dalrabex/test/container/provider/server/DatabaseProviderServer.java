package io.dalrabex.test.container.provider.server;

import io.dalrabex.test.container.provider.DatabasePoolManager;
import io.vertx.core.Future;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.ext.web.Router;

import javax.inject.Inject;

public class DatabaseProviderServer {
  private final Vertx vertx;

  private final ServerConfiguration config;

  private final DatabasePoolManager manager;

  private final ServerApi api;

  private HttpServer server;

  @Inject
  public DatabaseProviderServer(Vertx vertx, ServerConfiguration config,
      DatabasePoolManager manager, ServerApi api) {
    this.vertx = vertx;
    this.config = config;
    this.manager = manager;
    this.api = api;
  }

  /**
   * POST /databases hands one out and DELETE /databases/:name releases it. The field is set before
   * listen, so stop closes the server even when listen failed.
   */
  public Future<HttpServer> start() {
    Router router = Router.router(vertx);
    router.post("/databases").handler(api::acquire);
    router.delete("/databases/:name").handler(api::release);
    server = vertx.createHttpServer().requestHandler(router);
    return server.listen(config.getPort());
  }

  // Closes the HTTP server, then the manager (which drops its databases), then Vert.x. The answer
  // is a promise of no context: one bound to an event loop would never be told that Vert.x closed.
  public Future<Void> stop() {
    Promise<Void> stopped = Promise.promise();
    // A stop before any start has no HTTP server to close.
    Future<Void> closed = server == null ? Future.succeededFuture() : server.close();
    // The answer carries the outcome of the HTTP and manager close; a failure of vertx.close is
    // not reported.
    closed.eventually(manager::close)
        .onComplete(done -> vertx.close().onComplete(ignored -> stopped.handle(done)));
    return stopped.future();
  }
}
