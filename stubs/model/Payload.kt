// Stand-in for a datatransport event payload (renamed model.Payload): its named fields.
package model

class Payload(val fields: Map<String, Any?>)
