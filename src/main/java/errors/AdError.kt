package errors

/** An ad SDK's failure: its code and message. */
class AdError(val code: Int, val message: String)
