package di.component;

import dagger.hilt.DefineComponent;

import javax.inject.Singleton;

/**
 * Hilt component definition scoped with {@link Singleton @Singleton}.
 */
@Singleton
@DefineComponent
public interface SingletonComponentDefinition {}
