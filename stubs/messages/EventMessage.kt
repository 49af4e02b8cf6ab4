// Stand-in for a Firebase Messaging event message (renamed messages.*): its text.
package messages

class EventMessage(val text: String) {
    override fun toString() = text
}
