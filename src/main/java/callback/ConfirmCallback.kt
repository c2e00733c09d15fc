package callback

/**
 * A callback with three values, e.g. a dialog's confirm with what the user chose.
 */
typealias ConfirmCallback<A, B, C, R> = (A, B, C) -> R
