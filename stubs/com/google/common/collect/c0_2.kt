// Stand-in for a Guava collection (obfuscated com.google.common.collect.c0_2; Guava's collections
// are not served) that k.SqlStatementHolder's mode 3 creates: an empty list to fill.
package com.google.common.collect

class c0_2 : ArrayList<Any?>()
