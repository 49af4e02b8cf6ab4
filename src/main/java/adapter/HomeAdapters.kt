package adapter

/** The home screen's pager adapter (its tab fragments) and bottom bar adapter. */
typealias HomePagerAdapter = app.market.ListFragmentAdapter
typealias BottomNavAdapter = app.home.bottombar.BottomAdapter
