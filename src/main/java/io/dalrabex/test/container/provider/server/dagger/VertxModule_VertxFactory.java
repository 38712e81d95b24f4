/*
 * Supplies the Vertx instance by calling VertxModule.vertx on the module captured at construction.
 * get() makes a fresh call each time, and DaggerServerComponent wraps it in DoubleCheck so one
 * instance is reused.
 */
package io.dalrabex.test.container.provider.server.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.vertx.core.Vertx;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VertxModule_VertxFactory implements Factory<Vertx> {
  private final VertxModule module;

  public VertxModule_VertxFactory(VertxModule module) {
    this.module = module;
  }

  @Override
  public Vertx get() {
    return vertx(module);
  }

  public static VertxModule_VertxFactory create(VertxModule module) {
    return new VertxModule_VertxFactory(module);
  }

  public static Vertx vertx(VertxModule instance) {
    // Throws NullPointerException if the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.vertx());
  }
}
