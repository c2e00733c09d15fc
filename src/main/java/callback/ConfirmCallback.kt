package callback

/** A listener called with three values, as `listener(a, b, c)`. */
typealias ConfirmCallback<A, B, C, R> = (A, B, C) -> R
