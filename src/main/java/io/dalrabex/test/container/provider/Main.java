/*
 * Reads optional JSON settings from the file named by the first argument, or uses an empty object
 * so every default applies, builds the Dagger component, registers shutdown, and starts the
 * service, blocking until it listens.
 */
package io.dalrabex.test.container.provider;

import io.dalrabex.test.container.provider.server.ServerConfiguration;
import io.dalrabex.test.container.provider.server.dagger.DaggerServerComponent;
import io.vertx.core.json.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Starts the server: {@code java -jar test-container-provider.jar [settings.json]}.
 */
public class Main {
  private static final Logger LOG = Logger.getLogger(Main.class.getName());

  public static void main(String[] args) throws IOException {
    JsonObject settings =
        args.length > 0 ? new JsonObject(Files.readString(Path.of(args[0]))) : new JsonObject();
    BootstrapInitializer boot = DaggerServerComponent.builder()
        .configuration(new ServerConfiguration(settings))
        .build()
        .boot();
    // Drops every database that the server made, also when the start fails half-way.
    Runtime.getRuntime().addShutdownHook(new Thread(() -> boot.stop().await()));
    try {
      // await blocks the main thread until the server listens or the start fails, and then throws
      // the failure's cause.
      boot.start().await();
    } catch (Exception e) {
      LOG.log(Level.SEVERE, "Start failed", e);
      System.exit(1);
    }
  }
}
