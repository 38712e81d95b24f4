package io.dalrabex.test.container.provider;

import io.dalrabex.test.container.provider.server.ServerConfiguration;
import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.sqlclient.Pool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the test databases, keeps {@code poolSize} of them ready, hands them out and drops them.
 * Pool callbacks and HTTP handlers run on several event-loop threads, so the state is kept in
 * concurrent collections.
 */
@Singleton
public class DatabasePoolManager {
  private final ServerConfiguration config;

  private final Pool pool;

  /**
   * Created databases not yet handed out. A name moves from here to handedOut and never back.
   */
  private final Queue<String> ready = new ConcurrentLinkedQueue<>();

  private final Set<String> handedOut = ConcurrentHashMap.newKeySet();

  // Creations under way, so that close() waits for them before it drops what they made.
  private final Set<Future<String>> creating = ConcurrentHashMap.newKeySet();

  @Inject
  public DatabasePoolManager(Vertx vertx, ServerConfiguration config) {
    this.config = config;
    this.pool = new DatabasePoolFactory(vertx, config).create();
  }

  /**
   * With poolSize zero or below, nothing is created and the future succeeds at once. One failed
   * creation fails the whole future.
   */
  public Future<Void> initialize() {
    List<Future<String>> created = new ArrayList<>();
    for (int i = 0; i < config.getPoolSize(); i++) {
      created.add(create(ready));
    }
    return Future.all(created).mapEmpty();
  }

  public Future<JsonObject> acquire() {
    String name = ready.poll();
    if (name == null) {
      return create(handedOut).map(this::details);
    }
    handedOut.add(name);
    // Starts a replacement for the ready queue; the answer does not wait for it.
    create(ready);
    return Future.succeededFuture(details(name));
  }

  // Answers false when the name is not handed out; such a name reaches no SQL.
  public Future<Boolean> release(String name) {
    if (!handedOut.remove(name)) {
      return Future.succeededFuture(false);
    }
    return drop(name).map(true);
  }

  public Future<Void> close() {
    // Copies the set because each creation removes itself on completion. join waits for every
    // creation, failed or not, and transform runs either way; the pool closes after the drops
    // whether they fail or not.
    return Future.join(new ArrayList<>(creating)).transform(done -> {
      List<Future<Void>> dropped = new ArrayList<>();
      for (Collection<String> names : List.of(ready, handedOut)) {
        names.forEach(name -> dropped.add(drop(name)));
        names.clear();
      }
      return Future.join(dropped);
    }).eventually(pool::close).mapEmpty();
  }

  private Future<String> create(Collection<String> into) {
    // The name is "test_" and 32 lowercase hex digits, so it goes into the SQL unquoted.
    String name = "test_" + UUID.randomUUID().toString().replace("-", "");
    Future<String> created = pool.query("CREATE DATABASE " + name).execute().map(rows -> {
      // Recorded only after CREATE succeeds, so a failed creation leaves nothing to drop.
      into.add(name);
      return name;
    });
    creating.add(created);
    // Registered after the add, so a future that is already complete is still removed.
    created.onComplete(result -> creating.remove(created));
    return created;
  }

  private Future<Void> drop(String name) {
    // FORCE ends connections still open to the database, which would otherwise make DROP fail.
    return pool.query("DROP DATABASE " + name + " WITH (FORCE)").execute().mapEmpty();
  }

  private JsonObject details(String name) {
    String host = config.getDatabaseHost();
    int port = config.getDatabasePort();
    return new JsonObject()
        .put("database", name)
        .put("host", host)
        .put("port", port)
        .put("user", config.getDatabaseUser())
        .put("password", config.getDatabasePassword())
        .put("jdbcUrl", "jdbc:postgresql://" + host + ":" + port + "/" + name);
  }
}
