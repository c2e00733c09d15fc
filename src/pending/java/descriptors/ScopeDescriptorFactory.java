/*
 * Builds a scoped descriptor from a given non-null member scope node.
 */
package descriptors;

import scope.ScopeNode;

import org.jetbrains.annotations.NotNull;

public interface ScopeDescriptorFactory {
   @NotNull
   DescriptorWithScope createDescriptor(@NotNull ScopeNode memberScope);
}
