/*
 * Supplies one Vertx per component and that instance's file system, so all injected classes share
 * the same event loops.
 */
package io.dalrabex.test.container.provider.server.dagger;

import dagger.Module;
import dagger.Provides;

import io.vertx.core.Vertx;
import io.vertx.core.file.FileSystem;

import javax.inject.Singleton;

@Module
public class VertxModule {

  @Provides
  @Singleton
  Vertx vertx() {
    return Vertx.vertx();
  }

  @Provides
  @Singleton
  FileSystem filesystem(Vertx vertx) {
    return vertx.fileSystem();
  }
}
