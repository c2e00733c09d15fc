/*
 * Describes a place in a file as a non-null path plus a non-null position.
 */
package location;

import kotlin.reflect.jvm.internal.impl.incremental.components.Position;

import org.jetbrains.annotations.NotNull;

public interface FileLocation {
  @NotNull
  public abstract String getFilePath();

  @NotNull
  public abstract Position getPosition();
}
