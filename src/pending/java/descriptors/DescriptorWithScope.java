/*
 * Descriptor that also exposes a non-null ScopeNode, on top of what s0_2 declares.
 */
package descriptors;

import scope.ScopeNode;

import kotlin.reflect.jvm.internal.impl.descriptors.s0_2;

import org.jetbrains.annotations.NotNull;

public interface DescriptorWithScope extends s0_2 {
   @NotNull
   ScopeNode getScope();
}
