// Stand-in for an outside notice bar (snackbar-like) that ClickHandler's mode 1 dismisses; nothing
// in the app shows one.
package app.notice

open class BaseNoticeBar {
    open fun dispatchDismiss(event: Int) {
    }
}

class NoticeBar : BaseNoticeBar()
