/*
 * Supplies a file location, which may be null.
 */
package location;

import org.jetbrains.annotations.Nullable;

public interface LocationProvider {
   @Nullable
   FileLocation getLocation();
}
