package io.dalrabex.test.container.provider.server;

import io.vertx.core.json.JsonObject;

/**
 * The server's settings, read from a JSON object; a key that is absent takes its default.
 */
public class ServerConfiguration {
  /**
   * The HTTP port this server listens on, not the database's.
   */
  private final int port;

  /**
   * Host, port and credentials serve both the server's own pool and the details handed to clients,
   * so clients must reach the same address.
   */
  private final String databaseHost;

  private final int databasePort;

  private final String databaseUser;

  private final String databasePassword;

  private final String database;

  private final int poolSize;

  public ServerConfiguration(JsonObject json) {
    this.port = json.getInteger("port", 8080);
    this.databaseHost = json.getString("databaseHost", "localhost");
    this.databasePort = json.getInteger("databasePort", 5432);
    this.databaseUser = json.getString("databaseUser", "postgres");
    this.databasePassword = json.getString("databasePassword", "");
    this.database = json.getString("database", "postgres");
    // Zero or below keeps no database ready; each acquire then creates one.
    this.poolSize = json.getInteger("poolSize", 2);
  }

  public int getPort() {
    return port;
  }

  public String getDatabaseHost() {
    return databaseHost;
  }

  public int getDatabasePort() {
    return databasePort;
  }

  public String getDatabaseUser() {
    return databaseUser;
  }

  public String getDatabasePassword() {
    return databasePassword;
  }

  // The database the server connects to in order to create and drop the others.
  public String getDatabase() {
    return database;
  }

  public int getPoolSize() {
    return poolSize;
  }
}
