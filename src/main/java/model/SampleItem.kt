package model

/** A creation of the list (creations.MyCreationModel) under the name this package gives it. */
typealias SampleItem = creations.MyCreationModel
