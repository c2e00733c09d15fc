/*
 * Declares a factory that builds an Android Animator for a given non-null view.
 */
package animation;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface AnimatorFactory {
   @NotNull
   Animator createAnimator(@NotNull View view);
}
