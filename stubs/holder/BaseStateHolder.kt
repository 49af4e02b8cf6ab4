// Stand-in for the base state holder that state.AbstractStateHolder extends (origin unclear): it
// keeps the factory it is given.
package holder

import state.StateFactory

abstract class BaseStateHolder(val defaultFactory: StateFactory)
