/*
 * Declares an empty final class with no fields or methods.
 */
package com.quatetix.playlet.main.ui;

public final class EmptyMarkerOne {
}
