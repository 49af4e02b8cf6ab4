/*
 * Abstract base that passes its state factory straight to BaseStateHolder.
 */
package state

import holder.BaseStateHolder

abstract class AbstractStateHolder(
    defaultFactory: StateFactory,
) : BaseStateHolder(defaultFactory)
