/*
 * A sealed set of page states, so a when over them can cover every case without an else.
 */
package com.draledor.base.base.viewmodel

/**
 * The page state a [BaseViewModel] reports to its screen: loading, done, or failed.
 */
sealed class ResultState

object LoadingState : ResultState()

object CompleteViewState : ResultState()

/**
 * The cause may be null, so code that shows the error must cope with a failure that has none.
 */
class ErrorResultState(val throwable: Throwable?) : ResultState()
