// The same compiled-lambda base as lambdas.ArityLambda, under the name app.core.DispatchFunction uses.
package lambdas

typealias FunctionLambda = ArityLambda
