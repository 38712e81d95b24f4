/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package io.dalrabex.test.container.provider.server.dagger;

@dagger.Module
public class ProviderModule {

}
