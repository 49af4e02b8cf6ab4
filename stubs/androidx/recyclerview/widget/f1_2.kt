// Stands in for RecyclerView.ViewHolder under its renamed name (androidx.recyclerview.widget.f1_2).
package androidx.recyclerview.widget

typealias f1_2 = RecyclerView.ViewHolder
