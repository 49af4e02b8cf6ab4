// Stand-in for kotlinx.coroutines' Job under its obfuscated name (gk.b2_2): the served interface.
package gk

typealias b2_2 = kotlinx.coroutines.Job
