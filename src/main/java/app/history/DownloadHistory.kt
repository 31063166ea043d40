package app.history

object DownloadHistory {
    var state = 0
}
