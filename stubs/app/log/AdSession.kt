// The ads SDK's event logger singleton stand-in under the name the splash task uses (app.log.AdSession).
package app.log

typealias AdSession = AppLogger
