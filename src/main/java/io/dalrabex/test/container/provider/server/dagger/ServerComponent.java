/*
 * Dagger graph whose singletons live per component: the caller must supply the ServerConfiguration
 * through the builder, and each build() makes a fresh graph with its own Vertx.
 */
package io.dalrabex.test.container.provider.server.dagger;

import dagger.BindsInstance;
import dagger.Component;

import io.dalrabex.test.container.provider.BootstrapInitializer;
import io.dalrabex.test.container.provider.server.ServerConfiguration;

import javax.inject.Singleton;

@Singleton
@Component(modules = VertxModule.class)
public interface ServerComponent {

  BootstrapInitializer boot();

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder configuration(ServerConfiguration options);

    ServerComponent build();
  }
}
