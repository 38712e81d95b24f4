/*
 * Creates ServerApi objects around a DatabasePoolManager, read from its provider on each get() and
 * passed to the one-argument constructor through newInstance. DaggerServerComponent wraps this
 * factory in DoubleCheck, so the manager ServerApi receives is the same one the server and the
 * bootstrapper get.
 */
package io.dalrabex.test.container.provider.server;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.dalrabex.test.container.provider.DatabasePoolManager;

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
public final class ServerApi_Factory implements Factory<ServerApi> {
  private final Provider<DatabasePoolManager> managerProvider;

  public ServerApi_Factory(Provider<DatabasePoolManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ServerApi get() {
    return newInstance(managerProvider.get());
  }

  public static ServerApi_Factory create(Provider<DatabasePoolManager> managerProvider) {
    return new ServerApi_Factory(managerProvider);
  }

  public static ServerApi newInstance(DatabasePoolManager manager) {
    return new ServerApi(manager);
  }
}
