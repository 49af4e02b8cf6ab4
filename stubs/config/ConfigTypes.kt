// Stand-ins for Firebase Remote Config's update-listener types (renamed config.*).
package config

class ConfigParams

class ConfigUpdate(val updatedKeys: Set<String>)
