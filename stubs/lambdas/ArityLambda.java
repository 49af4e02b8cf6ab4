// Stand-in for Kotlin's compiled-lambda base (renamed lambdas.ArityLambda): the served
// kotlin.jvm.internal.Lambda, left raw so each subclass picks its own FunctionN.
package lambdas;

@SuppressWarnings("rawtypes")
public abstract class ArityLambda extends kotlin.jvm.internal.Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
