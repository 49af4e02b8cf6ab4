package app.creation

/** My creations' item and delete action (creations.*) under the names this package gives them. */
typealias SampleItem = creations.MyCreationModel
typealias DeleteItemClickListener = creations.DeleteClickListener
