// Stand-in for an obfuscated lifecycle-package type (androidx.lifecycle.a1_2) that
// com.facebook.appevents.i_2.b takes.
package androidx.lifecycle

class a1_2
