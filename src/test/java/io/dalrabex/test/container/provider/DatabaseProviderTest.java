/*
 * Boots the whole component on port 18090 for each test and checks its effects directly in
 * pg_database through a separate admin pool. The test databases that exist before each test are
 * recorded, so created() counts only what this server made; after each test the booted server is
 * stopped, which drops them again.
 */
package io.dalrabex.test.container.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.dalrabex.test.container.provider.server.ServerConfiguration;
import io.dalrabex.test.container.provider.server.dagger.DaggerServerComponent;
import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.pgclient.PgBuilder;
import io.vertx.pgclient.PgConnectOptions;
import io.vertx.sqlclient.Pool;
import io.vertx.sqlclient.Row;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The four jobs through the component, against the PostgreSQL server on localhost:5432.
 */
class DatabaseProviderTest {
  private static final int PORT = 18090;

  private static final Vertx VERTX = Vertx.vertx();

  private static final Pool ADMIN = PgBuilder.pool()
      .connectingTo(new PgConnectOptions().setHost("localhost").setUser("postgres")
          .setDatabase("postgres"))
      .using(VERTX).build();

  private final HttpClient http = HttpClient.newHttpClient();

  /**
   * Snapshot taken before the server starts, so leftovers from other runs are excluded.
   */
  private Set<String> before;

  private BootstrapInitializer boot;

  @BeforeEach
  void recordDatabases() {
    before = testDatabases();
  }

  @AfterEach
  void stop() {
    // Null when the test never started a server or stopped it itself, as
    // stopDropsEveryDatabaseItCreated does.
    if (boot != null) {
      boot.stop().await();
    }
  }

  @AfterAll
  static void closeAdmin() {
    VERTX.close().await();
  }

  @Test
  void startCreatesThePoolAndAnswers() throws Exception {
    start(new JsonObject().put("poolSize", 3));
    // poolSize 3 means three CREATE DATABASE statements finished before start() completed.
    assertEquals(3, created().size());
    assertEquals(404, send("DELETE", "/databases/test_unknown").statusCode());
  }

  @Test
  void acquireHandsOutDistinctDatabasesAndTopsUpThePool() throws Exception {
    start(new JsonObject());
    JsonObject first = acquire();
    JsonObject second = acquire();
    assertNotEquals(first.getString("database"), second.getString("database"));
    assertEquals("jdbc:postgresql://localhost:5432/" + first.getString("database"),
        first.getString("jdbcUrl"));
    Pool client = PgBuilder.pool().connectingTo(new PgConnectOptions()
        .setHost(first.getString("host")).setPort(first.getInteger("port"))
        .setUser(first.getString("user")).setPassword(first.getString("password"))
        .setDatabase(first.getString("database"))).using(VERTX).build();
    Row row = client.query("SELECT current_database()").execute().await().iterator().next();
    client.close().await();
    assertEquals(first.getString("database"), row.getString(0));
    // Default poolSize 2: two acquires take both ready databases and each starts a replacement
    // without waiting, so up to 5 seconds are allowed to reach 2 handed out + 2 ready = 4.
    for (int i = 0; i < 50 && created().size() < 4; i++) {
      Thread.sleep(100);
    }
    assertEquals(4, created().size());
  }

  @Test
  void acquireCreatesADatabaseWhenNoneIsReady() throws Exception {
    // With no ready database, acquire creates one straight into the handed-out set and starts no
    // replacement, so exactly one appears.
    start(new JsonObject().put("poolSize", 0));
    String name = acquire().getString("database");
    assertEquals(Set.of(name), created());
  }

  @Test
  void releaseDropsOnlyHandedOutDatabases() throws Exception {
    start(new JsonObject());
    String name = acquire().getString("database");
    // Any database other than the acquired one was never handed out, whether initially ready or a
    // replacement.
    String ready = created().stream().filter(other -> !other.equals(name)).findAny().orElseThrow();
    assertEquals(204, send("DELETE", "/databases/" + name).statusCode());
    assertFalse(testDatabases().contains(name));
    assertEquals(404, send("DELETE", "/databases/" + name).statusCode());
    // A ready database was never handed out, so release refuses it and it survives.
    assertEquals(404, send("DELETE", "/databases/" + ready).statusCode());
    assertTrue(testDatabases().contains(ready));
  }

  @Test
  void stopDropsEveryDatabaseItCreated() throws Exception {
    start(new JsonObject());
    acquire();
    // Stopped here so the drop can be checked; boot = null keeps @AfterEach from stopping twice.
    boot.stop().await();
    boot = null;
    assertEquals(Set.of(), created());
    assertThrows(Exception.class, () -> send("POST", "/databases"));
  }

  @Test
  void databaseFailureAnswers500() throws Exception {
    // Port 1 makes every database call fail; poolSize 0 lets start succeed because initialize runs
    // no query, so the first acquire's CREATE fails and the handler answers 500.
    start(new JsonObject().put("poolSize", 0).put("databasePort", 1));
    assertEquals(500, send("POST", "/databases").statusCode());
  }

  private void start(JsonObject settings) {
    // settings.put changes the caller's object and puts every test's server on PORT.
    boot = DaggerServerComponent.builder()
        .configuration(new ServerConfiguration(settings.put("port", PORT)))
        .build()
        .boot();
    boot.start().await();
  }

  private JsonObject acquire() throws Exception {
    HttpResponse<String> response = send("POST", "/databases");
    assertEquals(200, response.statusCode());
    return new JsonObject(response.body());
  }

  private HttpResponse<String> send(String method, String path) throws Exception {
    HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path))
        .method(method, HttpRequest.BodyPublishers.noBody()).build();
    return http.send(request, HttpResponse.BodyHandlers.ofString());
  }

  // The test databases that the server under test made.
  private Set<String> created() {
    Set<String> names = testDatabases();
    names.removeAll(before);
    return names;
  }

  private static Set<String> testDatabases() {
    Set<String> names = new HashSet<>();
    // The escaped underscore matches literally, so only names beginning with test_, as the manager
    // makes them, count.
    ADMIN.query("SELECT datname FROM pg_database WHERE datname LIKE 'test\\_%'").execute().await()
        .forEach(row -> names.add(row.getString(0)));
    return names;
  }
}
