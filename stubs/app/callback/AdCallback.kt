// Stands in for the ads SDK's ad callback base under the other package name the code imports.
package app.callback

typealias AdCallback = app.ads.AdCallback
