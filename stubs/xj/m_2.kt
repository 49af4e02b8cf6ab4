// Stand-in for Kotlin's compiled-lambda base as obfuscated xj.m_2: lambdas.ArityLambda.
package xj

typealias m_2 = lambdas.ArityLambda
