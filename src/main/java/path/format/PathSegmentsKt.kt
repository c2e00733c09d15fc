/*
 * Joins segments with "/" between them, so a, b, c give "a/b/c".
 */
package path.format

fun PathSegments.joinSegments(): String = segments.joinToString("/")
