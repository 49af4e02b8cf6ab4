/*
 * Concrete state holder; the no-argument constructor uses StateFactory.DEFAULT.
 */
package state

class DefaultStateHolder(
    defaultFactory: StateFactory
) : AbstractStateHolder(defaultFactory) {

    constructor() : this(
        defaultFactory = StateFactory.DEFAULT
    )
}
