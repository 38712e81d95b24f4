/*
 * Supplies a Vert.x FileSystem by calling VertxModule.filesystem with the Vertx value taken from
 * its provider on each get(). The static filesystem method lets callers pass the module and the
 * Vertx directly without a provider.
 */
package io.dalrabex.test.container.provider.server.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.vertx.core.Vertx;
import io.vertx.core.file.FileSystem;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VertxModule_FilesystemFactory implements Factory<FileSystem> {
  private final VertxModule module;

  private final Provider<Vertx> vertxProvider;

  public VertxModule_FilesystemFactory(VertxModule module, Provider<Vertx> vertxProvider) {
    this.module = module;
    this.vertxProvider = vertxProvider;
  }

  @Override
  public FileSystem get() {
    return filesystem(module, vertxProvider.get());
  }

  public static VertxModule_FilesystemFactory create(VertxModule module,
      Provider<Vertx> vertxProvider) {
    return new VertxModule_FilesystemFactory(module, vertxProvider);
  }

  public static FileSystem filesystem(VertxModule instance, Vertx vertx) {
    // A null return from the module method becomes a NullPointerException here, so consumers never
    // receive a null FileSystem.
    return Preconditions.checkNotNullFromProvides(instance.filesystem(vertx));
  }
}
